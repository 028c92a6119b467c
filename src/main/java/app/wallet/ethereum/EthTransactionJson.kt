/*
 * Reads a dapp's transaction JSON, where any quantity may be a number or a hex or decimal string,
 * and rewrites it into the wallet API's Transaction. Fields stay raw JsonPrimitive values until
 * TransactionMapper normalizes them: quantities become lowercase 0x hex, and from, to and data
 * pass through as text. chainId is already an Int, because ChainReferenceSerializer parses it
 * during decoding. Both paths use quantity() to parse numbers.
 */
package app.wallet.ethereum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigInteger

/** A transaction as a dapp sends it with eth_sendTransaction or eth_signTransaction. */
@Serializable
data class EthTransactionJson(
    val from: JsonPrimitive? = null,
    val to: JsonPrimitive? = null,
    val value: JsonPrimitive? = null,
    val data: JsonPrimitive? = null,
    val nonce: JsonPrimitive? = null,
    val gas: JsonPrimitive? = null,
    val gasLimit: JsonPrimitive? = null,
    val gasPrice: JsonPrimitive? = null,
    val maxFeePerGas: JsonPrimitive? = null,
    val maxPriorityFeePerGas: JsonPrimitive? = null,
    @SerialName("chainId") val chainReference: ChainReference? = null,
    val type: JsonPrimitive? = null,
)

/** A chain id, given as a number or as a hex or decimal string. */
@Serializable(with = ChainReferenceSerializer::class)
data class ChainReference(val chainId: Int)

object ChainReferenceSerializer : KSerializer<ChainReference> {
    override val descriptor = PrimitiveSerialDescriptor("app.wallet.ethereum.ChainReference", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ChainReference) = encoder.encodeString(value.chainId.toString())

    /**
     * The cast ties this serializer to the JSON format; reading the element as a primitive accepts
     * 137, "137" and "0x89" alike, all giving 137, and intValueExact throws ArithmeticException
     * for an id beyond Int range.
     */
    override fun deserialize(decoder: Decoder): ChainReference =
        ChainReference(TransactionMapper.quantity((decoder as JsonDecoder).decodeJsonElement().jsonPrimitive).intValueExact())
}

/** Maps a dapp's transaction to the wallet API's, with every quantity as a 0x hex string. */
object TransactionMapper {
    fun toTransactionData(json: EthTransactionJson): Transaction = Transaction(
        from = json.from?.content,
        to = json.to?.content,
        value = json.value?.let { hex(it) },
        data = json.data?.content,
        nonce = json.nonce?.let { hex(it) },
        gasLimit = (json.gasLimit ?: json.gas)?.let { hex(it) },
        gasPrice = json.gasPrice?.let { hex(it) },
        maxFeePerGas = json.maxFeePerGas?.let { hex(it) },
        maxPriorityFeePerGas = json.maxPriorityFeePerGas?.let { hex(it) },
        chainId = json.chainReference?.chainId,
        type = json.type?.let { quantity(it).toInt() },
    )

    internal fun quantity(value: JsonPrimitive): BigInteger {
        val text = value.content
        // A bare "0x" parses as zero; "0x1f" and "31" both give 31, and non-numeric text makes
        // BigInteger throw NumberFormatException.
        return if (text.startsWith("0x") || text.startsWith("0X")) BigInteger(text.substring(2).ifEmpty { "0" }, 16) else BigInteger(text)
    }

    /**
     * toString(16) drops leading zeros and writes lowercase, so "0x00FF" and 255 both map to
     * "0xff".
     */
    private fun hex(value: JsonPrimitive): String = "0x" + quantity(value).toString(16)
}
