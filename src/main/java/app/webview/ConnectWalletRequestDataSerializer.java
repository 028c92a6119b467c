/*
 * Serializes the connect-wallet request as a JSON object of four required strings, in the form the
 * serialization plugin generates. deserialize takes the keys in any order, keeps each value by its
 * element index and records in a bit mask which indices appeared. It then passes the mask and the
 * values to ConnectWalletRequestData. serialize always writes all four fields in index order.
 */
package app.webview;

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

/**
 * Reads and writes ConnectWalletRequestData as four string fields: accessToken, chainType,
 * entropyId and entropyIdVerifier.
 */
public final class ConnectWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final ConnectWalletRequestDataSerializer INSTANCE = new ConnectWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.ConnectWalletRequestData", INSTANCE, 4);
        // false marks the element as not optional; the order of these calls fixes indices 0 to 3,
        // which both directions use.
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("chainType", false);
        pluginDescriptor.addElement("entropyId", false);
        pluginDescriptor.addElement("entropyIdVerifier", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String[] values = new String[4];
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE, the end of the object.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index >= 0 && index < 4) {
                values[index] = composite.decodeStringElement(descriptor, index);
                // Bit i records field i; all four fields give 15, while a missing entropyId leaves
                // bit 2 clear and gives 11. A repeated key overwrites the earlier value.
                seenMask |= 1 << index;
            } else {
                // Any other index, such as CompositeDecoder.UNKNOWN_NAME (-3), ends decoding here.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Fields never seen stay null in values, and the mask records which ones they are.
        return new ConnectWalletRequestData(seenMask, values[0], values[1], values[2], values[3]);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectWalletRequestData value = (ConnectWalletRequestData) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.accessToken);
        composite.encodeStringElement(descriptor, 1, value.chainType);
        composite.encodeStringElement(descriptor, 2, value.entropyId);
        composite.encodeStringElement(descriptor, 3, value.entropyIdVerifier);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
