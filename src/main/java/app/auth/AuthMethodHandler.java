package app.auth;

import W5.A_2;
import app.handler.MethodCallHandler;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Dispatches Lanvira method calls to coroutines launched in the given scope; {@code kind} selects
 * the group of methods this handler serves.
 */
public final class AuthMethodHandler extends MethodCallHandler {

	public final int kind;
	public final b6.c_2 coroutineScope;

	public AuthMethodHandler(b6.c_2 coroutineScope, int kind) {
		// The method set comes from a static helper because instance fields cannot be read before
		// super returns.
		super(methodNames(coroutineScope, kind));
		this.kind = kind;
		this.coroutineScope = coroutineScope;
	}

	/** 1: custom token login, 2: email code login, 3: SMS code login, 4: wallets, else session calls. */
	private static Set methodNames(b6.c_2 coroutineScope, int kind) {
		L5.i.e(coroutineScope, "coroutineScope");
		switch (kind) {
			case 1:
				return x5.v_2.c("loginWithCustomAccessToken");
			case 2:
				return x5.v_2.d(new String[]{"emailSendCode", "emailLoginWithCode"});
			case 3:
				return x5.v_2.d(new String[]{"smsSendCode", "smsLoginWithCode"});
			case 4:
				return x5.v_2.d(new String[]{"createEthereumWallet", "createSolanaWallet", "ethSendRpcRequest",
						"solanaSignMessage"});
			default:
				return x5.v_2.d(new String[]{"logout", "awaitReady", "getUserData", "getAccessToken"});
		}
	}

	@Override
	public final void onMethodCall(S3.m_2 call, S3.o_2 result) {
        L5.i.e(call, "call");
		String method = call.a;
		// Here kind 0 means session calls, and every kind other than 0 to 3 falls to the wallet
		// branch. The sets from methodNames agree with this only for kinds 0 to 4.
		switch (kind) {
			case 0:
				if (method != null) {
					switch (method) {
						case "getAccessToken":
							// Every launch hands result to the coroutine and returns at once, so
							// this method never answers the call a second time.
							A_2.q(coroutineScope, null, null, new GetAccessTokenCoroutine(result, null), 3);
							return;
						case "logout":
							A_2.q(coroutineScope, null, null, new LogoutCoroutine(result, null), 3);
							return;
						case "awaitReady":
							A_2.q(coroutineScope, null, null, new AwaitReadyCoroutine(result, null), 3);
							return;
						case "getUserData":
							A_2.q(coroutineScope, null, null, new GetUserDataCoroutine(result, null), 3);
							return;
						default:
							break;
					}
				}
				// A null or unknown method name still gets a reply, so the caller is never left
				// waiting.
				result.notImplemented();
				return;
			case 1:
			    if (L5.i.a(method, "loginWithCustomAccessToken")) {
					LoginCoroutine loginCoroutine = new LoginCoroutine(result, null);
					A_2.q(coroutineScope, null, null, loginCoroutine, 3);
		            return;
				}

				result.notImplemented();
				return;
			case 2:
				if (L5.i.a(method, "emailSendCode")) {
					String email = (String) call.a("email");
					// A null or empty email is rejected before anything is launched.
					if (email != null && email.length() != 0) {
						A_2.q(coroutineScope, null, null, new EmailSendCodeCoroutine(email, result, null), 3);
					} else {
						result.error("INVALID_ARGUMENT", "Email is required", null);
					}
				} else if (L5.i.a(method, "emailLoginWithCode")) {
					// Only the code is checked; email is passed on as read and may be null.
					String email = (String) call.a("email");
					String code = (String) call.a("code");
					if (code != null && code.length() != 0) {
						A_2.q(coroutineScope, null, null, new EmailLoginCoroutine(null, result, code, email), 3);
					} else {
						result.error("INVALID_ARGUMENT", "OTP code is required", null);
					}
				} else {
					result.notImplemented();
				}
				return;
			case 3:
				if (L5.i.a(method, "smsSendCode")) {
					String phoneNumber = (String) call.a("phoneNumber");
					if (phoneNumber != null && phoneNumber.length() != 0) {
						// A plus sign followed by 10 to 15 digits.
						Pattern pattern = Pattern.compile("^\\+\\d{10,15}$");
						if (!pattern.matcher(phoneNumber).matches()) {
							result.error("INVALID_PHONE_FORMAT", "Phone number must be in E.164 format", null);
						} else {
							A_2.q(coroutineScope, null, null, new SmsSendCodeCoroutine(phoneNumber, result, null), 3);
						}
					} else {
						result.error("INVALID_ARGUMENT", "Phone number is required", null);
					}
				} else if (L5.i.a(method, "smsLoginWithCode")) {
					// Unlike smsSendCode, the phone number is neither required nor format-checked
					// here.
					String phoneNumber = (String) call.a("phoneNumber");
					String code = (String) call.a("code");
					if (code != null && code.length() != 0) {
						A_2.q(coroutineScope, null, null, new SmsLoginCoroutine(null, result, code, phoneNumber), 3);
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
							// A missing flag counts as false. A value that is not a Boolean throws
							// ClassCastException.
							Boolean allowAdditionalArgument = (Boolean) call.a("allowAdditional");
							boolean allowAdditional = allowAdditionalArgument != null
									? allowAdditionalArgument.booleanValue() : false;
							A_2.q(coroutineScope, null, null,
									new CreateEthereumWalletCoroutine(result, allowAdditional, null), 3);
							return;
						}
						case "createSolanaWallet": {
							Boolean allowAdditionalArgument = (Boolean) call.a("allowAdditional");
							boolean allowAdditional = allowAdditionalArgument != null
									? allowAdditionalArgument.booleanValue() : false;
							A_2.q(coroutineScope, null, null,
									new CreateSolanaWalletCoroutine(result, allowAdditional, null), 3);
							return;
						}
						case "ethSendRpcRequest": {
							String walletAddress = (String) call.a("walletAddress");
							String rpcMethod = (String) call.a("method");
							List params = (List) call.a("params");
							// Missing params are replaced with x5.q_2.L, so the coroutine never
							// receives null params.
							List rpcParams = params == null ? x5.q_2.L : params;
							// walletAddress and method are required, while params are optional.
							if (walletAddress != null && rpcMethod != null) {
								A_2.q(coroutineScope, null, null,
										new EthSendRpcRequestCoroutine(result, rpcMethod, rpcParams, walletAddress, null), 3);
								return;
							}
							result.error("INVALID_ARGUMENT", "walletAddress and method are required.", null);
							return;
						}
						case "solanaSignMessage": {
							String message = (String) call.a("message");
							String walletAddress = (String) call.a("walletAddress");
							if (message != null && walletAddress != null) {
								A_2.q(coroutineScope, null, null,
										new SolanaSignMessageCoroutine(null, result, message, walletAddress), 3);
								return;
							}
							result.error("INVALID_ARGUMENT", "Message and Wallet Address are required.", null);
							return;
						}
						default:
							break;
					}
				}
				result.notImplemented();
				return;
		}
	}
}
