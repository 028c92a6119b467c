package repository

import app.auth.wallet.AuthState
import app.auth.wallet.Authenticated
import app.auth.wallet.NotReady
import app.auth.wallet.Unauthenticated
import app.session.MultiTypeHolder
import auth.model.AuthStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The public auth state derived from the SDK's internal one; the user is the client's. */
@Suppress("UNUSED_PARAMETER")
fun publicAuthState(upstream: Flow<AuthStatus>, kind: Int, owner: MultiTypeHolder): Flow<AuthState> = upstream.map { status ->
    when (status) {
        is auth.model.Authenticated -> Authenticated(owner.authManager.user)
        is auth.model.Unauthenticated -> Unauthenticated
        else -> NotReady
    }
}
