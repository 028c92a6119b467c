/*
 * Single empty companion object for WebviewResponse, reached through INSTANCE.
 */
package app.ixreren;

public final class WebviewResponseCompanion {
    public static final WebviewResponseCompanion INSTANCE = new WebviewResponseCompanion();
}
