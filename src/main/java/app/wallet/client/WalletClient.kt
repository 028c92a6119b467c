/*
 * Declares the two operations that wallet back ends provide. One creates embedded wallets, each
 * call answering with the new address in a Result. The other runs an RPC request against a wallet.
 * DispatchingProvider and RpcClient implement them.
 */
package app.wallet.client

import wallet.rpc.WalletApiRpcResponse
import wallet.rpc.WalletApiRpcRequest

/** Creates embedded wallets; each call gives the new wallet's address. */
interface EmbeddedWalletCreator {
    /** Creates the user's first wallet of the chain opposite [otherAddress]'s: Ethereum. */
    suspend fun createFirstEthereumWallet(accessToken: String, otherAddress: String?): Result<String>

    /** Creates the user's first Solana wallet. */
    suspend fun createFirstSolanaWallet(accessToken: String, otherAddress: String?): Result<String>

    /** Creates an additional Ethereum wallet at [walletIndex] of the primary wallet [walletId]. */
    suspend fun createAdditionalEthereumWallet(accessToken: String, walletId: String?, walletIndex: Int): Result<String>

    /** Creates an additional Solana wallet at [walletIndex] of the primary wallet [walletId]. */
    suspend fun createAdditionalSolanaWallet(accessToken: String, walletId: String?, walletIndex: Int): Result<String>
}

/** The wallet API's signing endpoint for server wallets. */
interface WalletClient {
    /**
     * Sends request for walletId with accessToken; RpcClient posts it to wallets/{walletId}/rpc
     * and decodes the reply, returning a failure on any error.
     */
    suspend fun execute(request: WalletApiRpcRequest, walletId: String, accessToken: String): Result<WalletApiRpcResponse>
}
