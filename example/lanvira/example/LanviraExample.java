/*
 * Reads the calls file named by the calls system property, or example/calls.txt, and plays each
 * line against one FlutterHost. For each call it first prints the events that arrived during the
 * call, then the call's reply. The wallets map carries the last created address from a create
 * method's reply into later placeholders, and printed counts the events already shown so each one
 * prints once. After the last line it pumps twenty more times to flush late events, and it always
 * closes the host.
 */
package lanvira.example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.iframe.IframeStandInWebView;

/**
 * Runs a calls file against the plugin, one line per call: METHOD {JSON arguments}. A {code} in
 * a line takes the code the API stand-in last sent to the line's email or phoneNumber;
 * {ethereumWallet} and {solanaWallet} take the address of the last wallet of that chain created;
 * "customToken VALUE" sets what Dart answers when the plugin asks for the custom access token;
 * "walletMode MODE" sets the wallet mode of the API stand-in's app config; '#' starts a comment.
 * Prints one line per reply and one per auth-state event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IframeStandInWebView.class)
public class LanviraExample {
    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")));
        FlutterHost host = new FlutterHost();
        Map<String, String> wallets = new HashMap<>();
        // Seeded with empty strings so a placeholder used before any wallet exists becomes an
        // empty address; replace would throw on a null replacement. The keys also name the only
        // methods whose replies are recorded.
        wallets.put("createEthereumWallet", "");
        wallets.put("createSolanaWallet", "");
        int printed = 0;
        try {
            for (String raw : lines) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Splits only at the first run of whitespace, so the JSON after the method name
                // may itself contain spaces. For example, 'm {"x": 1}' gives m and '{"x": 1}'.
                String[] parts = line.split("\\s+", 2);
                String rest = parts.length > 1 ? parts[1] : "";
                if (parts[0].equals("customToken")) {
                    host.customToken = rest;
                    continue;
                }
                if (parts[0].equals("walletMode")) {
                    host.api.setWalletMode(rest);
                    continue;
                }
                // Placeholders are replaced in the raw text before parsing, so they must sit
                // inside JSON quotes to produce string values.
                Map<String, Object> arguments = FlutterHost.arguments(
                        rest.replace("{ethereumWallet}", wallets.get("createEthereumWallet"))
                                .replace("{solanaWallet}", wallets.get("createSolanaWallet")));
                // Only a value of exactly "{code}" is replaced. The lookup uses email when that
                // key is present and phoneNumber otherwise, and String.valueOf turns a missing
                // address into "null".
                if ("{code}".equals(arguments.get("code"))) {
                    Object address = arguments.containsKey("email") ? arguments.get("email") : arguments.get("phoneNumber");
                    arguments.put("code", host.api.lastCode(String.valueOf(address)));
                }
                FlutterHost.Reply reply = host.call(parts[0], arguments);
                // Only a map reply to one of the two create methods updates the stored address;
                // error replies leave the previous address in place.
                if (reply.value instanceof Map && wallets.containsKey(parts[0])) {
                    wallets.put(parts[0], String.valueOf(((Map<?, ?>) reply.value).get("address")));
                }
                printed = printEvents(host, printed);
                System.out.println(parts[0] + " -> " + reply);
            }
            // Each pump sleeps at least 5 ms, so twenty pumps give background work about a tenth
            // of a second to post trailing events.
            for (int i = 0; i < 20; i++) {
                host.pump();
            }
            printEvents(host, printed);
        } finally {
            host.close();
        }
    }

    /**
     * Prints the events from index printed onward and returns the new size, which the caller
     * passes back on the next call.
     */
    private static int printEvents(FlutterHost host, int printed) {
        List<Object> events = host.events;
        for (int i = printed; i < events.size(); i++) {
            System.out.println("event " + events.get(i));
        }
        return events.size();
    }
}
