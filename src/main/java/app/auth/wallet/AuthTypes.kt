/*
 * Defines the values passed around during login and refresh: the session tokens, the outcome the
 * API asks for, the session kept on the device, and the OTP request kinds with their API paths.
 * ReadinessGate lets coroutines wait on a flag that other code sets. JwtDecoder turns one JWT
 * segment into JSON.
 */
package app.auth.wallet

import auth.model.AuthUser
import auth.model.LoginMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.util.Base64

/** The tokens of a session, as the API hands them out. */
data class AuthCredential(
    val token: String,
    val refreshToken: String,
    val identityToken: String?,
)

/** What the API asks the SDK to do with the session after a login or refresh. */
sealed interface AuthOutcome

/** Replace the session with new credentials. */
data class NewSession(val credentials: AuthCredential) : AuthOutcome

/** Update the user, and the tokens when new ones are given. */
data class UserUpdate(val credentials: AuthCredential?) : AuthOutcome

/** End the session. */
data object ForcedLogout : AuthOutcome

/** The result of a login or refresh call. */
data class AuthResult(
    val outcome: AuthOutcome,
    val user: AuthUser,
    val loginMethod: LoginMethod,
)

class AuthException(message: String) : Exception(message)

/**
 * There is one shared instance, so its stack trace is fixed when it is first created, not where it
 * is later thrown.
 */
data object OfflineError : Exception("The device is not connected to the internet.")

/** A request for a one-time code, sent to an email address or a phone number. */
sealed class OtpRequest(val otpTypeApiPath: String) {
    data class Email(val email: String) : OtpRequest("passwordless")
    data class Sms(val phoneNumber: String) : OtpRequest("passwordless_sms")
}

/** The session as kept on the device. */
data class StoredSession(
    val accessToken: String,
    val refreshToken: String,
    val identityToken: String?,
    val loginMethod: LoginMethod,
)

/** A gate that opens once something is ready; waiters suspend until it is open. */
class ReadinessGate(@Suppress("UNUSED_PARAMETER") permits: Int = 0) {
    /**
     * This is a StateFlow, so await returns at once when the gate is already open and otherwise
     * resumes on the next true value.
     */
    private val ready = MutableStateFlow(false)

    fun isReady(): Boolean = ready.value

    fun set(value: Boolean) {
        ready.value = value
    }

    /**
     * Has the same effect as set. Passing false closes the gate again, so later waiters suspend.
     */
    fun reset(finished: Boolean) {
        ready.value = finished
    }

    /** Suspends until the gate is open. */
    suspend fun await(): Boolean = ready.first { it }
}

/** Decodes one base64url part of a JWT into its JSON object. */
class JwtDecoder {
    /**
     * The URL-safe decoder accepts segments with or without padding. Invalid base64 throws
     * IllegalArgumentException, and text that is not a JSON object throws as well.
     */
    fun decode(part: String): JsonObject =
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(part))).jsonObject
}
