/*
 * Thin wrappers that turn an email address or phone number, and a code, into the AuthManager's OTP
 * request and credential types. Each call is one suspend call on the shared AuthManager, and its
 * Result goes back to the caller unchanged.
 */
package features

import app.auth.wallet.AuthManager
import app.auth.wallet.AuthenticatedUser
import app.auth.wallet.EmailCredential
import app.auth.wallet.OtpRequest
import app.auth.wallet.SmsCredential

/** Sign-in with a code sent by email. */
class EmailLogin(private val authManager: AuthManager) {
    suspend fun sendCode(email: String): Result<Unit> = authManager.sendOtp(OtpRequest.Email(email))

    /**
     * The address may be null here, unlike in sendCode; it goes into EmailCredential as given.
     */
    suspend fun loginWithCode(email: String?, code: String): Result<AuthenticatedUser> =
        authManager.loginAndGetUser(EmailCredential(email, code))
}

/** Sign-in with a code sent by SMS. */
class SmsLogin(private val authManager: AuthManager) {
    suspend fun sendCode(phoneNumber: String): Result<Unit> = authManager.sendOtp(OtpRequest.Sms(phoneNumber))

    /**
     * The phone number may be null here, unlike in sendCode; it goes into SmsCredential as given.
     */
    suspend fun loginWithCode(phoneNumber: String?, code: String): Result<AuthenticatedUser> =
        authManager.loginAndGetUser(SmsCredential(phoneNumber, code))
}

/** Sign-in with the app's custom access token, which [callback] provides. */
class CustomAuthLogin(private val authManager: AuthManager) {
    var callback: (suspend () -> String?)? = null

    /**
     * No token is passed in; the AuthManager obtains it itself.
     */
    suspend fun loginWithCustomAccessToken(): Result<AuthenticatedUser> = authManager.loginWithCustomAccessToken()
}
