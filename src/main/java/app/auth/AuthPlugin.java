package app.auth;

import V1.i6_2;
import app.handler.MethodCallHandler;

import android.content.Context;

/**
 * Handles the {@code initializeLanvira} method call and initializes the Lanvira SDK once.
 */
public final class AuthPlugin extends MethodCallHandler {
    public final S3.p_2 methodChannel;
    public final Context context;

    public AuthPlugin(Context context, S3.p_2 methodChannel) {
        super(x5.v_2.c("initializeLanvira"));
        L5.i.e(context, "context");
        L5.i.e(methodChannel, "methodChannel");
        this.context = context;
        this.methodChannel = methodChannel;
    }

    @Override
    public final void onMethodCall(S3.m_2 call, S3.o_2 result) {
        L5.i.e(call, "call");
        if (L5.i.a(call.a, "initializeLanvira")) {
            Object appIdArgument = call.a("appId");
            L5.i.b(appIdArgument);
            String appId = (String) appIdArgument;
            Object appClientIdArgument = call.a("appClientId");
            L5.i.b(appClientIdArgument);
            String appClientId = (String) appClientIdArgument;
            String logLevel = (String) call.a("logLevel");
            if (logLevel == null) {
                logLevel = "NONE";
            }
            Object customAuthArgument = call.a("shouldInitializeCustomAuth");
            L5.i.b(customAuthArgument);
            // A missing or non-Boolean flag fails here. The provider is chosen before the init
            // check, even when it goes unused.
            K5.l_2 providerLaunchCoroutine = ((Boolean) customAuthArgument).booleanValue() ?
                    new ProviderLaunchCoroutine(this, null) :  new DisabledCustomAuth(1, null);
            L5.i.e(context, "context");
            // The flag is set only after the instance is stored. Later calls skip this block, so
            // different arguments on a second call have no effect.
            if (!i6_2.b) {
                // The application context is stored so the shared instance does not hold the
                // caller's shorter-lived context.
                Context bContext = context.getApplicationContext();
                L5.i.d(bContext, "getApplicationContext(...)");
                String bAppId = appId;
                String bAppClientId = appClientId;
                Y4.a_2 bLogLevel = Y4.a_2.valueOf(logLevel);
                e5.a_2 bCustomAuthWrapper = new e5.a_2(providerLaunchCoroutine);
                e5.b_2 lanviraConfig = new e5.b_2(bAppId, bAppClientId, bLogLevel, bCustomAuthWrapper);
                i6_2.a = new k2.o_2(bContext, lanviraConfig);
                i6_2.b = true;
            }
			// Success is reported even when initialization was skipped because it had already run.
			result.success("Lanvira initialized successfully");
        } else {
			result.notImplemented();
        }
    }
}
