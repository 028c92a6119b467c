/*
 * Calls the auth endpoints over Ktor, turns their JSON into the session model, and wraps every
 * outcome in ApiResult. sendOtp posts to the send-otp resource and returns the server's success
 * flag. login picks an endpoint and body for each credential type. refresh posts the refresh token
 * and sends the access token as a bearer token. login and refresh both pass the response text to
 * authResult, which chooses the session outcome and maps linked accounts through linkedAccount.
 */
package api

import app.account.DiscordOAuthAccount as WireDiscordOAuthAccount
import app.account.EmailAddressAccount
import app.account.GoogleOAuthAccount as WireGoogleOAuthAccount
import app.account.PhoneNumberAccount
import app.account.TwitterOAuthAccount as WireTwitterOAuthAccount
import app.auth.wallet.AuthCredential
import app.auth.wallet.AuthResult
import app.auth.wallet.CustomAccessToken
import app.auth.wallet.EmailCredential
import app.auth.wallet.ForcedLogout
import app.auth.wallet.LoginRequest
import app.auth.wallet.NewSession
import app.auth.wallet.OtpInitResponse
import app.auth.wallet.OtpRequest
import app.auth.wallet.RefreshSessionResource
import app.auth.wallet.SendOtpResource
import app.auth.wallet.SendOtpResourceSerializer
import app.auth.wallet.SmsCredential
import app.auth.wallet.UserUpdate
import app.network.ApiResult
import app.wallet.embedded.ChainType
import auth.model.AuthUser
import auth.model.CustomAuthAccount
import auth.model.DiscordOAuthAccount
import auth.model.EmailAccount
import auth.model.EmbeddedEthereumWalletAccount
import auth.model.EmbeddedSolanaWalletAccount
import auth.model.ExternalWalletAccount
import auth.model.GoogleOAuthAccount
import auth.model.LinkedAccount
import auth.model.LoginMethod
import auth.model.PhoneAccount
import auth.model.TwitterOAuthAccount
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The auth API: one-time codes, logins and session refreshes.
 */
class AuthRepository(private val httpClient: HttpClient) {
    /**
     * ignoreUnknownKeys lets the wire models decode responses that carry more fields than they
     * declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun sendOtp(request: OtpRequest): ApiResult<Boolean> = call {
        val body = buildJsonObject {
            when (request) {
                is OtpRequest.Email -> put("email", request.email)
                is OtpRequest.Sms -> put("phoneNumber", request.phoneNumber)
            }
        }
        // The request's OTP type path goes into the resource, so the endpoint follows the request
        // type while the body holds only the address.
        val text = httpClient.postResource(SendOtpResourceSerializer.INSTANCE, SendOtpResource(request.otpTypeApiPath)) {
            jsonBody(body.toString())
        }
        (json.decodeFromString(OtpInitResponse.Companion.serializer(), text) as OtpInitResponse).success
    }

    suspend fun login(request: LoginRequest): ApiResult<AuthResult> = call {
        // An unsupported request type throws inside call, so it comes back as ApiResult.Failure
        // rather than as an exception.
        val (path, loginMethod, body) = when (request) {
            is EmailCredential -> Triple("passwordless/authenticate", LoginMethod.Email, buildJsonObject {
                put("email", request.emailAddress)
                put("code", request.code)
            })
            is SmsCredential -> Triple("passwordless_sms/authenticate", LoginMethod.Sms, buildJsonObject {
                put("phoneNumber", request.phoneNumber)
                put("code", request.code)
            })
            is CustomAccessToken -> Triple("custom_jwt_account/authenticate", LoginMethod.CustomAccessToken, buildJsonObject {
                put("token", request.token)
            })
            else -> throw IllegalArgumentException("Unsupported login request: $request")
        }
        // Unlike sendOtp and refresh, login posts to a plain path string rather than a resource.
        val text = httpClient.post(path) { jsonBody(body.toString()) }.bodyAsText()
        authResult(text, loginMethod)
    }

    suspend fun refresh(accessToken: String, refreshToken: String, loginMethod: LoginMethod): ApiResult<AuthResult> = call {
        val body = buildJsonObject { put("refresh_token", refreshToken) }
        // The access token travels in the Authorization header and the refresh token in the body.
        val text = httpClient.postResource(RefreshSessionResource.INSTANCE.serializer(), RefreshSessionResource.INSTANCE) {
            jsonBody(body.toString())
            bearerAuth(accessToken)
        }
        authResult(text, loginMethod)
    }

    /**
     * Any Exception thrown by block, whether from the network, parsing or an unsupported request,
     * becomes ApiResult.Failure carrying that exception.
     */
    private suspend fun <T> call(block: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(block())
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }

