/*
 * Plain holders for what the SDK needs at start: the app ids, the log level, and a suspend
 * callback that supplies the custom access token or null.
 */
package core

import app.logging.LogLevel

/** What the plugin hands the SDK client at start. */
class SdkConfig(
    val appId: String,
    val appClientId: String,
    val logLevel: LogLevel,
    val authConfig: AuthConfig,
)

/** Custom-token auth: [callback] asks the app (Dart) for the current custom access token. */
class AuthConfig(val callback: suspend () -> String?)

/** Apps served by the staging deployment. */
object StagingApps {
    val appIds: Set<String> = emptySet()
}
