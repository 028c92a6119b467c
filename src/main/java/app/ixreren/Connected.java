/*
 * Connected is a value holding one wallet address, and its equality, hash and text form are all
 * based on that address alone, so two instances with equal addresses are equal.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class Connected implements ConnectionState {
    public final String walletAddress;

    public Connected(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    @Override
    public final boolean equals(Object other) {
        // areEqual accepts null addresses on either side.
        return (other instanceof Connected) && Intrinsics.areEqual(this.walletAddress, ((Connected) other).walletAddress);
    }

    @Override
    public final int hashCode() {
        return this.walletAddress.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("Connected(walletAddress="), this.walletAddress, ")");
    }
}
