/*
 * Log levels from most to least verbose, plus a Logger warning shortcut.
 */
package app.logging

import app.core.Logger

/** How much the SDK logs; NONE turns logging off. */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE,
}

fun Logger.logWarning(message: String) = warn(message)
