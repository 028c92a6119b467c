/*
 * Checks that a storage failure stops the holder from publishing a new auth state. The test wraps
 * a DataStore whose updateData always throws IOException. It then expects updateState to rethrow
 * that error and the state to still be Initial.
 */
package app.auth.wallet

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.auth.store.AuthSessionDataStore
import auth.model.AuthSession
import auth.model.AuthUser
import auth.model.Authenticated
import auth.model.Initial
import auth.model.LoginMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/** The auth state is published only once the session is stored. */
class AuthSessionStateHolderTest {
    /**
     * data emits empty preferences, so reads succeed and only writes fail.
     */
    private val failingStore = object : DataStore<Preferences> {
        override val data: Flow<Preferences> = flowOf(emptyPreferences())
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            throw IOException("disk full")
    }

    @Test
    fun stateIsNotPublishedWhenTheSessionCannotBeStored() {
        val holder = AuthSessionStateHolder(AuthSessionDataStore(failingStore))
        val session = AuthSession(AuthUser("u1", emptyList()), "a.b.c", "r", null, LoginMethod.Email)
        // runCatching around runBlocking captures the exception that updateState throws, so the
        // test can check its type instead of failing.
        val error = runCatching { runBlocking { holder.updateState(Authenticated(session)) } }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals(Initial.INSTANCE, holder.state.value)
    }
}
