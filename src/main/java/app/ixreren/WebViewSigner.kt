/*
 * Signs raw bytes for the signed-in user by handing the session's access token and the data to the
 * web view handler inside the auth manager's session scope.
 */
package app.ixreren

import app.auth.wallet.AuthManager
import app.webview.WebViewHandler

internal class WebViewSigner(
  private val webViewHandler: WebViewHandler,
  private val authManager: AuthManager,
) {
  @JvmName("signMessage")
  suspend fun signMessage(message: ByteArray): Result<ByteArray> = authManager.runWithSession { session ->
    val result = webViewHandler.signUserData(
      accessToken = session.accessToken,
      data = message,
    )
    // A failure becomes a failed Result carrying its message; any other result is cast to a sign
    // response, and its signature bytes are returned.
    when (result) {
      is FailureResult -> Result.failure(Exception("Failed to sign message: ${result.message}"))
      else ->
        Result.success(((result as SuccessResult).value as UserSignerSignResponse).data.signature)
    }
  }
}
