/*
 * Declares the wallet error types and failureResult, which wraps a message in a WalletException as
 * a failed Result.
 */
package app.errors

class WalletException(message: String) : Exception(message)

class SolanaRequestException(message: String, val code: Int) : Exception(message)

fun <T> failureResult(message: String): Result<T> = Result.failure(WalletException(message))
