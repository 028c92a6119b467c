/*
 * Stores the analytics client id under the client_id key of a preferences DataStore.
 * ensureAnalyticsId reads the current value; when it is absent, it asks idSource and writes the
 * answer back, so later calls return the stored id without asking again.
 */
package analyticspersistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

/** The preferences data store that keeps the analytics client id. */
class ClientAnalyticsIdDataStoreHolder(val dataStore: DataStore<Preferences>)

/** Keeps the analytics client id the API handed to this installation. */
class ClientAnalyticsIdDataStore(private val holder: ClientAnalyticsIdDataStoreHolder) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Where a missing id comes from: the API, set once the API side of the container exists. */
    var idSource: (suspend () -> String?)? = null

    /**
     * Takes only the first snapshot of the data flow, so this is a one-time read rather than a
     * subscription.
     */
    suspend fun analyticsId(): String? = holder.dataStore.data.first()[CLIENT_ID]

    /** The stored id, or a new one from [idSource], stored; null while none can be had. */
    suspend fun ensureAnalyticsId(): String? {
        analyticsId()?.let { return it }
        // Nothing is stored when idSource is unset or returns null, so the next call tries again.
        val id = idSource?.invoke() ?: return null
        holder.dataStore.edit { it[CLIENT_ID] = id }
        return id
    }

    private companion object {
        val CLIENT_ID = stringPreferencesKey("client_id")
    }
}
