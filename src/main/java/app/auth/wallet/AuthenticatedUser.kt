package app.auth.wallet

import app.core.Logger
import app.extensions.ethereumWallet
import app.extensions.primaryEmbeddedWallet
import app.extensions.solanaWallet
import app.extensions.toEmbeddedWallet
import app.ixreren.AuthEventCollector
import app.solana.SolanaWallet
import app.wallet.embedded.EmbeddedWalletDetails
import auth.model.EmbeddedWalletAccount
import app.wallet.embedded.EmbeddedWalletManager
import app.wallet.ethereum.EthereumWallet
import auth.model.Authenticated
import auth.model.EmbeddedEthereumWalletAccount
import auth.model.EmbeddedSolanaWalletAccount
import auth.model.LinkedAccount
import kotlinx.coroutines.launch

/**
 * Represents a user that has successfully signed into the app.
 */
class AuthenticatedUser internal constructor(
    private val authManager: AuthManager,
    private val ethereumWalletFactory: (EmbeddedWalletDetails) -> Any?,
    private val solanaWalletFactory: (EmbeddedWalletDetails) -> Any?,
    private val embeddedWalletManager: EmbeddedWalletManager,
    private val logger: Logger
) {
    /**
     * Creates a new embedded Ethereum wallet for the user.
     *
     * @param allowAdditional Whether a wallet may be created when the user already has one
     * @return Result containing the created wallet or an error
     */
    @JvmName("createEthereumWallet")
    public suspend fun createEthereumWallet(
        allowAdditional: Boolean
    ): Result<EmbeddedWalletAccount> {
        // Passes the count of existing Ethereum wallets along with the first linked Ethereum and
        // Solana addresses. Either address is null when no such account is linked.
        val ethereumAddress = getLinkedAccountDescriptions().ethereumWallet()?.address
        // This is 0 when the user has no primary embedded wallet, because getEthereumWallets then
        // returns an empty list.
        val walletCount = getEthereumWallets().size
        val solanaAddress = getLinkedAccountDescriptions().solanaWallet()?.address

        // On success, the new wallet is looked up among the Ethereum wallets after a session sync.
        // A failure from the manager is passed through unchanged.
        return embeddedWalletManager.createEthereumWallet(walletCount, ethereumAddress, solanaAddress, allowAdditional).fold(
            onSuccess = { walletAddress -> onEmbeddedWalletCreated(walletAddress) { getLinkedAccounts().filterIsInstance<EmbeddedEthereumWalletAccount>() } },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Requests a new embedded wallet counted against the user's Solana wallets.
     *
     * @param allowAdditional Whether a wallet may be created when the user already has one
     * @return Result containing the created wallet or an error
     */
    @JvmName("createSolanaWallet")
    public suspend fun createSolanaWallet(
        allowAdditional: Boolean
    ): Result<EmbeddedWalletAccount> {
        // Same flow as createEthereumWallet with the roles swapped: the Solana count and Solana
        // address come first.
        val solanaAddress = getLinkedAccountDescriptions().solanaWallet()?.address
        val walletCount = getSolanaWallets().size
        val ethereumAddress = getLinkedAccountDescriptions().ethereumWallet()?.address

        return embeddedWalletManager.createSolanaWallet(walletCount, solanaAddress, ethereumAddress, allowAdditional).fold(
            onSuccess = { walletAddress -> onEmbeddedWalletCreated(walletAddress) { getLinkedAccounts().filterIsInstance<EmbeddedSolanaWalletAccount>() } },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Refreshes the user's session.
     *
     * @return Result containing the new access token or the refresh error
     */
    @JvmName("refreshToken")
    suspend fun refreshToken(): Result<String> {
        // Only the access token of the refreshed session is returned. A refresh failure is passed
        // through.
        return authManager.refreshSession().map { session -> session.accessToken }
    }

    /**
     * Returns all embedded Ethereum wallets for this user.
     *
     * @return List of EthereumWallet instances backed by embedded wallets
     */
    public fun getEthereumWallets(): List<EthereumWallet> {
        // Wallets can only be built when the user has a primary embedded wallet
        val primaryWallet = getLinkedAccounts().primaryEmbeddedWallet() ?: return emptyList()

        // Each embedded Ethereum account is wrapped together with the primary wallet.
        return getLinkedAccounts().filterIsInstance<EmbeddedEthereumWalletAccount>()
            .map { ethWallet ->
                ethereumWalletFactory(ethWallet.toEmbeddedWallet(primaryWallet)) as EthereumWallet
            }
    }

    /**
     * Returns all embedded Solana wallets for this user.
     *
     * @return List of SolanaWallet instances backed by embedded wallets
     */
    public fun getSolanaWallets(): List<SolanaWallet> {
        // Wallets can only be built when the user has a primary embedded wallet
        val primaryWallet = getLinkedAccounts().primaryEmbeddedWallet() ?: return emptyList()

        return getLinkedAccounts().filterIsInstance<EmbeddedSolanaWalletAccount>()
            .map { solWallet ->
                solanaWalletFactory(solWallet.toEmbeddedWallet(primaryWallet)) as SolanaWallet
            }
    }

    /**
     * The user's ID.
     */
    val id: String
        get() = authManager.withAuthenticatedSession({ session -> session.user.id }, { "" })

    /**
     * Get all accounts that are linked to this user.
     */
    fun getLinkedAccounts(): List<LinkedAccount> {
        // Returns an empty list instead of failing when no session is authenticated.
        return authManager.withAuthenticatedSession({ session -> session.user.linkedAccounts }, { emptyList() })
    }

    /**
     * Get all accounts that are linked to this user, as API models.
     */
    fun getLinkedAccountDescriptions(): List<AuthAccount> {
        // The list is rebuilt from the current session on every call, including from equals,
        // hashCode and toString.
        return getLinkedAccounts().map { acc -> acc.toApiModel() }
    }

    override fun toString(): String {
        // Keeps the identity-based text, so two equal users still print as different instances.
        val instance = super.toString()
        val userId = id
        val accountDescriptions = getLinkedAccountDescriptions().map { account ->
            when (account) {
                is CustomAuthAccount ->
                    "\n        \n        CustomAuth(\n          User id: ${account.customUserId} \n        )\n         \n      ".trimIndent()

                is GoogleOAuthAccount ->
                    "\n        \n        GoogleOAuth(\n          Subject: ${account.subject}\n          Email: ${account.email}\n          Name: ${account.name ?: "N/A"}\n          First Verified At: ${account.firstVerifiedAt}\n          Latest Verified At: ${account.latestVerifiedAt}\n        )\n         \n      ".trimIndent()

                is TwitterOAuthAccount ->
                    "\n        \n        TwitterOAuth(\n          Subject: ${account.subject}\n          Username: ${account.username}\n          Name: ${account.name ?: "N/A"}\n          Email: ${account.email ?: "N/A"}\n          Profile Picture URL: ${account.profilePictureUrl ?: "N/A"}\n          First Verified At: ${account.firstVerifiedAt}\n          Latest Verified At: ${account.latestVerifiedAt}\n        )\n         \n      ".trimIndent()

                is DiscordOAuthAccount ->
                    "\n        \n        DiscordOAuth(\n          Subject: ${account.subject}\n          Username: ${account.username}\n          Email: ${account.email ?: "N/A"}\n          First Verified At: ${account.firstVerifiedAt}\n          Latest Verified At: ${account.latestVerifiedAt}\n        )\n         \n      ".trimIndent()

                is EmailAccount ->
                    "\n        \n        Email(\n          address: ${account.emailAddress} \n        )\n         \n      ".trimIndent()

                is app.auth.wallet.EmbeddedEthereumWalletAccount ->
                    "\n        \n        EthereumWallet(\n          id=${account.id},\n          address=${account.address},\n          hdWalletIndex=${account.hdWalletIndex},\n          chainId=${account.chainId},\n          recoveryMethod=${account.recoveryMethod},\n        )\n        \n      ".trimIndent()

                is app.auth.wallet.EmbeddedSolanaWalletAccount ->
                    "\n        \n        SolanaWallet(\n          id=${account.id},\n          address=${account.address},\n          hdWalletIndex=${account.hdWalletIndex},\n          chainId=${account.chainId},\n          recoveryMethod=${account.recoveryMethod},\n        )\n        \n      ".trimIndent()

                is ExternalWalletAccount -> {
                    // The enum name is printed, not the enum's toString.
                    val chainType = account.chainType.name
                    "\n        \n        ExternalWallet(\n          address=${account.address},\n          chainId=${account.chainId},\n          chainType=$chainType,\n          walletClientType=${account.walletClientType}\n        )\n        \n      ".trimIndent()
                }

                is PhoneAccount ->
                    "\n        \n        SMS(\n          phoneNumber: ${account.phoneNumber},\n        )\n         \n      ".trimIndent()

                else -> account.toString()
            }
        }
        // Shows only the first 10 characters of the identity token followed by "...". Shows "None"
        // when not authenticated or when there is no token.
        val identityToken = (authManager.authSessionStateHolder.state.value as? Authenticated)
            ?.session?.identityToken
            ?.let { token -> token.take(10) + "..." }
            ?: "None"

        // accountDescriptions is a List interpolated through its toString, so the entries appear
        // in brackets separated by commas.
        return " \n    LanviraUser(\n      ID: '$userId', \n      \n      Linked Accounts:\n      $accountDescriptions, \n      \n      Instance: $instance, \n      \n      Identity Token: $identityToken\n    )\n    ".trimIndent()
    }

    /**
     * Equality compares the id and linked accounts read from the current session, not instance
     * identity. The result can change when the session changes.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AuthenticatedUser) return false
        return id == other.id &&
                getLinkedAccountDescriptions() == other.getLinkedAccountDescriptions()
    }

    /**
     * Uses the same two fields as equals so that equal users hash alike. The value follows the
     * current session.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + getLinkedAccountDescriptions().hashCode()
        return result
    }

    /**
     * Completes a wallet creation: syncs the session, then finds the wallet returned by
     * getWallets.
     */
    @JvmName("onEmbeddedWalletCreated")
    suspend fun onEmbeddedWalletCreated(
        walletAddress: String,
        getWallets: () -> List<EmbeddedWalletAccount>
    ): Result<EmbeddedWalletAccount> {
        // The new wallet must match walletAddress exactly after the sync, or this returns "Failed
        // to create embedded wallet." A sync failure is returned as is.
        logger.log("New embedded wallet created. Wallet address: $walletAddress")
        // Refresh the session to sync wallet status
        return authManager.syncSession().fold(
            onSuccess = {
                val newWallet = getWallets().firstOrNull { it.address == walletAddress }
                    ?: return Result.failure(Exception("Failed to create embedded wallet."))

                // Initialize the embedded wallet provider
                if (embeddedWalletManager.authSessionStateHolder.state.value is Authenticated) {
                    // The provider is started only while still authenticated.
                    val walletProvider = embeddedWalletManager.walletProvider
                    // Launched without being awaited, so success is returned before the connect
                    // finishes, and its errors do not reach this result.
                    walletProvider.scope.launch { AuthEventCollector(walletProvider).invoke(this) }
                }

                Result.success(newWallet)
            },
            onFailure = { Result.failure(it) }
        )
    }
}