    private fun authResult(text: String, loginMethod: LoginMethod): AuthResult {
        // getValue throws when user or id is missing, and call turns that into a Failure.
        val response = json.parseToJsonElement(text).jsonObject
        val user = response.getValue("user").jsonObject
        // Credentials exist only when token is a JSON string. In that case refresh_token is
        // required and identity_token is optional.
        val credentials = response["token"]?.stringOrNull()?.let { token ->
            AuthCredential(
                token,
                response.getValue("refresh_token").jsonPrimitive.content,
                response["identity_token"]?.stringOrNull(),
            )
        }
        // session_update_action picks the outcome. "clear" forces a logout. "ignore" reports the
        // credentials, possibly null, as a user update. Any other value, or none, opens a
        // NewSession when credentials exist and otherwise gives UserUpdate(null). For example, a
        // string token with no action gives NewSession.
        val outcome = when (response["session_update_action"]?.stringOrNull()) {
            "clear" -> ForcedLogout
            "ignore" -> UserUpdate(credentials)
            else -> credentials?.let { NewSession(it) } ?: UserUpdate(null)
        }
        // mapNotNull drops account kinds that linkedAccount does not know, so the user's list can
        // be shorter than the response's.
        val linkedAccounts = user.getValue("linked_accounts").jsonArray.mapNotNull { linkedAccount(it.jsonObject) }
        return AuthResult(outcome, AuthUser(user.getValue("id").jsonPrimitive.content, linkedAccounts), loginMethod)
    }

    /** Maps one of the API's linked accounts to the session model; unknown kinds are dropped. */
    private fun linkedAccount(account: JsonObject): LinkedAccount? {
        // string answers null for a missing key or a non-string value. int answers null for a
        // missing key or a primitive that is not an integer.
        fun string(key: String) = account[key]?.stringOrNull()
        fun int(key: String) = account[key]?.jsonPrimitive?.intOrNull
        // Email, phone and the OAuth kinds decode through their wire serializers and are copied
        // into session models. custom_auth and wallet read their fields one by one.
        return when (string("type")) {
            "email" -> EmailAccount((decode(EmailAddressAccount.Companion.serializer(), account) as EmailAddressAccount).emailAddress)
            "phone" -> PhoneAccount((decode(PhoneNumberAccount.Companion.serializer(), account) as PhoneNumberAccount).phoneNumber)
            "google_oauth" -> (decode(WireGoogleOAuthAccount.Companion.serializer(), account) as WireGoogleOAuthAccount).let {
                GoogleOAuthAccount(it.subject, it.email, it.name, it.firstVerifiedAt, it.latestVerifiedAt)
            }
            "twitter_oauth" -> (decode(WireTwitterOAuthAccount.Companion.serializer(), account) as WireTwitterOAuthAccount).let {
                TwitterOAuthAccount(it.subject, it.username, it.name, it.email, it.profilePictureUrl, it.firstVerifiedAt, it.latestVerifiedAt)
            }
            "discord_oauth" -> (decode(WireDiscordOAuthAccount.Companion.serializer(), account) as WireDiscordOAuthAccount).let {
                DiscordOAuthAccount(it.subject, it.username, it.email, it.firstVerifiedAt, it.latestVerifiedAt)
            }
            "custom_auth" -> CustomAuthAccount(string("custom_user_id"), int("first_verified_at"), int("latest_verified_at"))
            "wallet" -> {
                val chainType = string("chain_type")
                val address = string("address")
                when {
                    // Any connector type other than embedded, including a missing one, makes an
                    // external wallet. Its chain is Solana only when chain_type is "solana", and
                    // Ethereum otherwise.
                    string("connector_type") != "embedded" -> ExternalWalletAccount(
                        address,
                        if (chainType == "solana") ChainType.Solana else ChainType.Ethereum,
                        string("chain_id"),
                        string("wallet_client_type"),
                        string("connector_type"),
                        int("first_verified_at"),
                        int("latest_verified_at"),
                    )
                    // Embedded wallets without a wallet_index get index 0. The Solana model takes
                    // the index first and keeps no verification times; the Ethereum model takes
                    // the index after the recovery method.
                    chainType == "solana" -> EmbeddedSolanaWalletAccount(
                        int("wallet_index") ?: 0, string("id"), address, string("chain_id"), string("recovery_method"),
                        string("wallet_version"),
                    )
                    else -> EmbeddedEthereumWalletAccount(
                        string("id"), address, string("chain_id"), string("recovery_method"), int("wallet_index") ?: 0,
                        int("first_verified_at"), int("latest_verified_at"), string("wallet_version"),
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Uses the same ignoreUnknownKeys setting, so account fields that a wire model does not
     * declare are skipped.
     */
    private fun decode(serializer: KSerializer<*>, account: JsonObject): Any? =
        json.decodeFromJsonElement(serializer, account)
}

/**
 * Returns content only for string primitives. Numbers, booleans, JSON null and objects all give
 * null.
 */
private fun kotlinx.serialization.json.JsonElement.stringOrNull(): String? =
    (this as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it.isString }?.content
