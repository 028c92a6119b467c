// Stand-in for the Lanvira REST API (sign-in and wallet service), used by the tests and the example.
// A small in-process HTTP server on a free loopback port; see CONTRACT.md section A. In the
// server-wallet mode it also holds the wallets' keys itself and signs with them (WalletCrypto).
package standin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import standin.iframe.WalletCrypto;

public final class ApiStandIn {
    private static final String PREFIX = "/api/v1/";
    private static final Base64.Encoder B64URL = Base64.getUrlEncoder().withoutPadding();

    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private HttpServer server;

    // All state below is guarded by "this".
    private String walletMode = "legacy-embedded-wallets-only";
    private long accessTokenTtlSeconds = 3600;
    private final Map<String, String> pendingCodes = new HashMap<>(); // address -> unused code
    private final Map<String, String> lastCodes = new HashMap<>();    // address -> last code sent
    private final Map<String, User> usersByLogin = new HashMap<>();   // "email:a@b.co" etc. -> user
    private final Map<String, Session> sessionsByRefresh = new HashMap<>();
    private final Map<String, User> usersByAccessToken = new HashMap<>();
    private final Map<String, ServerWallet> serverWallets = new HashMap<>(); // wallet id -> wallet

    private static final class User {
        final String id = "did:lanvira:" + UUID.randomUUID().toString().replace("-", "");
        final long createdAt = now();
        final List<JSONObject> linkedAccounts = new ArrayList<>();
        String signerAddress; // the user signer's address, registered by the iframe stand-in
    }

    /** A server wallet: the API holds its key (secp256k1 for ethereum, Ed25519 for solana). */
    private static final class ServerWallet {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final User user;
        final String chainType, address;
        final BigInteger ethereumKey;
        final byte[] solanaKey;

        ServerWallet(User user, String chainType, byte[] seed) {
            this.user = user;
            this.chainType = chainType;
            boolean ethereum = chainType.equals("ethereum");
            ethereumKey = ethereum ? WalletCrypto.bip32PrivateKey(seed) : null; // a random seed's master key
            solanaKey = ethereum ? null : Arrays.copyOf(seed, 32);
            address = ethereum ? WalletCrypto.address(ethereumKey)
                    : WalletCrypto.base58Encode(WalletCrypto.ed25519PublicKey(solanaKey));
        }
    }

    private static final class Session {
        final String id = UUID.randomUUID().toString();
        final User user;
        Session(User user) { this.user = user; }
    }

    /** Signals an error answer: status and message. */
    private static final class ApiError extends Exception {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    public static ApiStandIn start() {
        ApiStandIn api = new ApiStandIn();
        try {
            api.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in", e);
        }
        api.random.nextBytes(api.signingKey);
        api.server.createContext("/", api::handle);
        api.server.start(); // default executor: requests run on the server's own thread only
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0); // closes the socket and joins the server's thread
    }

    public synchronized void setWalletMode(String mode) { walletMode = mode; }

    public synchronized void setAccessTokenTtlSeconds(long seconds) { accessTokenTtlSeconds = seconds; }

    public synchronized String lastCode(String address) { return lastCodes.get(address); }

    public synchronized void registerWallet(String accessToken, String chainType, String address, int walletIndex) {
        User user = usersByAccessToken.get(accessToken);
        if (user == null) throw new IllegalArgumentException("401: unknown access token");
        long t = now();
        JSONObject w = new JSONObject();
        put(w, "type", "wallet");
        put(w, "id", JSONObject.NULL);
        put(w, "address", address);
        put(w, "chain_type", chainType);
        put(w, "chain_id", "ethereum".equals(chainType) ? "1" : JSONObject.NULL);
        put(w, "wallet_index", walletIndex);
        put(w, "wallet_client_type", "lanvira");
        put(w, "connector_type", "embedded");
        put(w, "recovery_method", "lanvira");
        put(w, "imported", false);
        put(w, "wallet_version", JSONObject.NULL);
        verified(w, t);
        user.linkedAccounts.add(w);
    }

