/*
 * Converts SolanaSignMessageResponseData to and from a structure with one string element,
 * signature, through a single shared instance. deserialize loops over element indices from the
 * decoder, keeps the last signature read and passes it with a presence mask to the data class
 * constructor. serialize writes signature at index 0. The descriptor is built once when the class
 * loads, and both directions read it through INSTANCE.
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

public final class SolanaSignMessageResponseDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block so it is non-null when given to the descriptor.
     */
    public static final SolanaSignMessageResponseDataSerializer INSTANCE = new SolanaSignMessageResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // A single string serializer, in the same position as signature in the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String signature = null;
        boolean running = true;
        // bitMask records decoded elements, and signature sets bit 1. A complete input yields 1 and
        // an empty object yields 0, which is passed to the constructor as is.
        int bitMask = 0;
        while (running) {
            // -1 means there are no more elements, and if signature appears twice, the later value
            // wins.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    signature = input.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                default:
                    // Any element index other than 0 raises UnknownFieldException carrying that index.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so a failure in endStructure leaves no
        // object built.
        input.endStructure(descriptor);
        // An absent signature reaches the constructor as null, with mask 0.
        return new SolanaSignMessageResponseData(bitMask, signature);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SolanaSignMessageResponseData self = (SolanaSignMessageResponseData) value;
        // The cast lets null through, so this check raises the error instead.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = INSTANCE.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, self.signature);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.SolanaSignMessageResponseData", INSTANCE, 1);
        // The single element "signature" sits at index 0, matching the index read in deserialize
        // and written in serialize.
        serialDescriptor.addElement("signature", false);
        descriptor = serialDescriptor;
    }
}
