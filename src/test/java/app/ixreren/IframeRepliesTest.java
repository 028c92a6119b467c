/*
 * Decodes sample bridge replies with a Json instance that ignores unknown keys. It checks that the
 * id lands in requestId, that the event string maps to a WebViewRequestType, that a reply without
 * its error is refused, and that a base64 signature decodes to bytes.
 */
package app.ixreren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

/** The iframe's replies as the bridge decodes them. */
public class IframeRepliesTest {
    /**
     * Copies the default configuration with ignoreUnknownKeys turned on, so keys that a reply
     * class does not declare are skipped rather than rejected.
     */
    private static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    });

    private static Object decode(KSerializer serializer, String text) {
        return JSON.decodeFromString(serializer, text);
    }

    @Test
    public void successReplyKeepsItsIdAndData() {
        // The JSON key id fills requestId, and the nested data object fills data.address.
        CreateEthereumWalletResponse reply = (CreateEthereumWalletResponse) decode(CreateEthereumWalletResponse.Companion.serializer(),
                "{\"event\":\"lanvira:wallet:create\",\"id\":\"r1\",\"data\":{\"address\":\"0xabc\"}}");
        assertEquals("r1", reply.requestId);
        assertEquals("0xabc", reply.data.address);
    }

    @Test
    public void errorReplyNamesItsRequestTypeAndError() {
        LanviraIFrameErrorResponse reply = (LanviraIFrameErrorResponse) decode(LanviraIFrameErrorResponse.Companion.serializer(),
                "{\"id\":\"r2\",\"event\":\"lanvira:wallets:rpc\",\"error\":{\"type\":\"unsupported_method\",\"message\":\"no\"}}");
        assertEquals(WebViewRequestType.Rpc, reply.event);
        assertEquals("unsupported_method", reply.error.type);
        assertEquals("no", reply.error.message);
    }

    @Test(expected = MissingFieldException.class)
    public void errorReplyWithoutItsErrorIsRefused() {
        // Without error the reply cannot be built, so decoding throws MissingFieldException even
        // though unknown keys are ignored.
        decode(LanviraIFrameErrorResponse.Companion.serializer(), "{\"id\":\"r2\",\"event\":\"lanvira:wallets:rpc\"}");
    }

    @Test
    public void userSignerSignatureIsBase64() {
        UserSignerSignResponse reply = (UserSignerSignResponse) decode(UserSignerSignResponse.Companion.serializer(),
                "{\"event\":\"lanvira:user-signer:sign\",\"id\":\"r3\",\"data\":{\"signature\":\"AQID\"}}");
        // The base64 text AQID decodes to the bytes 1, 2, 3.
        assertArrayEquals(new byte[] {1, 2, 3}, reply.data.signature);
    }
}
