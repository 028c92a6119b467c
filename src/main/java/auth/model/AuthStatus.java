/*
 * Signed-in state contract: Authenticated answers true, Unauthenticated answers false.
 */
package auth.model;

public interface AuthStatus {

    boolean isAuthenticated();
}
