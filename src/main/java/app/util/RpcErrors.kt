/*
 * Builds failure values for RPC calls: each wraps an RpcError with code 2 through
 * ResultUtils.createFailure.
 */
package app.util

import app.codec.ResultUtils

/** An RPC call that failed, with its error code. */
class RpcError(message: String, val code: Int) : Exception(message)

object RpcErrors {
    /** The failure value of an RPC call that cannot be made. */
    fun failure(message: String): Any = ResultUtils.createFailure(RpcError(message, 2))
}
