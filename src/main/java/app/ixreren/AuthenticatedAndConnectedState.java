/*
 * Immutable value that pairs an access token with a wallet address and gives value equality, a
 * hash and a readable string, all built from those two fields.
 */
package app.ixreren;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedAndConnectedState {
    public final String accessToken;
    public final String walletAddress;

    /**
     * Each argument is checked with checkNotNullParameter before any field is assigned, so a null
     * for either one throws and no object is created. Because of this, hashCode can call hashCode
     * on both fields without a null check.
     */
    public AuthenticatedAndConnectedState(String accessToken, String walletAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");

        Intrinsics.checkNotNullParameter(walletAddress, "walletAddress");
        this.accessToken = accessToken;
        this.walletAddress = walletAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthenticatedAndConnectedState)) {
            return false;
        } else {
            AuthenticatedAndConnectedState state = (AuthenticatedAndConnectedState) other;
            if (!Intrinsics.areEqual(this.accessToken, state.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.walletAddress, state.walletAddress)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int accessTokenHash = this.accessToken.hashCode();
        // The two field hashes are combined as 31 times the token hash plus the address hash. For
        // example, hashes 2 and 5 give 67.
        return accessTokenHash * 31 + this.walletAddress.hashCode();
    }

    @Override
    public String toString() {
        // The text includes the access token in full.
        return StringUtils.appendAndClose(new StringBuilder("AuthenticatedAndConnectedState(accessToken=").append(this
                .accessToken).append(", walletAddress="), this.walletAddress, ")");
    }
}
