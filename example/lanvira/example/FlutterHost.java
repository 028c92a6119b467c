/*
 * Drives the plugin from the JVM side as a Flutter app would, under Robolectric. The constructor
 * points the plugin at the API's base URL, attaches it to an in-process messenger, answers the
 * plugin's own method-channel calls with customToken, and appends every event-channel item to
 * events. call hands one MethodCall to the plugin, then pumps the main looper until the Reply
 * records success, error or notImplemented, or until 90 seconds pass. arguments and plain turn
 * JSON text into nested maps and lists. close detaches the plugin, stops the API and resets the
 * iframe WebView state.
 */
package lanvira.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import plugin.LanviraPlugin;
import plugin.PluginState;
import standin.api.ApiStandIn;
import standin.iframe.IframeStandInWebView;

/**
 * Plays the Flutter host and the Dart side for the plugin, under Robolectric: it attaches the
 * plugin to the in-process channels, starts the API and iframe stand-ins, listens to the auth
 * state and sends method calls as Dart does, pumping the main looper until each reply.
 */
public final class FlutterHost {
    public final ApiStandIn api;
    public final List<Object> events = new ArrayList<>();
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final LanviraPlugin plugin = new LanviraPlugin();
    private final FlutterPlugin.FlutterPluginBinding binding;
    /** What Dart answers when the plugin asks for the custom access token. */
    public String customToken;

    public FlutterHost() {
        this(ApiStandIn.start());
    }

    /** A host on an API stand-in that is already running, as after an app restart. */
    public FlutterHost(ApiStandIn api) {
        this.api = api;
        // Set before the plugin is attached below, so anything read during attach already sees
        // this API's URL.
        System.setProperty("lanvira.apiBaseUrl", api.baseUrl());
        IframeStandInWebView.setApi(api);
        binding = new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        plugin.onAttachedToEngine(binding);
        // The lambda reads customToken when each call arrives, so changing the field later changes
        // the answers that follow.
        messenger.setDartHandler(LanviraPlugin.METHOD_CHANNEL, (call, result) -> result.success(customToken));
        // Items are appended in arrival order and this list is never cleared, so readers such as
        // printEvents can track their position by index.
        messenger.listen(LanviraPlugin.EVENT_CHANNEL, null, events::add);
    }

    /** Sends one call as Dart does and waits for its reply: success VALUE, error CODE MESSAGE or notImplemented. */
    public Reply call(String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        messenger.callPlatform(LanviraPlugin.METHOD_CHANNEL, new MethodCall(method, arguments), reply);
        // Polls until one of the Result methods sets kind. After 90 seconds it gives up and
        // returns a Reply whose kind is still null, which prints as "no reply".
        long deadline = System.currentTimeMillis() + 90_000;
        while (reply.kind == null && System.currentTimeMillis() < deadline) {
            pump();
        }
        // One more pump lets main-looper work queued around the reply run before the caller reads
        // events.
        pump();
        return reply;
    }

    /** Runs what is due on the main looper, then lets the other threads work a little. */
    public void pump() {
        // idle runs every main-looper task already due. Background threads make progress during
        // the 5 ms sleep.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Detaches the plugin and forgets the SDK client, as when the app's process ends. */
    public void detach() {
        plugin.onDetachedFromEngine(binding);
        // Clearing the flag makes the next host set up the SDK client again, as a fresh process
        // would.
        PluginState.initialized = false;
    }

    public void close() {
        detach();
        api.stop();
        IframeStandInWebView.reset();
    }

    /** A reply to one call. */
    public static final class Reply implements MethodChannel.Result {
        /**
         * Declared volatile because the reply can arrive on another thread while call polls kind.
         * The other fields are written before kind, so they are visible once kind reads non-null.
         */
        public volatile String kind;
        public Object value;
        public String code;
        public String message;

        @Override
        public void success(Object result) {
            value = result;
            kind = "success";
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
            message = errorMessage;
            kind = "error";
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
        }

        @Override
        public String toString() {
            if (kind == null) {
                return "no reply";
            }
            switch (kind) {
                case "success":
                    return "success " + value;
                case "error":
                    return "error " + code + " " + message;
                default:
                    return kind;
            }
        }
    }

    /** Reads call arguments from JSON into the maps and lists Dart's codec delivers. */
    public static Map<String, Object> arguments(String json) throws JSONException {
        // LinkedHashMap keeps the JSON keys in order. Null or blank text yields an empty map,
        // never null.
        Map<String, Object> map = new LinkedHashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.get(key)));
        }
        return map;
    }

    /**
     * Works recursively: JSONObject.NULL becomes null, objects become maps through arguments,
     * arrays become lists, and other values pass through as org.json parsed them. For example,
     * [1,{"a":null}] becomes a list holding 1 and a map with a mapped to null.
     */
    private static Object plain(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return arguments(value.toString());
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
