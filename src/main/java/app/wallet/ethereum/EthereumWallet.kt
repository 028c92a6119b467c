/*
 * Represents one embedded Ethereum wallet. Its RPC provider logs each call's method, hands the
 * request with the wallet's details to the manager's signWithWallet, and returns that Result
 * unchanged.
 */
package app.wallet.ethereum

import app.core.Logger
import app.wallet.embedded.EmbeddedWalletDetails
import app.wallet.embedded.EmbeddedWalletManager
import app.wallet.rpc.RpcRequest
import app.wallet.rpc.RpcResult

/** One of the user's embedded Ethereum wallets. */
class EthereumWallet(
    private val details: EmbeddedWalletDetails,
    private val sessionFactory: (EmbeddedWalletDetails) -> Any?,
) {
    val address: String = details.address

    /** Sends RPC calls to this wallet; built on first use. */
    val rpc: EmbeddedEthereumRpcProvider by lazy { sessionFactory(details) as EmbeddedEthereumRpcProvider }
}

/** Runs an Ethereum wallet's RPC calls through the wallet manager. */
class EmbeddedEthereumRpcProvider(
    private val details: EmbeddedWalletDetails,
    private val embeddedWalletManager: EmbeddedWalletManager,
    private val logger: Logger,
) {
    suspend fun send(request: RpcRequest): Result<RpcResult> {
        logger.log("Ethereum RPC request! method: ${request.method}")
        return embeddedWalletManager.signWithWallet(details, request)
    }
}
