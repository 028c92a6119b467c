package app.auth.wallet;

/**
 * What a login sends: a custom access token, or an email or SMS code.
 */
public interface LoginRequest {
}
