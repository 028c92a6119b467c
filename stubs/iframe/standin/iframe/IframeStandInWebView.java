// Stand-in for the embedded-wallet iframe, used by the tests and the example: no real iframe or
// WebView runs here, so this Robolectric shadow of android.webkit.WebView answers the SDK's
// messages itself, keeping each user's wallets and doing the wallet work for real (WalletCrypto).
package standin.iframe;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import standin.api.ApiStandIn;

@Implements(WebView.class)
public class IframeStandInWebView extends ShadowWebView {
    static final String CALL = "window.PW_LanviraProvider_expoWebView.value.sendMessageToIframeFromNativeMessage(";
    static final String ETHEREUM = "ethereum", SOLANA = "solana";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Users by id (the access token's "sub"); shared by every WebView, like the iframe's storage. */
    private static final Map<String, User> USERS = new HashMap<>();
    private static volatile ApiStandIn api;

    /** The API stand-in that new wallets are registered with (null: register nowhere). */
    public static void setApi(ApiStandIn apiStandIn) {
        api = apiStandIn;
    }

    /** Forgets every user and wallet. */
    public static synchronized void reset() {
        USERS.clear();
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Handler main = new Handler(Looper.getMainLooper());
        // Only a script that starts with CALL, ends with ")" and passes a single JSON string
        // literal is acted on; a real WebView would run any script, but this shadow runs none.
        if (script != null && script.startsWith(CALL) && script.endsWith(")")) {
            try {
                Object message = new JSONTokener(script.substring(CALL.length(), script.length() - 1)).nextValue();
                if (message instanceof String) {
                    main.post(() -> {
                        String reply = answer((String) message);
                        if (reply != null) deliver(reply);
                    });
                }
            } catch (JSONException notAStringLiteral) {
                // Not a message for the iframe: a page would ignore it too.
            }
        }
        // Every callback gets "null" here, while a real WebView passes the JSON of the script's
        // actual result.
        if (callback != null) main.post(() -> callback.onReceiveValue("null"));
    }

    /** Calls the @JavascriptInterface String method of "AndroidProxy" (postMessage preferred). */
    private void deliver(String reply) {
        Object proxy = getJavascriptInterface("AndroidProxy");
        if (proxy == null) return;
        Method target = null;
        for (Method m : proxy.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == String.class && (target == null || m.getName().equals("postMessage"))) {
                target = m;
            }
        }
        if (target == null) return;
        try {
            target.setAccessible(true);
            // The interface method runs on the main looper here, whereas a real WebView calls
            // @JavascriptInterface methods on a background thread of its own.
            target.invoke(proxy, reply);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- the iframe's side

    /** An error reply: {"id","event","error":{"type","message"}}. */
    static final class IframeError extends RuntimeException {
        final String type;

        IframeError(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    static final class Wallet {
        final String chain, address;
        final int index;
        final BigInteger ethereumKey;
        final byte[] solanaKey;

        Wallet(byte[] seed, String chain, int index) {
            this.chain = chain;
            this.index = index;
            if (chain.equals(ETHEREUM)) {
                ethereumKey = WalletCrypto.ethereumKey(seed, index);
                solanaKey = null;
                address = WalletCrypto.address(ethereumKey);
            } else {
                ethereumKey = null;
                solanaKey = WalletCrypto.solanaKey(seed, index);
                address = WalletCrypto.base58Encode(WalletCrypto.ed25519PublicKey(solanaKey));
            }
        }
    }

    static final class User {
        final byte[] seed = new byte[64];
        final BigInteger signerKey;
        final Map<String, Wallet> wallets = new LinkedHashMap<>();

        User() {
            RANDOM.nextBytes(seed);
            byte[] k = new byte[32];
            RANDOM.nextBytes(k);
            signerKey = WalletCrypto.bip32PrivateKey(k); // the master key of a random seed: a random key
        }

        Wallet find(String chain, int index) {
            for (Wallet w : wallets.values()) if (w.chain.equals(chain) && w.index == index) return w;
            return null;
        }

        /** The wallet with this address (Ethereum addresses compared without case). */
        Wallet byAddress(String address) {
            for (Wallet w : wallets.values()) {
                if (w.address.equals(address) || (w.chain.equals(ETHEREUM) && w.address.equalsIgnoreCase(address))) return w;
            }
            throw new IframeError("wallet_not_found", "The user has no wallet " + address + " in this iframe");
        }
    }

    /** The reply JSON for one request JSON, or null when it has no id to answer to. */
    static synchronized String answer(String requestJson) {
        String id, event;
        JSONObject data;
        try {
            JSONObject request = new JSONObject(requestJson);
            if (request.isNull("id")) return null;
            id = request.get("id").toString();
            event = request.has("event") ? request.getString("event") : request.optString("type");
            data = request.optJSONObject("data");
        } catch (JSONException e) {
            return null;
        }
        try {
            JSONObject reply = new JSONObject().put("id", id).put("event", event);
            JSONObject body = handle(event, data == null ? new JSONObject() : data);
            if (body != null) reply.put("data", body);
            return reply.toString();
        } catch (IframeError e) {
            return errorReply(id, event, e.type, e.getMessage());
        } catch (JSONException | IllegalArgumentException | ClassCastException e) {
            return errorReply(id, event, "invalid_request", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            return errorReply(id, event, "internal_failure", e.toString());
        }
    }

    private static String errorReply(String id, String event, String type, String message) {
        try {
            return new JSONObject().put("id", id).put("event", event)
                    .put("error", new JSONObject().put("type", type).put("message", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject handle(String event, JSONObject data) throws JSONException {
        switch (event) {
            case "lanvira:iframe:ready":
                return null;
            case "lanvira:wallet:create":
                return new JSONObject().put("address", create(data, ETHEREUM, null, 0).address);
            case "lanvira:solana-wallet:create":
                return new JSONObject().put("publicKey", create(data, SOLANA, null, 0).address);
            case "lanvira:wallet:create-additional": {
                Wallet primary = user(data).byAddress(data.getString("primaryWalletAddress"));
                Wallet created = create(data, primary.chain, primary, data.getInt("hdWalletIndex"));
                return new JSONObject().put("address", created.address);
            }
            case "lanvira:wallets:connect": {
                String entropyId = data.getString("entropyId");
                Wallet w = user(data).byAddress(entropyId);
                String chain = data.optString("chainType", w.chain);
                if (!chain.equals(w.chain)) throw new IframeError("wallet_not_found", "No " + chain + " wallet " + entropyId);
                return new JSONObject().put("entropyId", entropyId);
            }
            case "lanvira:wallets:recover": {
                String entropyId = data.getString("entropyId");
                user(data).byAddress(entropyId);
                return new JSONObject().put("entropyId", entropyId);
            }
            case "lanvira:wallets:rpc":
                return rpc(data);
            case "lanvira:user-signer:sign": {
                byte[] bytes = Base64.getDecoder().decode(data.getString("data"));
                byte[] signature = WalletCrypto.sign(user(data).signerKey, WalletCrypto.keccak256(bytes));
                return new JSONObject().put("signature", Base64.getEncoder().encodeToString(signature));
            }
            default:
                throw new IframeError("unsupported_event", "Unsupported event: " + event);
        }
    }

    /** The user of data.accessToken: the "sub" of its JWT payload (new: its signer is registered with the API). */
    private static User user(JSONObject data) {
        String token = data.optString("accessToken");
        String[] parts = token.split("\\.");
        String sub = null;
        try {
            if (parts.length == 3) {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                sub = new JSONObject(payload).optString("sub", null);
            }
        } catch (JSONException | IllegalArgumentException ignored) {
            // falls through to the error below
        }
        if (sub == null || sub.isEmpty()) throw new IframeError("invalid_access_token", "The access token names no user");
        User user = USERS.get(sub);
        if (user == null) {
            user = new User();
            ApiStandIn target = api;
            if (target != null) { // the API checks server-wallet requests against the user signer's address
                try {
                    target.registerUserSigner(token, WalletCrypto.address(user.signerKey));
                } catch (IllegalArgumentException e) {
                    throw new IframeError("invalid_access_token", String.valueOf(e.getMessage()));
                }
            }
            USERS.put(sub, user);
        }
        return user;
    }

    /** Derives the wallet (chain, index) from the user's seed, registers it with the API, keeps it. */
    private static Wallet create(JSONObject data, String chain, Wallet primary, int index) {
        User user = user(data);
        if (index < 0) throw new IframeError("invalid_request", "hdWalletIndex must not be negative");
        if (user.find(chain, index) != null) {
            throw new IframeError("wallet_already_exists", "The user already has " + chain + " wallet " + index);
        }
        Wallet w = new Wallet(user.seed, chain, index);
        ApiStandIn target = api;
        if (target != null) {
            try {
                target.registerWallet(data.optString("accessToken"), chain, w.address, index);
            } catch (IllegalArgumentException e) {
                throw new IframeError("invalid_access_token", String.valueOf(e.getMessage()));
            }
        }
        user.wallets.put(w.address, w);
        return w;
    }

    private static JSONObject rpc(JSONObject data) throws JSONException {
        User user = user(data);
        Wallet entropy = user.byAddress(data.getString("entropyId"));
        String chain = data.optString("chainType", entropy.chain);
        int index = data.optInt("hdWalletIndex", 0);
        Wallet w = user.find(chain, index);
        if (w == null) throw new IframeError("wallet_not_found", "The user has no " + chain + " wallet " + index);
        Object requestValue = data.get("request");
        JSONObject request = requestValue instanceof JSONObject ? (JSONObject) requestValue : new JSONObject(requestValue.toString());
        JSONObject response = new JSONObject();
        if (w.chain.equals(SOLANA)) {
            String method = request.optString("method", "signMessage");
            if (!method.equals("signMessage")) throw new IframeError("unsupported_method", "Unsupported method: " + method);
            JSONObject params = request.optJSONObject("params");
            String message = request.has("message") ? request.getString("message")
                    : params != null ? params.getString("message") : null;
            if (message == null) throw new IframeError("invalid_request", "signMessage needs a base64 message");
            byte[] signature = WalletCrypto.ed25519Sign(w.solanaKey, Base64.getDecoder().decode(message));
            response.put("method", "signMessage")
                    .put("data", new JSONObject().put("signature", Base64.getEncoder().encodeToString(signature)));
        } else {
            String method = request.getString("method");
            Object paramsValue = request.opt("params");
            JSONArray params = paramsValue instanceof JSONArray ? (JSONArray) paramsValue
                    : paramsValue == null || paramsValue == JSONObject.NULL ? new JSONArray() : new JSONArray(paramsValue.toString());
            response.put("method", method).put("data", ethereumRpc(w.ethereumKey, method, params));
        }
        return new JSONObject().put("address", w.address).put("response", response);
    }

    private static String ethereumRpc(BigInteger key, String method, JSONArray params) throws JSONException {
        switch (method) {
            case "personal_sign":
                byte[] message = WalletCrypto.messageBytes(params.getString(0));
                return WalletCrypto.toHex(WalletCrypto.sign(key, WalletCrypto.personalMessageHash(message)));
            case "eth_sign":
                return WalletCrypto.toHex(WalletCrypto.sign(key, hash32(params.opt(1))));
            case "secp256k1_sign":
                return WalletCrypto.toHex(WalletCrypto.sign(key, hash32(params.opt(0))));
            case "eth_signTypedData_v4":
                return WalletCrypto.toHex(WalletCrypto.sign(key, WalletCrypto.typedDataHash(params.get(1))));
            case "eth_signTransaction":
                return WalletCrypto.toHex(WalletCrypto.signTransaction(key, transaction(params.get(0))));
            case "eth_sendTransaction":
                // Returns the hash of the signed transaction without sending it anywhere, whereas
                // Ethereum's eth_sendTransaction submits the transaction to the network.
                return WalletCrypto.toHex(WalletCrypto.keccak256(WalletCrypto.signTransaction(key, transaction(params.get(0)))));
            default:
                throw new IframeError("unsupported_method", "Unsupported method: " + method);
        }
    }

    private static byte[] hash32(Object value) {
        if (!(value instanceof String) || !WalletCrypto.isHexBytes((String) value) || ((String) value).length() != 66) {
            throw new IframeError("invalid_params", "Expected a 0x-prefixed 32-byte hash, got " + value);
        }
        return WalletCrypto.fromHex((String) value);
    }

    private static JSONObject transaction(Object value) throws JSONException {
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString());
    }
}
