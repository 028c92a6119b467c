/*
 * Wires the id store to the API. Constructing ClientAnalyticsIdRepositoryImpl sets the store's
 * idSource to a fetch from that API, so ensureAnalyticsId can fill in a missing id.
 */
package analytics

import analyticspersistence.ClientAnalyticsIdDataStore
import api.ClientAnalyticsIdApi

/** The analytics client id of this installation, kept in [store]. */
class ClientAnalyticsIdRepository(val store: ClientAnalyticsIdDataStore)

/** Gives the id store its source: a missing id is fetched from the API. */
class ClientAnalyticsIdRepositoryImpl(private val api: ClientAnalyticsIdApi) {
    init {
        api.repository.store.idSource = { api.fetchClientId() }
    }
}
