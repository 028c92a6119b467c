package app.ixreren

import auth.model.Authenticated
import kotlinx.coroutines.CoroutineScope

// Connects with the current session if the user is already authenticated.
internal class AuthEventCollector(
  private val owner: WebViewIxreRen,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The state is read once; later auth changes are not observed here.
    val value = owner.authStore.state.value
    if (value is Authenticated) {
      owner.connectIfNeeded(value.session)
    }
  }
}
