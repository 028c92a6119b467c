/*
 * Signed-in variant of AuthStatus that wraps one AuthSession and hands equality, hashing and
 * printing to it.
 */
package auth.model;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticated implements AuthStatus {

    public final AuthSession session;

    public Authenticated(AuthSession session) {
        this.session = session;
    }

    @Override
    public final boolean isAuthenticated() {
        // This is fixed regardless of the session's content, so callers can branch on the result
        // without an instanceof check.
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Authenticated)) return false;
        Authenticated other = (Authenticated) o;
        if (!Intrinsics.areEqual(this.session, other.session)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Two wrappers around equal sessions hash alike, which keeps this consistent with equals.
        return session.hashCode();
    }

    @Override
    public final String toString() {
        return "Authenticated(session=" + this.session + ")";
    }
}
