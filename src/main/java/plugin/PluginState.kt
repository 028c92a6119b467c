/*
 * A process-wide singleton; reading lanvira before it is assigned throws.
 */
package plugin

import app.session.MultiTypeHolder

/** The SDK client the plugin builds once, on initializeLanvira. */
object PluginState {
    lateinit var lanvira: MultiTypeHolder

    @JvmField
    var initialized = false
}
