package features

import app.auth.wallet.AuthManager
import app.auth.wallet.AuthenticatedUser
import app.auth.wallet.EmailCredential
import app.auth.wallet.OtpRequest
import app.auth.wallet.SmsCredential

/** Sign-in with a code sent by email. */
class LoginComponent(private val authManager: AuthManager) {
    suspend fun sendOtp(email: String): Result<Unit> = authManager.sendOtp(OtpRequest.Email(email))

    suspend fun loginWithCredentials(email: String?, password: String): Result<AuthenticatedUser> =
        authManager.loginAndGetUser(EmailCredential(email, password))
}

/** Sign-in with a code sent by SMS. */
class AccountComponent(private val authManager: AuthManager) {
    suspend fun sendCode(phoneNumber: String): Result<Unit> = authManager.sendOtp(OtpRequest.Sms(phoneNumber))

    suspend fun login(username: String?, password: String): Result<AuthenticatedUser> =
        authManager.loginAndGetUser(SmsCredential(username, password))
}

/** Sign-in with the app's custom access token, which [callback] provides. */
class SessionComponent(private val authManager: AuthManager) {
    var callback: (suspend () -> String?)? = null

    suspend fun loadUser(): Result<AuthenticatedUser> = authManager.loginWithCustomAccessToken()
}
