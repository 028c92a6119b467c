/*
 * Supplies a data store's preferences file as a Function0, so it can be passed where a
 * file-producing lambda is expected. Each invoke resolves the file against the application
 * context's files folder.
 */
package analyticspersistence;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * The file of a preferences data store in the app's files folder: index 0 holds the analytics
 * client id, index 1 the auth session.
 */
public final class DataStoreFileSupplier implements Function0 {
   public final Context context;
   public final int index;

   public DataStoreFileSupplier(Context context, int index) {
      this.context = context;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Any index other than 1, not only 0, selects the analytics id file.
      String name = index == 1 ? "lanvira_auth_session.preferences_pb" : "lanvira_analytics_id.preferences_pb";
      return new File(context.getApplicationContext().getFilesDir(), name);
   }
}
