/*
 * Defines the request envelope sent to the wallet iframe, plus aliases for it and for related
 * types. Two serializer objects delegate every call to existing serializers through unchecked
 * casts, so that annotations can name them with @Serializable(with = ...).
 */
package app.ixreren

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A request to the wallet iframe: its id, its lanvira:* event and its data. */
@Serializable
data class WebViewRequest<T>(
    val id: String,
    @SerialName("event") @Serializable(with = WebViewRequestTypeSerializer::class) val type: WebViewRequestType,
    val data: T,
)

/** Writes request types under their lanvira:* names. */
@Suppress("UNCHECKED_CAST")
object WebViewRequestTypeSerializer :
    KSerializer<WebViewRequestType> by (WebViewRequestType.Companion.serializer() as KSerializer<WebViewRequestType>)

typealias WalletRpcRequest = WebViewRequest<*>

/**
 * Gives callers the id of a request, whatever its payload type.
 */
val WebViewRequest<*>.requestId: String
    get() = id

typealias IFrameErrorResponse = LanviraIFrameErrorResponse

typealias SuccessResult = Success

typealias FailureResult = Error

/** Bytes for the user signer to sign, written as base64. */
@Serializable
data class UserSignRequestData(
    val accessToken: String,
    @Serializable(with = UserSignDataSerializer::class) val data: ByteArray,
)

/**
 * Shares Base64ByteArraySerializer with UserSignerSignResponseDataSerializer, so signed data and
 * signatures use the same encoding.
 */
@Suppress("UNCHECKED_CAST")
object UserSignDataSerializer : KSerializer<ByteArray> by (Base64ByteArraySerializer.INSTANCE as KSerializer<ByteArray>)
