/*
 * Converts SDK user and wallet objects into string-keyed maps of plain values for the Flutter
 * channel. userToMap nests one map per linked account, and each account kind picks its own fields
 * under a type tag. Both wallet kinds share one layout that differs only in chainType.
 */
package plugin

import app.auth.wallet.AuthenticatedUser
import auth.model.CustomAuthAccount
import auth.model.EmailAccount
import auth.model.EmbeddedEthereumWalletAccount
import auth.model.EmbeddedSolanaWalletAccount
import auth.model.EmbeddedWalletAccount
import auth.model.LinkedAccount
import auth.model.PhoneAccount

/** The maps Dart receives for the user and the wallets. */
object Mappers {
    fun userToMap(user: AuthenticatedUser): Map<String, Any?> = mapOf(
        "id" to user.id,
        "linkedAccounts" to user.getLinkedAccounts().map { linkedAccountToMap(it) },
    )

    fun ethereumWalletToMap(wallet: EmbeddedWalletAccount): Map<String, Any?> = walletToMap(wallet, "ethereum")

    fun solanaWalletToMap(wallet: EmbeddedWalletAccount): Map<String, Any?> = walletToMap(wallet, "solana")

    private fun walletToMap(wallet: EmbeddedWalletAccount, chainType: String): Map<String, Any?> = mapOf(
        "type" to "embeddedWallet",
        "chainType" to chainType,
        "address" to wallet.address,
        "id" to wallet.id,
        "chainId" to wallet.chainId,
        "hdWalletIndex" to wallet.hdWalletIndex,
        "recoveryMethod" to wallet.recoveryMethod,
    )

    private fun linkedAccountToMap(account: LinkedAccount): Map<String, Any?> = when (account) {
        is EmailAccount -> mapOf("type" to "email", "emailAddress" to account.emailAddress)
        is PhoneAccount -> mapOf("type" to "phone", "phoneNumber" to account.phoneNumber)
        is CustomAuthAccount -> mapOf("type" to "customAuth", "customUserId" to account.customUserId)
        is EmbeddedEthereumWalletAccount -> ethereumWalletToMap(account)
        is EmbeddedSolanaWalletAccount -> solanaWalletToMap(account)
        else -> mapOf("type" to account.javaClass.simpleName)
    }
}
