/*
 * Base for channel handlers that state, through the methods set, which call names they serve.
 * Subclasses supply onMethodCall.
 */
package app.handler;

import io.flutter.plugin.common.MethodChannel;
import java.util.Set;

/** A handler for the method calls whose names are in {@link #methods}. */
public abstract class MethodCallHandler implements MethodChannel.MethodCallHandler {
    public final Set<String> methods;

    public MethodCallHandler(Set<String> methods) {
        this.methods = methods;
    }
}
