/*
 * Base for the wallet-method tests. Before each test it starts a fresh host, optionally sets the
 * wallet mode on host.api, and signs a user in by email. Each test then creates wallets through
 * the plugin and checks addresses and signatures with WalletCrypto, independently of the plugin.
 * The sign-in replies are not asserted, so a broken sign-in surfaces as a failure in the test that
 * follows. Subclasses such as ServerWalletJobsTest override walletMode and inherit every test
 * here.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import lanvira.example.FlutterHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.iframe.IframeStandInWebView;
import standin.iframe.WalletCrypto;

/** The wallet jobs over the plugin's channel, with the wallets' keys in the iframe. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IframeStandInWebView.class)
public class WalletJobsTest {
    /**
     * Package-private so subclasses can make calls and reach host.api.
     */
    FlutterHost host;

    /** The wallet mode of the app config; null leaves the API stand-in's default, the iframe. */
    String walletMode() {
        return null;
    }

    @Before
    public void signIn() {
        host = new FlutterHost();
        // Set before initializeLanvira, so the mode is in place for every request the plugin makes
        // after it.
        if (walletMode() != null) {
            host.api.setWalletMode(walletMode());
        }
        host.call("initializeLanvira", args("appId", "app-1", "appClientId", "client-1", "shouldInitializeCustomAuth", false));
        host.call("awaitReady", args());
        host.call("emailSendCode", args("email", "ada@example.com"));
        host.call("emailLoginWithCode", args("email", "ada@example.com", "code", host.api.lastCode("ada@example.com")));
    }

    @After
    public void stop() {
        host.close();
    }

    /**
     * Same pairing as in AuthJobsTest: alternating key and value, with an odd count or a
     * non-String key throwing.
     */
    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    String createWallet(String method) {
        FlutterHost.Reply reply = host.call(method, args());
        // The reply's own text is the failure message, so a refused creation reports its code and
        // message.
        assertEquals(reply.toString(), "success", reply.kind);
        return (String) ((Map<?, ?>) reply.value).get("address");
    }

    @Test
    public void createsAnEthereumWallet() {
        String address = createWallet("createEthereumWallet");
        // The address must already be in the form toChecksumAddress gives, so the mixed-case
        // encoding is checked and not only the hex digits.
        assertEquals(WalletCrypto.toChecksumAddress(address), address);
    }

    @Test
    public void createsASolanaWallet() {
        String address = createWallet("createSolanaWallet");
        // A Solana address is the base58 form of a 32-byte Ed25519 public key.
        assertEquals(32, WalletCrypto.base58Decode(address).length);
    }

    @Test
    public void personalSignRecoversToTheWallet() {
        String address = createWallet("createEthereumWallet");
        FlutterHost.Reply reply = host.call("ethSendRpcRequest",
                args("walletAddress", address, "method", "personal_sign", "params", Arrays.asList("Hello Lanvira", address)));
        String signature = (String) ((Map<?, ?>) reply.value).get("data");
        // Recovering the signer from the message and signature checks the wallet's own key signed
        // it without knowing that key; case is ignored because only the checksum casing may
        // differ.
        assertEquals(address.toLowerCase(), WalletCrypto.recoverPersonalSignAddress("Hello Lanvira", signature).toLowerCase());
    }

    @Test
    public void solanaSignatureVerifiesWithTheWalletKey() {
        String address = createWallet("createSolanaWallet");
        // The message crosses the channel as base64, and the signature comes back as base64.
        String message = Base64.getEncoder().encodeToString("Hello Lanvira".getBytes(StandardCharsets.UTF_8));
        FlutterHost.Reply reply = host.call("solanaSignMessage", args("message", message, "walletAddress", address));
        byte[] signature = Base64.getDecoder().decode((String) reply.value);
        assertTrue(WalletCrypto.verifyEd25519(address, "Hello Lanvira".getBytes(StandardCharsets.UTF_8), signature));
    }

    @Test
    public void walletCallsAreRefusedWhereTheyCannotBeServed() {
        String address = createWallet("createEthereumWallet");
        // 0x…01 is not a wallet of this user, so the call fails before any signing.
        assertEquals("WALLET_NOT_FOUND", host.call("ethSendRpcRequest",
                args("walletAddress", "0x0000000000000000000000000000000000000001", "method", "personal_sign",
                        "params", Arrays.asList("hi", address))).code);
        // The user already has an Ethereum wallet, so a second one is refused, and the message
        // names the allowAdditional option.
        FlutterHost.Reply second = host.call("createEthereumWallet", args());
        assertEquals("WALLET_CREATION_ERROR", second.code);
        assertTrue(second.message.contains("allowAdditional"));
        // An unknown method and eth_sign, on the user's own wallet, are both refused as failed RPC
        // requests.
        assertEquals("RPC_REQUEST_FAILED", host.call("ethSendRpcRequest",
                args("walletAddress", address, "method", "eth_unknownMethod", "params", Arrays.asList())).code);
        assertEquals("RPC_REQUEST_FAILED", host.call("ethSendRpcRequest",
                args("walletAddress", address, "method", "eth_sign", "params", Arrays.asList(address, "0x1234"))).code);
        // After logout the session is gone, so wallet creation reports the user as not
        // authenticated.
        host.call("logout", args());
        assertEquals("USER_NOT_AUTHENTICATED", host.call("createSolanaWallet", args()).code);
    }
}
