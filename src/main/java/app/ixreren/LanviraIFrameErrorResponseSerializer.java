/*
 * Converts LanviraIFrameErrorResponse to and from three elements: an id string, an event of type
 * WebViewRequestType and a nested error object. Every method takes the event's serializer from the
 * response class's own childSerializers array at index 1, and the nested error goes to
 * LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE. Because of this, the three index
 * positions must agree across childSerializers, deserialize, serialize and the descriptor.
 * deserialize gathers elements in decoder order and passes a presence mask to the response
 * constructor, while serialize always writes all three.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class LanviraIFrameErrorResponseSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared ahead of the static block so the descriptor receives a non-null owner.
     */
    public static final LanviraIFrameErrorResponseSerializer INSTANCE = new LanviraIFrameErrorResponseSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order id, event, error must match the descriptor. event's serializer comes from
        // LanviraIFrameErrorResponse.childSerializers at index 1.
        KSerializer eventSerializer = LanviraIFrameErrorResponse.childSerializers[1];
        return new KSerializer[]{StringSerializer.INSTANCE, eventSerializer, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Read once before the loop, so every event element uses the same serializer that
        // serialize writes with.
        KSerializer[] serializers = LanviraIFrameErrorResponse.childSerializers;
        String id = null;
        boolean running = true;
        // bitMask records decoded elements as bits: id 1, event 2, error 4. All three give 7, and
        // partial input gives less, e.g. id and error give 5.
        int bitMask = 0;
        WebViewRequestType event = null;
        LanviraIFrameErrorResponseErrorData error = null;
        while (running) {
            // -1 ends decoding, and a repeated element replaces the value decoded before it.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    // The current event, which is null on first sight, goes in as the previous
                    // value that the decoder may build on.
                    event = (WebViewRequestType) input.decodeSerializableElement(descriptor, 1, serializers[1], event);
                    bitMask |= 2;
                    break;
                case 2:
                    // The nested error data serializer decodes this object and can itself throw on
                    // an unknown inner field.
                    error = (LanviraIFrameErrorResponseErrorData) input.decodeSerializableElement(descriptor, 2, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE, error);
                    bitMask |= 4;
                    break;
                default:
                    // Any element index outside 0 to 2 raises UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Elements never read stay null with their bits clear, and the constructor receives id,
        // event and error in descriptor order.
        return new LanviraIFrameErrorResponse(bitMask, id, event, error);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LanviraIFrameErrorResponse self = (LanviraIFrameErrorResponse) value;
        // Casting null succeeds, so this check is what turns a null value into an exception.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, self.id);
        output.encodeSerializableElement(descriptor, 1, LanviraIFrameErrorResponse.childSerializers[1], self.event);
        output.encodeSerializableElement(descriptor, 2, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE, self.error);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.LanviraIFrameErrorResponse", INSTANCE, 3);
        // The element count 3 and these names must stay in step with the indices used in
        // deserialize and serialize.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("event", false);
        serialDescriptor.addElement("error", false);
        descriptor = serialDescriptor;
    }
}
