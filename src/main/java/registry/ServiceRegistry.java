/*
 * resolve holds the registry's lock while it builds, so concurrent callers wait and never build
 * one key twice. A provider that resolves another key re-enters the same lock on its own thread.
 */
package registry;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The container's scoped objects by key. Each key is built once, by the provider of the first
 * call that asks for it; later calls return that object. A provider may resolve other keys.
 */
public final class ServiceRegistry {
   private final Map<String, Object> values = new HashMap<>();

   public final synchronized Object resolve(String key, Function0 provider) {
      // containsKey, rather than a null check, lets a null result be cached too.
      if (values.containsKey(key)) {
         return values.get(key);
      }
      // If the provider throws, nothing is stored, and the next call builds again.
      Object value = provider.invoke();
      values.put(key, value);
      return value;
   }
}
