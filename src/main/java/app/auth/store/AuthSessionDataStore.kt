/*
 * Persists one auth session in a preferences DataStore under four string keys. saveSession writes
 * the tokens and the login method's enum name. sessionFlow rebuilds a StoredSession from them on
 * every data change. clearSession wipes the store. The dispatcher is exposed for callers and is
 * not used by these methods.
 */
package app.auth.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.wallet.StoredSession
import auth.model.AuthSession
import auth.model.LoginMethod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Keeps the signed-in session's tokens and login method in the app's storage. */
class AuthSessionDataStore(
    private val dataStore: DataStore<Preferences>,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * A session is emitted only when the access token, refresh token and login method are all
     * present; otherwise the flow emits null. The identity token is optional.
     */
    val sessionFlow: Flow<StoredSession?> = dataStore.data.map { preferences ->
        val accessToken = preferences[ACCESS_TOKEN]
        val refreshToken = preferences[REFRESH_TOKEN]
        val loginMethod = preferences[LOGIN_METHOD]
        if (accessToken == null || refreshToken == null || loginMethod == null) {
            null
        } else {
            // A stored name that matches no LoginMethod constant makes valueOf throw, and the flow
            // fails with that exception.
            StoredSession(accessToken, refreshToken, preferences[IDENTITY_TOKEN], LoginMethod.valueOf(loginMethod))
        }
    }

    suspend fun saveSession(session: AuthSession) {
        dataStore.edit { preferences ->
            preferences[ACCESS_TOKEN] = session.accessToken
            preferences[REFRESH_TOKEN] = session.refreshToken
            preferences[LOGIN_METHOD] = session.loginMethod.name
            val identityToken = session.identityToken
            // Removing the key when the new session has no identity token keeps an older one from
            // being paired with the new tokens.
            if (identityToken == null) preferences.remove(IDENTITY_TOKEN) else preferences[IDENTITY_TOKEN] = identityToken
        }
    }

    suspend fun clearSession() {
        // Clears every key in this store, not only the four session keys.
        dataStore.edit { it.clear() }
    }

    private companion object {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val IDENTITY_TOKEN = stringPreferencesKey("identity_token")
        val LOGIN_METHOD = stringPreferencesKey("login_method")
    }
}
