/*
 * Immutable record of a signed-in session holding the user, the access and refresh tokens, an
 * optional identity token and the login method, with value equality over all five fields.
 * Authenticated wraps one of these to mark the signed-in state.
 */
package auth.model;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class AuthSession {

    public final AuthUser user;
    public final String accessToken;
    public final String refreshToken;
    public final String identityToken;
    public final LoginMethod loginMethod;

    /**
     * Kotlin's parameter check throws on null for every argument except identityToken, so
     * identityToken is the only field that can be null.
     */
    public AuthSession(AuthUser user, String accessToken, String refreshToken, String identityToken, LoginMethod loginMethod) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        this.user = user;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.identityToken = identityToken;
        this.loginMethod = loginMethod;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthSession)) return false;
        AuthSession other = (AuthSession) o;
        if (!Intrinsics.areEqual(this.user, other.user)) return false;
        if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) return false;
        if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) return false;
        if (!Intrinsics.areEqual(this.identityToken, other.identityToken)) return false;
        // Enum constants are singletons, so the identity test here gives the same answer as
        // equals.
        if (this.loginMethod != other.loginMethod) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, with a multiplier of 31.
        // Reordering the steps changes every hash value.
        int result = this.user.hashCode() * 31;
        result = StringUtils.accumulateHash(this.accessToken, result, 31);
        result = StringUtils.accumulateHash(this.refreshToken, result, 31);
        String identityToken = this.identityToken;
        // A null identityToken adds 0, and the chain still multiplies by 31, so the login method
        // stays in the last position.
        int identityTokenHash = (result + (identityToken == null ? 0 : identityToken.hashCode())) * 31;
        // The hash of an enum is based on identity, so this value can differ between JVM runs and
        // is not fit to persist.
        return identityTokenHash + this.loginMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "InternalAuthSession(user=" + user + ", accessToken=" + accessToken + ", refreshToken=" + refreshToken + ", identityToken=" + identityToken + ", loginMethod=" + loginMethod + ")";
    }
}
