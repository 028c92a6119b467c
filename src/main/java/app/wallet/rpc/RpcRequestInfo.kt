/*
 * Models the two calls an iframe wallet can run as a sealed hierarchy. Because the hierarchy is
 * polymorphic, each call is written with a class discriminator whose value is its SerialName,
 * "ethereum" or "solana", and decoding uses that value to pick the subclass.
 */
package app.wallet.rpc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/** The RPC call an iframe wallet is asked to run. */
@Serializable
sealed class RpcRequestInfo

/** An Ethereum JSON-RPC method with its params. */
@Serializable
@SerialName("ethereum")
data class EthereumRpcRequest(val method: String, val params: JsonArray) : RpcRequestInfo()

object EthereumRpcRequestSerializer : KSerializer<EthereumRpcRequest> by EthereumRpcRequest.serializer()

/** A Solana signMessage call; the message is base64. */
@Serializable
@SerialName("solana")
data class SolanaRpcRequest(val message: String) : RpcRequestInfo()

object SolanaRpcRequestSerializer : KSerializer<SolanaRpcRequest> by SolanaRpcRequest.serializer()
