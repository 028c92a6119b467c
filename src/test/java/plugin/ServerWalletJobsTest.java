/*
 * Reruns every WalletJobsTest test with the app config's wallet mode set to server wallets, and
 * adds one check. After the signed-in user's registered signer address is replaced, a wallet RPC
 * must be refused as unauthorised. The iframe still signs the request, but its signature no longer
 * recovers to the address the API holds.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import lanvira.example.FlutterHost;
import org.junit.Test;

/** The wallet jobs with server wallets: the API holds the keys; the iframe's user signer authorises each request. */
public class ServerWalletJobsTest extends WalletJobsTest {
    @Override
    String walletMode() {
        return "user-controlled-server-wallets-only";
    }

    @Test
    public void requestWithoutTheUserSignersAuthorisationIsRefused() {
        String address = createWallet("createEthereumWallet");
        String accessToken = (String) host.call("getAccessToken", args()).value;
        // The access token read just above ties this address to the current user, so the request's
        // signature must now recover to 0x…01 to pass.
        host.api.registerUserSigner(accessToken, "0x0000000000000000000000000000000000000001");
        FlutterHost.Reply reply = host.call("ethSendRpcRequest",
                args("walletAddress", address, "method", "personal_sign", "params", Arrays.asList("hi", address)));
        assertEquals("RPC_REQUEST_FAILED", reply.code);
        assertTrue(reply.message, reply.message.contains("Invalid authorization signature"));
    }
}
