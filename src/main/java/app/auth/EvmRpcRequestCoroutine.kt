package app.auth

import channel.ResultCallback
import ethereum.RpcRequest
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun evmRpcRequest(
    callback: ResultCallback,
    method: String,
    params: List<Any?>,
    address: String
) {
    try {
        val user = PluginState.lanvira.getCurrentState()
        if (user == null) {
            ResultReplies.replyError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // Matching is exact string equality on the address; the first matching wallet is used.
        val wallet = user.ethereumWallets.find { it.address == address }
        if (wallet == null) {
            ResultReplies.replyError(callback, "WALLET_NOT_FOUND", "No Ethereum wallet found for the given address.", null)
            return
        }

        val rpcRequest = RpcRequest(method, params)
        // Only the response's method and data reach the caller, and params go into the request as
        // given.
        wallet.rpc.send(rpcRequest).fold(
            onSuccess = { rpcResponse ->
                val data = mapOf(
                    "method" to rpcResponse.method,
                    "data" to rpcResponse.data
                )
                ResultReplies.replySuccess(callback, data)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "RPC_REQUEST_FAILED", error.message, null)
            }
        )
    } catch (e: Exception) {
        // Thrown exceptions reuse RPC_REQUEST_FAILED, so callers cannot tell them from a failed
        // Result.
        ResultReplies.replyError(callback, "RPC_REQUEST_FAILED", e.message, null)
    }
}
