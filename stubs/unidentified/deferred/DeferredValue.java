/* Stand-in for an unidentified library's deferred value: resolves to its value. */
package deferred;

public interface DeferredValue {
    Object resolve();
}
