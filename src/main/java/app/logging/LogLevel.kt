package app.logging

import app.core.AppContext

/** How much the SDK logs; NONE turns logging off. */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE,
}

fun AppContext.logWarning(message: String) = warn(message)
