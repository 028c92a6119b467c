/*
 * Converts RecoverWalletResponseData to and from a structure with one string element, entropyId,
 * through a single shared instance. deserialize reads elements until the decoder reports the end,
 * then passes the collected value and presence mask to the data class constructor, which throws
 * when entropyId is absent. serialize writes entropyId at index 0, and the descriptor is built
 * once at class load.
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

public final class RecoverWalletResponseDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must be declared before the static block, which hands it to the descriptor.
     */
    public static final RecoverWalletResponseDataSerializer INSTANCE = new RecoverWalletResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One entry, matching the descriptor's single element.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String entropyId = null;
        boolean running = true;
        // bitMask collects decoded elements as bits, and entropyId sets bit 1. A complete input
        // gives 1, an empty object gives 0, and the constructor receives the value unchanged.
        int bitMask = 0;
        while (running) {
            // -1 signals the end of the structure, and a repeated entropyId overwrites the
            // previous one.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    entropyId = input.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                default:
                    // An element index other than 0 raises UnknownFieldException carrying that index.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so a decoder error here stops
        // construction.
        input.endStructure(descriptor);
        // With mask 0 the constructor throws a missing-field exception rather than storing null.
        return new RecoverWalletResponseData(bitMask, entropyId);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RecoverWalletResponseData self = (RecoverWalletResponseData) value;
        // The cast accepts null, so this check is where a null value is rejected.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, self.entropyId);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.RecoverWalletResponseData", INSTANCE, 1);
        // The name and position here must stay in step with the indices read in deserialize and
        // written in serialize.
        serialDescriptor.addElement("entropyId", false);
        descriptor = serialDescriptor;
    }
}
