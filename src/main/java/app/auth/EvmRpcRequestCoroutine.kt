/*
 * Sends an RPC request through one of the signed-in user's Ethereum wallets and answers the
 * Flutter method call with the response. The user is read first, then the wallet is chosen by
 * address, and then the request is sent through that wallet's rpc. The outcome is folded into a
 * single reply, and an unknown user or address stops the call before anything is sent.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodChannel
import app.wallet.rpc.RpcRequest
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun evmRpcRequest(
    callback: MethodChannel.Result,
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

        // The first wallet whose address equals the given string exactly is used, so the caller
        // must pass the same form the wallet reports, letter case included.
        val wallet = user.getEthereumWallets().find { it.address == address }
        if (wallet == null) {
            ResultReplies.replyError(callback, "WALLET_NOT_FOUND", "No Ethereum wallet found for the given address.", null)
            return
        }

        val rpcRequest = RpcRequest(method, params)
        // On success, the reply map carries the response's method and data under those two keys.
        // Any failure, whether returned or thrown, uses RPC_REQUEST_FAILED.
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
        ResultReplies.replyError(callback, "RPC_REQUEST_FAILED", e.message, null)
    }
}

/** Runs [evmRpcRequest] when the plugin launches it for a method call. */
class EthSendRpcRequestCoroutine(private val callback: MethodChannel.Result, private val method: String, private val params: List<Any?>, private val walletAddress: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = evmRpcRequest(callback, method, params, walletAddress)
}
