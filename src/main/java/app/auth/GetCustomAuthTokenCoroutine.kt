/*
 * Suspends until the Dart side answers the "getCustomAuthToken" method call via
 * ContinuationResult.
 */
package app.auth

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AuthPlugin.getCustomAuthToken(): String? = suspendCancellableCoroutine<String?> { cont ->
    methodChannel.invokeMethod("getCustomAuthToken", null, ContinuationResult(cont))
}
