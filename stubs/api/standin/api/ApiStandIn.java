// Stand-in for the Lanvira REST API (sign-in and wallet service), used by the tests and the example.
// A small in-process HTTP server on a free loopback port; see CONTRACT.md section A.
package standin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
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

    private static final class User {
        final String id = "did:lanvira:" + UUID.randomUUID().toString().replace("-", "");
        final long createdAt = now();
        final List<JSONObject> linkedAccounts = new ArrayList<>();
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
            default: throw new ApiError(404, "Not found");
        }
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
