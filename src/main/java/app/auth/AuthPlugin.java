/*
 * Handles the one initialization call: it reads the app ids, the log level and the custom-auth
 * flag from the call. It then builds an SDK config and stores it in shared plugin state, once per
 * process. A flag in that state marks the first success, so later calls skip the build but still
 * report success.
 */
package app.auth;

import app.handler.MethodCallHandler;
import app.logging.LogLevel;
import app.session.MultiTypeHolder;
import core.AuthConfig;
import core.SdkConfig;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.collections.SetsKt;
import plugin.PluginState;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the {@code initializeLanvira} method call and initializes the Lanvira SDK once.
 */
public final class AuthPlugin extends MethodCallHandler {
    /**
     * Kept so the custom token provider can reach the channel through this plugin.
     */
    public final MethodChannel methodChannel;
    public final Context context;

    public AuthPlugin(Context context, MethodChannel methodChannel) {
        super(SetsKt.setOf("initializeLanvira"));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(methodChannel, "methodChannel");
        this.context = context;
        this.methodChannel = methodChannel;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Only this one name is served; all others get notImplemented.
        if (Intrinsics.areEqual(call.method, "initializeLanvira")) {
            Object appIdArgument = call.argument("appId");
            // A missing appId, appClientId or shouldInitializeCustomAuth throws here, before the
            // initialized check, so repeat calls must also send them.
            Intrinsics.checkNotNull(appIdArgument);
            String appId = (String) appIdArgument;
            Object appClientIdArgument = call.argument("appClientId");
            Intrinsics.checkNotNull(appClientIdArgument);
            String appClientId = (String) appClientIdArgument;
            String logLevel = (String) call.argument("logLevel");
            if (logLevel == null) {
                // A missing level falls back to the name "NONE" before LogLevel.valueOf parses it.
                logLevel = "NONE";
            }
            Object customAuthArgument = call.argument("shouldInitializeCustomAuth");
            Intrinsics.checkNotNull(customAuthArgument);
            // When the flag is true, tokens come from a provider bound to this plugin; when it is
            // false, the provider yields no token.
            Function1 tokenProvider = ((Boolean) customAuthArgument).booleanValue() ?
                    new CustomAuthTokenProvider(this, null) :  new DisabledCustomAuth(1, null);
            Intrinsics.checkNotNullParameter(context, "context");
            if (!PluginState.initialized) {
                // The application context is stored, not the context passed in, so the holder is
                // not tied to a shorter-lived component.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SdkConfig lanviraConfig = new SdkConfig(appId, appClientId, LogLevel.valueOf(logLevel), new AuthConfig(tokenProvider));
                PluginState.lanvira = new MultiTypeHolder(applicationContext, lanviraConfig);
                PluginState.initialized = true;
            }
			// Sent even when the SDK was already set up, and then the arguments of this call are
			// not applied.
			result.success("Lanvira initialized successfully");
        } else {
			result.notImplemented();
        }
    }
}
