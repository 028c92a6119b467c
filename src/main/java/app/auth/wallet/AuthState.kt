/*
 * Models the published auth state as three cases, and only Authenticated carries a user.
 */
package app.auth.wallet

/** The auth state the SDK publishes: not yet known, signed out, or signed in as [user]. */
sealed interface AuthState

data object NotReady : AuthState

data object Unauthenticated : AuthState

data class Authenticated(val user: AuthenticatedUser) : AuthState
