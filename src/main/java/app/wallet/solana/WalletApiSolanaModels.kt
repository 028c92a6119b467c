/*
 * Defines the wallet API's Solana signMessage params and reply: the message goes with an encoding
 * field, and the reply holds the signature string.
 */
package app.wallet.solana

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How the Solana message is encoded. */
@Serializable
enum class SolanaEncoding {
    /**
     * As the only constant, this makes "base64" the one encoding value that decodes; any other
     * string fails.
     */
    @SerialName("base64") BASE64,
}

@Serializable
data class SolanaSignMessageParams(
    @JvmField val message: String,
    @SerialName("encoding") val messageEncoding: SolanaEncoding,
)

object SolanaSignMessageParamsSerializer : KSerializer<SolanaSignMessageParams> by SolanaSignMessageParams.serializer()

/** The signMessage result: the base64 signature. */
@Serializable
data class SolanaSignMessageRpcResponseData(@JvmField val signature: String)

object SolanaSignMessageRpcResponseDataSerializer :
    KSerializer<SolanaSignMessageRpcResponseData> by SolanaSignMessageRpcResponseData.serializer()
