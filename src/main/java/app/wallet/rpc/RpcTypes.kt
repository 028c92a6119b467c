/*
 * Carries Ethereum RPC requests and results between Dart and the handlers, and converts Dart
 * values to JSON. A handler may return either a Result or a bare value, so rpcResultOf wraps a
 * bare "0xabc" as Result.success("0xabc") and passes a Result through. The cast to T is unchecked,
 * so a wrong T shows up only where the value is used.
 */
package app.wallet.rpc

import app.wallet.embedded.EmbeddedWalletDetails
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** An Ethereum JSON-RPC call from Dart: a method and its params. */
data class RpcRequest(val method: String, val params: List<Any?>)

/** The result of an Ethereum RPC call: its method and the data it gave. */
data class RpcResult(val method: String, val data: Any?)

/**
 * Runs RPC calls for one kind of wallet: iframe wallets or server wallets. A call returns its
 * result value, or a failure value, as a [Result] held as [Any]; [rpcResultOf] reads it.
 */
interface RpcHandler {
    suspend fun performEthereumRpc(accessToken: String, walletParams: EmbeddedWalletDetails, request: RpcRequest): Any

    suspend fun performSolanaRpc(accessToken: String, walletParams: EmbeddedWalletDetails, request: SolanaRpcRequest): Any
}

/** Reads a handler's return value, which is either a Result or the value a Result holds. */
@Suppress("UNCHECKED_CAST")
fun <T> rpcResultOf(value: Any): Result<T> =
    if (value is Result<*>) value as Result<T> else Result.success(value) as Result<T>

/** Turns a value from Dart (strings, numbers, booleans, lists, maps, null) into JSON. */
fun toJsonElement(value: Any?): JsonElement = when (value) {
    // Lists and maps recurse and map keys become strings, so mapOf(1 to listOf("a", null)) gives
    // {"1":["a",null]}; unknown types fall back to their toString text.
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is List<*> -> JsonArray(value.map { toJsonElement(it) })
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
    else -> JsonPrimitive(value.toString())
}
