package app.wallet.embedded

import app.auth.wallet.AuthManager
import app.auth.wallet.AuthSessionStateHolder
import app.config.AppConfigRepository
import app.core.Logger
import app.errors.WalletException
import app.logging.logWarning
import app.solana.SolanaRpcResponse
import app.wallet.client.LazyPair as WalletStore
import app.wallet.embedded.EmbeddedWalletDetails as WalletInfo
import app.wallet.rpc.RpcRequest as SignRequest
import app.wallet.rpc.RpcResult as SignatureResponse
import app.wallet.rpc.SolanaRpcRequest
import app.wallet.rpc.rpcResultOf
import app.ixreren.WebViewIxreRen

/**
 * Manages embedded wallet operations with the SDK's authentication.
 */
class EmbeddedWalletManager internal constructor(
    private val logger: Logger,
    internal val authSessionStateHolder: AuthSessionStateHolder,
    internal val walletProvider: WebViewIxreRen,
    private val walletStore: WalletStore,
    lazyBackend: Lazy<AuthManager>,
    private val appConfigRepository: AppConfigRepository,
    private val walletClient: WalletStore
) {

    /**
     * Resolved on first use, so building this manager does not build the AuthManager.
     */
    private val authManager by lazyBackend

    /**
     * Runs within the authenticated session. Without a [walletId] the first Ethereum wallet is
     * created, given [otherAddress]; otherwise a wallet is created with [walletId] and
     * [walletIndex].
     *
     * @param allowAdditional If `false`, creating a wallet fails with a [WalletException].
     * @return Result holding the wallet, or the failure
     */
    suspend fun createEthereumWallet(
        walletIndex: Int,
        walletId: String?,
        otherAddress: String?,
        allowAdditional: Boolean
    ): Result<String> = authManager.runWithSession { authSession ->
        val accessToken = authSession.accessToken

        // A null walletId means the first Ethereum wallet is created. In that case walletIndex
        // and allowAdditional have no effect.
        if (walletId == null) {
            createFirstEthereumWallet(
                accessToken = accessToken,
                otherAddress = otherAddress
            )
        } else {
            createAdditionalEthereumWalletIfAllowed(
                allowAdditional = allowAdditional,
                accessToken = accessToken,
                walletId = walletId,
                walletIndex = walletIndex
            )
        }
    }

    /**
     * Runs within the authenticated session. Without a [walletId] the first Solana wallet is
     * created, given [otherAddress]; otherwise an additional Solana wallet is created.
     *
     * @param allowAdditional If `false`, creating the wallet fails with a [WalletException].
     * @return Result holding the wallet, or the failure
     */
    suspend fun createSolanaWallet(
        walletIndex: Int,
        walletId: String?,
        otherAddress: String?,
        allowAdditional: Boolean
    ): Result<String> {
        return authManager.runWithSession { authSession ->
            val accessToken = authSession.accessToken

            // Mirrors createEthereumWallet, but the first wallet comes from createFirstSolanaWallet
            // and an additional one from createAdditionalSolanaWallet.
            if (walletId == null) {
                createFirstSolanaWallet(
                    accessToken = accessToken,
                    otherAddress = otherAddress
                )
            } else {
                createAdditionalSolanaWalletIfAllowed(
                    allowAdditional = allowAdditional,
                    accessToken = accessToken,
                    walletId = walletId,
                    walletIndex = walletIndex
                )
            }
        }
    }

    /**
     * Signs a request using the client for the given wallet.
     *
     * @param walletInfo Wallet info to sign with
     * @param signRequest Signing request for normal signing operations
     * @return Result of the signing, or the session refresh failure
     */
    suspend fun signWithWallet(
        walletInfo: WalletInfo,
        signRequest: SignRequest
    ): Result<SignatureResponse> {
        val client = walletStore.getClient(walletInfo)
        // The session is refreshed before every signature. A refresh failure is returned as is
        // through the non-local return, and the client is never asked to sign.
        val accessToken = authManager.refreshSession()
            .map { it.accessToken }
            .getOrElse { return Result.failure(it) }
        return rpcResultOf(client.performEthereumRpc(accessToken, walletInfo, signRequest))
    }

    /**
     * Signs a Solana message using the client for the given wallet.
     *
     * @param walletInfo Wallet info to sign with
     * @param request Solana signMessage request
     * @return Result of the signing, or the session refresh failure
     */
    suspend fun signSolanaMessage(
        walletInfo: WalletInfo,
        request: SolanaRpcRequest
    ): Result<SolanaRpcResponse> {
        val client = walletStore.getClient(walletInfo)
        // As in signWithWallet, the refreshed token is used, and a refresh failure returns before
        // the client is called.
        val accessToken = authManager.refreshSession()
            .map { it.accessToken }
            .getOrElse { return Result.failure(it) }
        return rpcResultOf(client.performSolanaRpc(accessToken, walletInfo, request))
    }

    /**
     * The caller supplies the access token; this method does not refresh the session itself.
     */
    suspend fun createAdditionalSolanaWallet(
        accessToken: String,
        walletId: String?,
        walletIndex: Int
    ): Result<String> {
        // Config is fetched on every call. A fetch failure returns before any client is created.
        val appConfig = appConfigRepository.fetchConfig().getOrElse { return Result.failure(it) }
        val walletConfig = appConfig.walletConfig
        val client = walletClient.create(walletConfig)
        return client.createAdditionalSolanaWallet(accessToken, walletId, walletIndex)
    }

    /**
     * Differs from createFirstSolanaWallet only in calling the client's createFirstEthereumWallet
     * rather than its createFirstSolanaWallet.
     */
    private suspend fun createFirstEthereumWallet(
        accessToken: String,
        otherAddress: String?
    ): Result<String> {
        val appConfig = appConfigRepository.fetchConfig().getOrElse { return Result.failure(it) }
        val walletConfig = appConfig.walletConfig
        val client = walletClient.create(walletConfig)
        return client.createFirstEthereumWallet(
            accessToken,
            otherAddress
        )
    }

    private suspend fun createFirstSolanaWallet(
        accessToken: String,
        otherAddress: String?
    ): Result<String> {
        val appConfig = appConfigRepository.fetchConfig().getOrElse { return Result.failure(it) }
        val walletConfig = appConfig.walletConfig
        val client = walletClient.create(walletConfig)
        return client.createFirstSolanaWallet(
            accessToken,
            otherAddress
        )
    }

    /**
     * The caller supplies the access token. walletId and walletIndex are handed to the client
     * unchanged.
     */
    suspend fun createAdditionalEthereumWallet(
        accessToken: String,
        walletId: String?,
        walletIndex: Int
    ): Result<String> {
        val appConfig = appConfigRepository.fetchConfig().getOrElse { return Result.failure(it) }
        val walletConfig = appConfig.walletConfig
        val client = walletClient.create(walletConfig)
        return client.createAdditionalEthereumWallet(
            accessToken,
            walletId,
            walletIndex
        )
    }

    private suspend fun createAdditionalEthereumWalletIfAllowed(
        allowAdditional: Boolean,
        accessToken: String,
        walletId: String?,
        walletIndex: Int
    ): Result<String> {
        // Only an explicit opt-in reaches the create call. Otherwise no request is made, and a
        // warning and a failure carrying the same message are produced.
        if (allowAdditional) {
            return createAdditionalEthereumWallet(accessToken, walletId, walletIndex)
        }

        // The warning is logged here because the failure is returned rather than thrown.
        logger.logWarning(
            "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true."
        )
        return Result.failure(
            WalletException(
                "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true."
            )
        )
    }

    private suspend fun createAdditionalSolanaWalletIfAllowed(
        allowAdditional: Boolean,
        accessToken: String,
        walletId: String?,
        walletIndex: Int
    ): Result<String> {
        // Same gate as createAdditionalEthereumWalletIfAllowed, but a permitted call goes through
        // createAdditionalSolanaWallet instead of createAdditionalEthereumWallet.
        if (allowAdditional) {
            return createAdditionalSolanaWallet(accessToken, walletId, walletIndex)
        }

        logger.logWarning(
            "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true."
        )
        return Result.failure(
            WalletException(
                "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true."
            )
        )
    }
}
