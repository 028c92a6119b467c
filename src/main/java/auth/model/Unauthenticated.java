/*
 * Signed-out variant of AuthStatus, shared through the INSTANCE singleton.
 */
package auth.model;

public final class Unauthenticated implements AuthStatus {

    public static final Unauthenticated INSTANCE;

    static {
        INSTANCE = new Unauthenticated();
    }

    @Override
    public final boolean isAuthenticated() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Unauthenticated)) return false;
        // Any Unauthenticated counts as equal, so comparisons still hold if another instance is
        // ever created.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals treating every instance as equal.
        return -150066787;
    }

    @Override
    public final String toString() {
        return "Unauthenticated";
    }
}
