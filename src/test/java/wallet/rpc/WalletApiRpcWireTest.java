/*
 * Pins the JSON form of the wallet API's RPC types under kotlinx.serialization's default Json. A
 * request is written as its method name followed by its params, with the encoding as lowercase
 * "hex". A response is read into the subtype chosen by its method field, so the cast to
 * Secp256k1SignResponse only holds because the method is "secp256k1_sign". Called from Java, the
 * serializers come from the Companion objects.
 */
package wallet.rpc;

import static org.junit.Assert.assertEquals;

import app.wallet.ethereum.MessageEncoding;
import app.wallet.ethereum.PersonalSignParams;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The wallet API's RPC requests and responses, keyed by their "method". */
public class WalletApiRpcWireTest {
    @Test
    public void requestIsWrittenUnderItsMethod() {
        KSerializer serializer = WalletApiRpcRequest.Companion.serializer();
        String text = Json.Default.encodeToString(serializer, new PersonalSignRequest(new PersonalSignParams("48656c6c6f", MessageEncoding.HEX)));
        assertEquals("{\"method\":\"personal_sign\",\"params\":{\"message\":\"48656c6c6f\",\"encoding\":\"hex\"}}", text);
    }

    @Test
    public void responseIsReadByItsMethod() {
        Object response = Json.Default.decodeFromString(WalletApiRpcResponse.Companion.serializer(),
                "{\"method\":\"secp256k1_sign\",\"data\":{\"signature\":\"0x01\"}}");
        assertEquals("0x01", ((Secp256k1SignResponse) response).data.signature);
    }
}