    /** In-process hook: the iframe stand-in tells the address of the user signer it made for this user. */
    public synchronized void registerUserSigner(String accessToken, String signerAddress) {
        User user = usersByAccessToken.get(accessToken);
        if (user == null) throw new IllegalArgumentException("401: unknown access token");
        user.signerAddress = signerAddress;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) throw new ApiError(404, "Not found");
            body = route(ex.getRequestMethod(), path.substring(PREFIX.length()), ex).toString();
        } catch (ApiError e) {
            status = e.status;
            body = error(e.getMessage());
        } catch (JSONException e) {
            status = 400;
            body = error("Invalid JSON body");
        } catch (IllegalArgumentException e) { // bad hex, base64 or number in a wallet request
            status = 400;
            body = error("Invalid request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject route(String method, String path, HttpExchange ex) throws IOException, ApiError, JSONException {
        if (method.equals("GET") && path.startsWith("apps/") && path.length() > 5) {
            return appConfig(path.substring(5));
        }
        if (!method.equals("POST")) throw new ApiError(404, "Not found");
        String appId = ex.getRequestHeaders().getFirst("lanvira-app-id");
        switch (path) {
            case "passwordless/init": return sendCode(required(body(ex), "email"));
            case "passwordless_sms/init": return sendCode(required(body(ex), "phoneNumber"));
            case "passwordless/authenticate": return verifyCode(body(ex), "email", "email", appId);
            case "passwordless_sms/authenticate": return verifyCode(body(ex), "phoneNumber", "phone", appId);
            case "custom_jwt_account/authenticate": return customToken(body(ex).optString("token", ""), appId);
            case "sessions": return refresh(body(ex).optString("refresh_token", ""), appId);
            case "analytics_events/client_id": return object("client_id", UUID.randomUUID().toString());
            case "wallets": {
                byte[] raw = ex.getRequestBody().readAllBytes();
                return createServerWallet(authorised(ex, raw), json(raw).optString("chain_type", ""));
            }
            default:
                if (path.startsWith("wallets/") && path.endsWith("/rpc")) {
                    byte[] raw = ex.getRequestBody().readAllBytes();
                    return walletRpc(authorised(ex, raw), path.substring(8, path.length() - 4), json(raw));
                }
                throw new ApiError(404, "Not found");
        }
    }

    private static JSONObject json(byte[] raw) throws JSONException {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /** The user of the bearer token, once the user signer's signature over keccak256(body) checks out. */
    private synchronized User authorised(HttpExchange ex, byte[] body) throws ApiError {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? usersByAccessToken.get(auth.substring(7).trim()) : null;
        if (user == null) throw new ApiError(401, "Invalid access token");
        String header = ex.getRequestHeaders().getFirst("lanvira-authorization-signature");
        try {
            if (header != null && user.signerAddress != null && user.signerAddress.equalsIgnoreCase(
                    WalletCrypto.recoverAddress(WalletCrypto.keccak256(body), Base64.getDecoder().decode(header.trim())))) {
                return user;
            }
        } catch (IllegalArgumentException badSignature) {
            // answered below
        }
        throw new ApiError(401, "Invalid authorization signature");
    }

    private static JSONObject body(HttpExchange ex) throws IOException, JSONException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static String required(JSONObject body, String key) throws ApiError {
        String value = body.optString(key, "");
        if (value.isEmpty()) throw new ApiError(400, "Missing " + key);
        return value;
    }

    // ---- endpoints ----

    private synchronized JSONObject appConfig(String appId) {
        JSONObject config = new JSONObject();
        put(config, "mode", walletMode);
        JSONObject app = new JSONObject();
        put(app, "id", appId);
        put(app, "embedded_wallet_config", config);
        return app;
    }

    private synchronized JSONObject sendCode(String address) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(address, code);
        lastCodes.put(address, code);
        return object("success", true);
    }

    private synchronized JSONObject verifyCode(JSONObject body, String key, String type, String appId) throws ApiError {
        String address = body.optString(key, "");
        String code = body.optString("code", "");
        if (address.isEmpty() || code.isEmpty() || !code.equals(pendingCodes.get(address))) {
            throw new ApiError(401, "Invalid code");
        }
        pendingCodes.remove(address);
        JSONObject account = new JSONObject();
        put(account, "type", type);
        put(account, "email".equals(type) ? "address" : "phoneNumber", address);
        return newSession(userFor(type + ":" + address, account), appId);
    }

    private synchronized JSONObject customToken(String token, String appId) throws ApiError {
        if (token.isEmpty()) throw new ApiError(401, "Invalid token");
        String customUserId = token;
        String[] parts = token.split("\\.", -1);
        if (parts.length == 3) {
            JSONObject payload = null;
            try {
                payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException | JSONException notAJwt) {
                // not a JWT after all: the whole string is the user id
            }
            if (payload != null) {
                customUserId = payload.optString("sub", "");
                if (customUserId.isEmpty()) throw new ApiError(401, "Invalid token: no sub");
            }
        }
        JSONObject account = new JSONObject();
        put(account, "type", "custom_auth");
        put(account, "custom_user_id", customUserId);
        return newSession(userFor("custom_auth:" + customUserId, account), appId);
    }

    private synchronized JSONObject refresh(String refreshToken, String appId) throws ApiError {
        Session session = sessionsByRefresh.remove(refreshToken);
        if (session == null) throw new ApiError(401, "Invalid refresh token");
        return authResult(session, appId);
    }

    // ---- server wallets ----

    private synchronized JSONObject createServerWallet(User user, String chainType) throws ApiError {
        if (!chainType.equals("ethereum") && !chainType.equals("solana")) throw new ApiError(400, "Invalid chain_type");
        int index = 0;
        for (ServerWallet w : serverWallets.values()) if (w.user == user && w.chainType.equals(chainType)) index++;
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        ServerWallet wallet = new ServerWallet(user, chainType, seed);
        serverWallets.put(wallet.id, wallet);
        JSONObject account = new JSONObject();
        put(account, "type", "wallet");
        put(account, "id", wallet.id);
        put(account, "address", wallet.address);
        put(account, "chain_type", chainType);
        put(account, "chain_id", chainType.equals("ethereum") ? "1" : JSONObject.NULL);
        put(account, "wallet_index", index);
        put(account, "wallet_client_type", "lanvira");
        put(account, "connector_type", "embedded");
        put(account, "recovery_method", "lanvira");
        put(account, "imported", false);
        put(account, "wallet_version", "lanvira-v2");
        verified(account, now());
        user.linkedAccounts.add(account);
        JSONObject answer = object("id", wallet.id);
        put(answer, "address", wallet.address);
        put(answer, "chain_type", chainType);
        return answer;
    }

    private synchronized JSONObject walletRpc(User user, String walletId, JSONObject body) throws ApiError, JSONException {
        ServerWallet w = serverWallets.get(walletId);
        if (w == null || w.user != user) throw new ApiError(404, "Wallet not found");
        String method = body.optString("method", "");
        JSONObject params = body.optJSONObject("params");
        if (params == null) params = new JSONObject();
        JSONObject data = new JSONObject();
        boolean ethereum = w.ethereumKey != null;
        if (ethereum && method.equals("personal_sign")) {
            String message = params.getString("message");
            byte[] bytes = "hex".equals(params.optString("encoding")) ? WalletCrypto.fromHex(message)
                    : message.getBytes(StandardCharsets.UTF_8);
            put(data, "signature", WalletCrypto.toHex(WalletCrypto.sign(w.ethereumKey, WalletCrypto.personalMessageHash(bytes))));
        } else if (ethereum && method.equals("secp256k1_sign")) {
            byte[] hash = WalletCrypto.fromHex(params.getString("hash"));
            if (hash.length != 32) throw new ApiError(400, "Invalid hash");
            put(data, "signature", WalletCrypto.toHex(WalletCrypto.sign(w.ethereumKey, hash)));
        } else if (ethereum && method.equals("eth_signTypedData_v4")) {
            put(data, "signature", WalletCrypto.toHex(WalletCrypto.sign(w.ethereumKey,
                    WalletCrypto.typedDataHash(params.getJSONObject("typed_data")))));
        } else if (ethereum && method.equals("eth_signTransaction")) {
            put(data, "signed_transaction", WalletCrypto.toHex(
                    WalletCrypto.signWalletApiTransaction(w.ethereumKey, params.getJSONObject("transaction"), null)));
        } else if (ethereum && method.equals("eth_sendTransaction")) {
            String caip2 = body.optString("caip2", "");
            BigInteger chain = caip2.startsWith("eip155:") ? new BigInteger(caip2.substring(7)) : null;
            byte[] raw = WalletCrypto.signWalletApiTransaction(w.ethereumKey, params.getJSONObject("transaction"), chain);
            put(data, "transaction_id", UUID.randomUUID().toString().replace("-", ""));
            put(data, "hash", WalletCrypto.toHex(WalletCrypto.keccak256(raw)));
            put(data, "caip2", caip2);
        } else if (!ethereum && method.equals("signMessage")) {
            byte[] message = Base64.getDecoder().decode(params.getString("message"));
            put(data, "signature", Base64.getEncoder().encodeToString(WalletCrypto.ed25519Sign(w.solanaKey, message)));
        } else {
            throw new ApiError(400, "Unsupported method");
        }
        JSONObject answer = object("method", method);
        put(answer, "data", data);
        return answer;
    }

    // ---- users, sessions, tokens ----

    /** The user owning that login (created with the given linked account on first login). */
    private User userFor(String loginKey, JSONObject account) {
        User user = usersByLogin.get(loginKey);
        if (user == null) {
            user = new User();
            verified(account, user.createdAt);
            user.linkedAccounts.add(account);
            usersByLogin.put(loginKey, user);
        }
        return user;
    }

    private JSONObject newSession(User user, String appId) {
        return authResult(new Session(user), appId);
    }

    /** Issues a fresh access and refresh token for the session and answers the AuthResult. */
    private JSONObject authResult(Session session, String appId) {
        long iat = now();
        JSONObject payload = new JSONObject();
        put(payload, "sid", session.id);
        put(payload, "sub", session.user.id);
        put(payload, "iss", "lanvira.io");
        put(payload, "aud", appId == null || appId.isEmpty() ? "unknown" : appId);
        put(payload, "iat", iat);
        put(payload, "exp", iat + accessTokenTtlSeconds);
        put(payload, "jti", UUID.randomUUID().toString());
        String signingInput = b64("{\"alg\":\"ES256\",\"typ\":\"JWT\"}") + "." + b64(payload.toString());
        // The header names ES256, which the JWT standard signs with ECDSA P-256. Here the third
        // part is an HMAC-SHA256 of the first two under a random key made in start(), and tokens
        // are checked by lookup in usersByAccessToken rather than by signature.
        String accessToken = signingInput + "." + B64URL.encodeToString(hmac(signingInput));
        byte[] refreshBytes = new byte[32];
        random.nextBytes(refreshBytes);
        String refreshToken = B64URL.encodeToString(refreshBytes);
        sessionsByRefresh.put(refreshToken, session);
        usersByAccessToken.put(accessToken, session.user);

        JSONObject user = new JSONObject();
        put(user, "id", session.user.id);
        put(user, "created_at", session.user.createdAt);
        put(user, "linked_accounts", new JSONArray(session.user.linkedAccounts));
        JSONObject result = new JSONObject();
        put(result, "user", user);
        put(result, "token", accessToken);
        put(result, "refresh_token", refreshToken);
        put(result, "identity_token", JSONObject.NULL);
        put(result, "session_update_action", "set");
        return result;
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    private static void verified(JSONObject account, long t) {
        put(account, "verified_at", t);
        put(account, "first_verified_at", t);
        put(account, "latest_verified_at", t);
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject object(String key, Object value) {
        JSONObject o = new JSONObject();
        put(o, key, value);
        return o;
    }

    private static String b64(String s) { return B64URL.encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    private static String error(String message) {
        return object("error", message).toString();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }
}
