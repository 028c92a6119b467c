/*
 * Routes Flutter method-channel calls for one group of auth or wallet methods, picked by the
 * integer kind, to coroutines launched in a shared scope. The constructor hands the base class the
 * set of method names for that kind, and onMethodCall switches on the same kind, then on the
 * method name. Each branch first checks the arguments it needs. Bad input is answered at once with
 * an error code; otherwise the result object goes to a coroutine, which is then expected to answer
 * the call. Unknown names get notImplemented.
 */
package app.auth;

import app.handler.MethodCallHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches Lanvira method calls to coroutines launched in the given scope; {@code kind} selects
 * the group of methods this handler serves.
 */
public final class AuthMethodHandler extends MethodCallHandler {

	/**
	 * Chooses the group in both methodNames and onMethodCall, so the two switches must be edited
	 * together when a group changes.
	 */
	public final int kind;
	/**
	 * Every accepted call is launched here with an empty context and default start, so the call
	 * returns before the coroutine completes.
	 */
	public final CoroutineScope coroutineScope;

	public AuthMethodHandler(CoroutineScope coroutineScope, int kind) {
		// The name set is built in a static helper because the super call must come before any
		// field is set.
		super(methodNames(coroutineScope, kind));
		this.kind = kind;
		this.coroutineScope = coroutineScope;
	}

	/** 1: custom token login, 2: email code login, 3: SMS code login, 4: wallets, else session calls. */
	private static Set methodNames(CoroutineScope coroutineScope, int kind) {
		// A null scope fails here, before super runs, so no half-built handler exists.
		Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
		switch (kind) {
			case 1:
				return SetsKt.setOf("loginWithCustomAccessToken");
			case 2:
				return SetsKt.setOf(new String[]{"emailSendCode", "emailLoginWithCode"});
			case 3:
				return SetsKt.setOf(new String[]{"smsSendCode", "smsLoginWithCode"});
			case 4:
				return SetsKt.setOf(new String[]{"createEthereumWallet", "createSolanaWallet", "ethSendRpcRequest",
						"solanaSignMessage"});
			default:
				return SetsKt.setOf(new String[]{"logout", "awaitReady", "getUserData", "getAccessToken"});
		}
	}

	@Override
	public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
		// The name is read once and compared against literals, so a null name falls through to
		// notImplemented in every branch.
		String method = call.method;
		// Kind 0 serves session calls and 1 to 3 serve login flows; every other kind is handled as
		// wallet calls.
		switch (kind) {
			case 0:
				if (method != null) {
					switch (method) {
						case "getAccessToken":
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetAccessTokenCoroutine(result, null));
							return;
						case "logout":
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(result, null));
							return;
						case "awaitReady":
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitReadyCoroutine(result, null));
							return;
						case "getUserData":
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserDataCoroutine(result, null));
							return;
						default:
							break;
					}
				}
				// Reached both for a null method name and for a name outside the four session
				// calls.
				result.notImplemented();
				return;
			case 1:
			    if (Intrinsics.areEqual(method, "loginWithCustomAccessToken")) {
					BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginWithCustomAccessTokenCoroutine(result, null));
		            return;
				}

				result.notImplemented();
				return;
			case 2:
				if (Intrinsics.areEqual(method, "emailSendCode")) {
					String email = (String) call.argument("email");
					// An absent or empty email gets INVALID_ARGUMENT and no coroutine is started.
					if (email != null && email.length() != 0) {
						BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailSendCodeCoroutine(email, result, null));
					} else {
						result.error("INVALID_ARGUMENT", "Email is required", null);
					}
				} else if (Intrinsics.areEqual(method, "emailLoginWithCode")) {
					String email = (String) call.argument("email");
					String code = (String) call.argument("code");
					// Only the code is checked; the email is passed to the coroutine as read, even
					// when null.
					if (code != null && code.length() != 0) {
						BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailLoginCoroutine(null, result, code, email));
					} else {
						result.error("INVALID_ARGUMENT", "OTP code is required", null);
					}
				} else {
					result.notImplemented();
				}
				return;
			case 3:
				if (Intrinsics.areEqual(method, "smsSendCode")) {
					String phoneNumber = (String) call.argument("phoneNumber");
					// An empty number is rejected here as INVALID_ARGUMENT before the format
					// check, so it never reports INVALID_PHONE_FORMAT.
					if (phoneNumber != null && phoneNumber.length() != 0) {
						// A plus sign followed by 10 to 15 digits.
						Pattern pattern = Pattern.compile("^\\+\\d{10,15}$");
						// For example, "+1234567890" (a plus and 10 digits) passes, while
						// "1234567890" or "+123" fails with INVALID_PHONE_FORMAT.
						if (!pattern.matcher(phoneNumber).matches()) {
							result.error("INVALID_PHONE_FORMAT", "Phone number must be in E.164 format", null);
						} else {
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsSendCodeCoroutine(phoneNumber, result, null));
						}
					} else {
						result.error("INVALID_ARGUMENT", "Phone number is required", null);
					}
				} else if (Intrinsics.areEqual(method, "smsLoginWithCode")) {
					String phoneNumber = (String) call.argument("phoneNumber");
					String code = (String) call.argument("code");
					if (code != null && code.length() != 0) {
						BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsLoginCoroutine(null, result, code, phoneNumber));
					} else {
						result.error("INVALID_ARGUMENT", "OTP code is required", null);
					}
				} else {
					result.notImplemented();
				}
				return;
			default:
				if (method != null) {
					switch (method) {
						case "createEthereumWallet": {
							Boolean allowAdditionalArgument = (Boolean) call.argument("allowAdditional");
							// A missing allowAdditional is read as false, so callers may omit it.
							boolean allowAdditional = allowAdditionalArgument != null
									? allowAdditionalArgument.booleanValue() : false;
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateEthereumWalletCoroutine(result, allowAdditional, null));
							return;
						}
						case "createSolanaWallet": {
							Boolean allowAdditionalArgument = (Boolean) call.argument("allowAdditional");
							boolean allowAdditional = allowAdditionalArgument != null
									? allowAdditionalArgument.booleanValue() : false;
							BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateSolanaWalletCoroutine(result, allowAdditional, null));
							return;
						}
						case "ethSendRpcRequest": {
							String walletAddress = (String) call.argument("walletAddress");
							String rpcMethod = (String) call.argument("method");
							List params = (List) call.argument("params");
							// Missing params are replaced with an empty list, so the coroutine never
							// receives null params.
							List rpcParams = params == null ? CollectionsKt.emptyList() : params;
							// Params are optional, but a null wallet address or RPC method rejects
							// the call.
							if (walletAddress != null && rpcMethod != null) {
								BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EthSendRpcRequestCoroutine(result, rpcMethod, rpcParams, walletAddress, null));
								return;
							}
							result.error("INVALID_ARGUMENT", "walletAddress and method are required.", null);
							return;
						}
						case "solanaSignMessage": {
							String message = (String) call.argument("message");
							String walletAddress = (String) call.argument("walletAddress");
							// Both values must be present; an empty string still passes, because
							// only null is tested here.
							if (message != null && walletAddress != null) {
								BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SolanaSignMessageCoroutine(null, result, message, walletAddress));
								return;
							}
							result.error("INVALID_ARGUMENT", "Message and Wallet Address are required.", null);
							return;
						}
						default:
							break;
					}
				}
				// Reached for a null name and for any name not among the four wallet methods.
				result.notImplemented();
				return;
		}
	}
}
