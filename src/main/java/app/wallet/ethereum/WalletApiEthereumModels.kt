/*
 * Defines the JSON shapes the wallet API uses for Ethereum: transactions with snake_case keys,
 * EIP-712 typed data, personal_sign params and result, and hash signing params. Caip2Id and
 * HexValue serialize as bare strings rather than objects, so a HexValue field appears as its text
 * directly. Each model also has a named object that delegates to its generated serializer, which
 * gives callers a plain KSerializer to pass around.
 */
package app.wallet.ethereum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/** A CAIP-2 chain id such as "eip155:1", written as a plain string. */
@Serializable(with = Caip2IdSerializer::class)
data class Caip2Id(@JvmField val value: String)

/**
 * The value is written and read as the string itself, with no check of the CAIP-2 form.
 */
object Caip2IdSerializer : KSerializer<Caip2Id> {
    override val descriptor = PrimitiveSerialDescriptor("io.lanvira.wallet.walletApi.Caip2Id", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Caip2Id) = encoder.encodeString(value.value)
    override fun deserialize(decoder: Decoder) = Caip2Id(decoder.decodeString())
}

/** A 0x-prefixed hex string, written as a plain string. */
@Serializable(with = HexValueSerializer::class)
data class HexValue(@JvmField val value: String)

/**
 * Any text is accepted and written back unchanged; the 0x prefix is not checked.
 */
object HexValueSerializer : KSerializer<HexValue> {
    override val descriptor = PrimitiveSerialDescriptor("io.lanvira.wallet.walletApi.HexValue", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: HexValue) = encoder.encodeString(value.value)
    override fun deserialize(decoder: Decoder) = HexValue(decoder.decodeString())
}

/** An Ethereum transaction for the wallet API; quantities are hex strings. */
@Serializable
data class Transaction(
    val from: String? = null,
    val to: String? = null,
    val value: String? = null,
    val data: String? = null,
    val nonce: String? = null,
    @SerialName("gas_limit") val gasLimit: String? = null,
    @SerialName("gas_price") val gasPrice: String? = null,
    @SerialName("max_fee_per_gas") val maxFeePerGas: String? = null,
    @SerialName("max_priority_fee_per_gas") val maxPriorityFeePerGas: String? = null,
    @SerialName("chain_id") val chainId: Int? = null,
    val type: Int? = null,
)

object TransactionSerializer : KSerializer<Transaction> by Transaction.serializer()

/** EIP-712 typed data, in the JSON form that eth_signTypedData_v4 takes. */
@Serializable
data class TypedData(
    val types: JsonObject,
    val primaryType: String,
    val domain: JsonObject,
    val message: JsonObject,
)

object TypedDataSerializer : KSerializer<TypedData> by TypedData.serializer()

/** How the personal_sign message is encoded. */
@Serializable
enum class MessageEncoding {
    /**
     * Only the SerialName strings appear in JSON, so the encoding reads as "utf-8" or "hex", never
     * UTF8 or HEX.
     */
    @SerialName("utf-8") UTF8,
    @SerialName("hex") HEX,
}

/**
 * Params for personal_sign: the message text plus its encoding, written under the key "encoding"
 * though the property is messageEncoding.
 */
@Serializable
data class PersonalSignParams(
    @JvmField val message: String,
    @SerialName("encoding") val messageEncoding: MessageEncoding,
)

object PersonalSignParamsSerializer : KSerializer<PersonalSignParams> by PersonalSignParams.serializer()

/** The personal_sign result: the signature. */
@Serializable
data class PersonalSignData(@SerialName("signature") @JvmField val value: String)

/**
 * The Kotlin property is value, but the JSON key is signature.
 */
object PersonalSignDataSerializer : KSerializer<PersonalSignData> by PersonalSignData.serializer()

/**
 * Params for hash signing: the property data is written under "hash" as a bare hex string through
 * HexValue.
 */
@Serializable
data class Secp256k1SignParams(@SerialName("hash") @JvmField val data: HexValue)

object Secp256k1SignParamsSerializer : KSerializer<Secp256k1SignParams> by Secp256k1SignParams.serializer()
