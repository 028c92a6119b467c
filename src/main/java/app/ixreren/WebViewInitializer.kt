/*
 * Keeps the owner connected by following its auth store, asking it to connect with the session
 * each time an Authenticated state appears.
 */
package app.ixreren

import auth.model.Authenticated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Collects the auth state of the owner's auth store.
internal class WebViewInitializer(
  private val owner: WebViewIxreRen,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val authStore = owner.authStore
    // collectLatest cancels a still-suspended connect call when a newer state arrives, so only the
    // latest state is acted on.
    authStore.state.collectLatest { status ->
      if (status is Authenticated) owner.connectIfNeeded(status.session)
    }
  }
}
