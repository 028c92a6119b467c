/*
 * A Function0 that returns Unit on every call, whatever its kind.
 */
package suppliers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 11: the logging plugin's configuration, which has nothing to set ({@code Unit}). */
public final class EmptyPluginConfig implements Function0 {
   public final int kind;

   public EmptyPluginConfig(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
