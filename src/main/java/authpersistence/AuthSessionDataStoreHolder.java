/*
 * Holds one DataStore, set once in the constructor and exposed as a final public field.
 */
package authpersistence;

import androidx.datastore.core.DataStore;

/** The preferences data store that keeps the auth session. */
public final class AuthSessionDataStoreHolder {
   public final DataStore dataStore;

   public AuthSessionDataStoreHolder(DataStore dataStore) {
      this.dataStore = dataStore;
   }
}
