package util

import app.core.AppContext

fun AppContext.logMessage(message: String) = error(message)

fun logError(logger: AppContext, message: String) = logger.error(message)
