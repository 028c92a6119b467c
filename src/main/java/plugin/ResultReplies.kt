/*
 * One-line wrappers that forward either a success value, or an error code, message and optional
 * details (null by default), to Dart.
 */
package plugin

import io.flutter.plugin.common.MethodChannel

/** Answers a method call to Dart. */
object ResultReplies {
    fun replySuccess(callback: MethodChannel.Result, data: Any?) = callback.success(data)

    fun replyError(callback: MethodChannel.Result, code: String, message: String?, details: Any? = null) =
        callback.error(code, message, details)
}
