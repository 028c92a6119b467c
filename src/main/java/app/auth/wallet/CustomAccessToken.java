/*
 * Value type that wraps one access-token string as a LoginRequest; equality, hash and printed form
 * all come from that single token.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class CustomAccessToken implements LoginRequest {
    public final String token;

    public CustomAccessToken(String token) {
        this.token = token;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAccessToken)) {
            return false;
        }
        // Intrinsics.areEqual is null-tolerant, so two instances whose tokens are both null
        // compare equal here.
        return Intrinsics.areEqual(this.token, ((CustomAccessToken) obj).token);
    }

    public int hashCode() {
        return this.token.hashCode();
    }

    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("CustomAccessToken(token="), this.token, ")");
    }
}
