/*
 * Wraps a file supplier and passes the supplied File on only when its name ends in
 * .preferences_pb. Any other name throws IllegalStateException, so the caller never receives a
 * File with another name.
 */
package suppliers;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 1 (analytics id) and 2 (auth session): the preferences file of a data store, taken from
 * the file supplier and checked to be a preferences file.
 */
public final class PreferencesFileCheck implements Function0 {
   public final int kind;
   public final Function0 fileSupplier;

   public PreferencesFileCheck(int kind, Function0 fileSupplier) {
      this.kind = kind;
      this.fileSupplier = fileSupplier;
   }

   @Override
   public final Object invoke() {
      File file = (File) fileSupplier.invoke();
      // Only the name's suffix is checked, not whether the file exists. For example,
      // auth.preferences_pb passes and auth.pb throws.
      if (!file.getName().endsWith(".preferences_pb")) {
         throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
      }
      return file;
   }
}
