/*
 * Keeps one preference DataStore per file for the whole process, built on the first request and
 * reused on every later one.
 */
package app.auth.store

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/** Opens preference files; a file has one DataStore per process, as DataStore requires. */
object DataStoreFiles {
    private val open = HashMap<String, DataStore<Preferences>>()

    /**
     * Synchronized so two threads asking for the same new file can't both miss the map and build
     * two stores over it.
     */
    @Synchronized
    fun open(corruptionHandler: ReplaceFileCorruptionHandler<Preferences>, file: () -> File): DataStore<Preferences> {
        val target = file()
        // The key is the canonical path, so two different paths that lead to one file share a
        // store. Once a store exists, the corruption handler passed on a later call is ignored.
        return open.getOrPut(target.canonicalPath) { PreferenceDataStoreFactory.create(corruptionHandler) { target } }
    }
}
