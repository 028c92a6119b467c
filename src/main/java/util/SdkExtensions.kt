/*
 * Both helpers log the message at error level.
 */
package util

import app.core.Logger

fun Logger.logMessage(message: String) = error(message)

fun logError(logger: Logger, message: String) = logger.error(message)
