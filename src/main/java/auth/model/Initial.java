/*
 * A singleton auth status, used through INSTANCE, that always reports not authenticated and prints
 * as Initial.
 */
package auth.model;

/**
 * Status before the start-up check has settled whether a session exists.
 */
public final class Initial implements AuthStatus {

    public static final Initial INSTANCE = new Initial();

    @Override
    public final boolean isAuthenticated() {
        return false;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
