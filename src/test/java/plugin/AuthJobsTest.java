/*
 * Drives the sign-in methods by name through a FlutterHost with a map of arguments, as the Dart
 * side calls them, and checks each reply's text, kind, error code or value. Every test first goes
 * through initialize, which must succeed and then get a "success null" from awaitReady before any
 * auth call. Streamed events are read from host.events only after host.pump(), and only the newest
 * one's type is checked. Login codes are never guessed; each login uses the code that host.api
 * last recorded for that address.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lanvira.example.FlutterHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import standin.iframe.IframeStandInWebView;

/** The auth jobs, called over the plugin's channel as Dart calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IframeStandInWebView.class)
public class AuthJobsTest {
    /**
     * The restore and offline tests replace this mid-test with a new host on the same api, so
     * stop() closes whichever host is current.
     */
    private FlutterHost host;

    @Before
    public void start() {
        host = new FlutterHost();
    }

    @After
    public void stop() {
        host.close();
    }

    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Both replies are compared as whole strings, so any other success message or a failed
     * awaitReady stops the test here, before its own checks.
     */
    private void initialize(boolean customAuth) {
        FlutterHost.Reply reply = host.call("initializeLanvira",
                args("appId", "app-1", "appClientId", "client-1", "shouldInitializeCustomAuth", customAuth));
        assertEquals("success Lanvira initialized successfully", reply.toString());
        assertEquals("success null", host.call("awaitReady", args()).toString());
    }

    /**
     * get(size - 1) throws on an empty list, so this must follow a pump after a call that emitted
     * an event; a missing type reads as "null".
     */
    private String lastEventType() {
        List<Object> events = host.events;
        return String.valueOf(((Map<?, ?>) events.get(events.size() - 1)).get("type"));
    }

    /**
     * The casts are unchecked. A value that is not a map fails with ClassCastException, and a null
     * value or a missing linkedAccounts entry fails with NullPointerException at the caller's
     * get(0).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> linkedAccounts(FlutterHost.Reply reply) {
        return (List<Map<String, Object>>) ((Map<String, Object>) reply.value).get("linkedAccounts");
    }

    /**
     * The code comes from host.api.lastCode for the same address right after it was sent, so a
     * failed login here points at the plugin, not at the code.
     */
    private FlutterHost.Reply emailLogin(String email) {
        assertEquals("success true", host.call("emailSendCode", args("email", email)).toString());
        return host.call("emailLoginWithCode", args("email", email, "code", host.api.lastCode(email)));
    }

    @Test
    public void initializeAnswersReadyAndSignalsUnauthenticated() {
        initialize(false);
        host.pump();
        assertEquals("Unauthenticated", lastEventType());
    }

    @Test
    public void emailCodeSignsTheUserIn() {
        initialize(false);
        FlutterHost.Reply reply = emailLogin("ada@example.com");
        assertEquals("success", reply.kind);
        assertEquals("ada@example.com", linkedAccounts(reply).get(0).get("emailAddress"));
        host.pump();
        assertEquals("Authenticated", lastEventType());
    }

    @Test
    public void smsCodeSignsTheUserIn() {
        initialize(false);
        assertEquals("success true", host.call("smsSendCode", args("phoneNumber", "+15551234567")).toString());
        FlutterHost.Reply reply = host.call("smsLoginWithCode",
                args("phoneNumber", "+15551234567", "code", host.api.lastCode("+15551234567")));
        assertEquals("+15551234567", linkedAccounts(reply).get(0).get("phoneNumber"));
    }

    @Test
    public void customTokenFromDartSignsTheUserIn() {
        host.customToken = "custom-user-42";
        initialize(true);
        FlutterHost.Reply reply = host.call("loginWithCustomAccessToken", args());
        assertEquals("custom-user-42", linkedAccounts(reply).get(0).get("customUserId"));
    }

    @Test
    public void userDataAndAccessTokenOfTheSignedInUser() {
        initialize(false);
        String userId = (String) ((Map<?, ?>) emailLogin("ada@example.com").value).get("id");
        assertEquals(userId, ((Map<?, ?>) host.call("getUserData", args()).value).get("id"));
        String token = (String) host.call("getAccessToken", args()).value;
        // A JWT has three dot-separated parts; the dot is escaped because split takes a regular
        // expression.
        assertEquals(3, token.split("\\.").length);
        // An hour before expiry the token is not refreshed.
        assertEquals(token, host.call("getAccessToken", args()).value);
    }

    @Test
    public void accessTokenIsRefreshedWithinAMinuteOfExpiry() {
        host.api.setAccessTokenTtlSeconds(30);
        initialize(false);
        emailLogin("ada@example.com");
        String first = (String) host.call("getAccessToken", args()).value;
        String second = (String) host.call("getAccessToken", args()).value;
        assertNotEquals(first, second);
    }

    @Test
    public void logoutEndsTheSession() {
        initialize(false);
        emailLogin("ada@example.com");
        assertEquals("success true", host.call("logout", args()).toString());
        host.pump();
        assertEquals("Unauthenticated", lastEventType());
        // After logout, the user calls report USER_NOT_FOUND, the same as before any sign-in.
        assertEquals("USER_NOT_FOUND", host.call("getUserData", args()).code);
    }

    @Test
    public void storedSessionIsRestoredByANewClient() {
        initialize(false);
        String userId = (String) ((Map<?, ?>) emailLogin("ada@example.com").value).get("id");
        // detach() rather than close(), then a new host on the same host.api. The API keeps the
        // user and session, so the new client can only reach the user through the session the
        // first one stored.
        host.detach();
        host = new FlutterHost(host.api);
        initialize(false);
        assertEquals(userId, ((Map<?, ?>) host.call("getUserData", args()).value).get("id"));
    }

    @Test
    public void startedOfflineTheSessionIsKeptAndWalletsWorkOnceOnline() {
        initialize(false);
        String userId = (String) ((Map<?, ?>) emailLogin("ada@example.com").value).get("id");
        host.detach();
        // The active network is saved before it is cleared so it can be put back later. With none
        // active, the new host starts offline.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        NetworkInfo online = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        host = new FlutterHost(host.api);
        initialize(false);
        host.pump();
        // Offline, the newest event must be NotReady rather than Unauthenticated, which is how the
        // test shows the stored session was not dropped.
        assertEquals("NotReady", lastEventType());
        // Offline past the web view's 15 s readiness limit.
        for (long end = System.currentTimeMillis() + 16_000; System.currentTimeMillis() < end; ) {
            // Pumps in a busy loop for 16 s of wall-clock time rather than sleeping, so whatever
            // pump() drives keeps running while the time passes.
            host.pump();
        }
        // The network is put back and every registered NetworkCallback is told by hand that a
        // network is available, so code waiting for connectivity hears of it.
        connectivity.setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // At most 2000 pumps, stopping as soon as the newest event is Authenticated. If it never
        // comes, the loop ends and the checks below fail instead of hanging.
        for (int i = 0; i < 2000 && !"Authenticated".equals(lastEventType()); i++) {
            host.pump();
        }
        assertEquals(userId, ((Map<?, ?>) host.call("getUserData", args()).value).get("id"));
        assertEquals("success", host.call("createEthereumWallet", args()).kind);
    }

    @Test
    public void argumentsAndSessionAreChecked() {
        initialize(false);
        assertEquals("INVALID_ARGUMENT", host.call("emailSendCode", args("email", "")).code);
        // The same digits were accepted with a leading + in smsCodeSignsTheUserIn, so the missing
        // + alone is what is refused.
        assertEquals("INVALID_PHONE_FORMAT", host.call("smsSendCode", args("phoneNumber", "5551234567")).code);
        // No code argument at all, as opposed to a wrong code below.
        assertEquals("INVALID_ARGUMENT", host.call("emailLoginWithCode", args("email", "ada@example.com")).code);
        assertEquals("USER_NOT_FOUND", host.call("getUserData", args()).code);
        assertEquals("USER_NOT_FOUND", host.call("getAccessToken", args()).code);
        host.call("emailSendCode", args("email", "ada@example.com"));
        // A code is sent first so that one is pending; "wrong" differs from it and is refused.
        assertEquals("LOGIN_ERROR", host.call("emailLoginWithCode", args("email", "ada@example.com", "code", "wrong")).code);
        // A method name the plugin does not know gets a notImplemented reply, not an error code.
        assertTrue(host.call("unknownMethod", args()).kind.equals("notImplemented"));
    }
}
