package app.ixreren

import app.core.Logger
import util.logMessage
import app.wallet.rpc.SolanaRpcRequest
import app.solana.SolanaRpcResponse
import app.wallet.embedded.EmbeddedWalletDetails as EmbeddedWalletRequest
import app.wallet.rpc.RpcHandler
import app.wallet.rpc.RpcRequest
import app.wallet.rpc.RpcResult
import app.webview.WalletWebView
import app.errors.WalletException

/**
 * Implementation of [RpcHandler] for handling evm and solana RPC requests.
 *
 * @property webViewIxreRen WebViewIxreRen instance
 * @property webView WalletWebView instance
 * @property logger Logging utility
 */
internal class WalletRpcHandler(
    private val webViewIxreRen: WebViewIxreRen,
    private val webView: WalletWebView,
    private val logger: Logger,
) : RpcHandler {

    override suspend fun performEthereumRpc(
        accessToken: String,
        request: EmbeddedWalletRequest,
        rpcRequest: RpcRequest
    ): Result<RpcResult> {
        // Each request first needs an authenticated user and a connected wallet. A failure there
        // is returned without calling the webview.
        val authAndConnectedState = webViewIxreRen.connectCurrentUser().getOrElse {
            return Result.failure(it)
        }
        when (val result = webView.sendRpc(authAndConnectedState.accessToken, request, rpcRequest)) {
            is FailureResult -> {
                logger.logMessage("Error sending rpc request: ${result.message}")
                return Result.failure(
                    WalletException(result.message)
                )
            }
            else -> {
                val response = (result as SuccessResult).value as WalletRpcResponse<*>
                logger.info("Wallet RPC response: ${response.data}")
                // The method and payload come from the response inside the response data.
                val rpcResult = RpcResult(response.data.response.method, response.data.response.data)
                return Result.success(rpcResult)
            }
        }
    }

    override suspend fun performSolanaRpc(
        accessToken: String,
        request: EmbeddedWalletRequest,
        solanaRequest: SolanaRpcRequest,
    ): Result<SolanaRpcResponse> {
        val authAndConnectedState = webViewIxreRen.connectCurrentUser().getOrElse {
            return Result.failure(it)
        }
        // The webview result is returned unchanged, and the callbacks below only log it.
        // performEthereumRpc instead wraps a failure in WalletException.
        val result = webView.sendSolanaRpc(authAndConnectedState.accessToken, request, solanaRequest)
        result.onSuccess {
            logger.info("Solana RPC response: ${it.signature}")
        }
        result.onFailure {
            logger.logMessage("Error sending Solana RPC request: ${it.message}")
        }
        return result
    }
}
