/*
 * Converts LanviraIFrameErrorResponseErrorData to and from a structure of two string elements,
 * with type at index 0 and message at index 1, through one shared instance. The static descriptor
 * is built once when the class loads, and every method reads it through INSTANCE. deserialize
 * takes elements in whatever order the decoder reports them, tracks which ones arrived in a bit
 * mask and hands both values plus the mask to the data class constructor. serialize writes both
 * elements in index order.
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

public final class LanviraIFrameErrorResponseErrorDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when that block passes it
     * to the descriptor.
     */
    public static final LanviraIFrameErrorResponseErrorDataSerializer INSTANCE = new LanviraIFrameErrorResponseErrorDataSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Both elements use the same string serializer, listed in descriptor order.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String type = null;
        boolean running = true;
        // bitMask records decoded elements as bits: type 1, message 2. Both give 3, and message
        // alone gives 2.
        int bitMask = 0;
        String message = null;
        while (running) {
            // Returns -1 once the structure has no more elements, which ends the loop, and a
            // repeated index simply overwrites the earlier value.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    type = input.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    message = input.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    break;
                default:
                    // Any element index other than 0 or 1 raises UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder closes the structure before the object
        // is built.
        input.endStructure(descriptor);
        // Elements never read stay null, and the mask goes to the constructor exactly as
        // collected.
        return new LanviraIFrameErrorResponseErrorData(bitMask, type, message);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LanviraIFrameErrorResponseErrorData self = (LanviraIFrameErrorResponseErrorData) value;
        // The cast lets null through, so this check is what rejects a null value, with the name
        // value in its message.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, self.type);
        output.encodeStringElement(descriptor, 1, self.message);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.LanviraIFrameErrorResponse.ErrorData", INSTANCE, 2);
        // The order type, then message fixes indices 0 and 1 as used in deserialize and
        // serialize.
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("message", false);
        descriptor = serialDescriptor;
    }
}
