/*
 * Converts CreateEthereumWalletRequestData to and from a two-element structure: a string
 * accessToken and a nullable string solanaAddress. The static descriptor fixes the element names
 * and indices. deserialize gathers elements in any order, tracks which ones it saw in a bit mask,
 * and passes that mask to the data class's decoding constructor. serialize writes both elements,
 * sending solanaAddress through the nullable path so that null survives a round trip.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;



public final class CreateEthereumWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is created before the static block runs, so the descriptor can reference it.
     */
    public static final CreateEthereumWalletRequestDataSerializer INSTANCE = new CreateEthereumWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // accessToken is index 0 and solanaAddress is index 1, and neither is optional. A null
        // solanaAddress is therefore written out explicitly rather than omitted.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.CreateEthereumWalletRequestData", INSTANCE, 2);
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("solanaAddress", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 1 is wrapped by BuiltinSerializersKt.getNullable, unlike index 0.
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Both locals start at null. Only the mask tells a missing solanaAddress apart from one
        // that was decoded as null.
        String accessToken = null;
        String solanaAddress = null;
        int seenMask = 0;
        while (reading) {
            // Elements may come in any order; -1 ends the loop.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 is rejected.
                        throw new UnknownFieldException(index);
                    }
                    // solanaAddress is read through decodeNullableSerializableElement with
                    // StringSerializer.INSTANCE, not through decodeStringElement. Bit 2 is set
                    // whether or not the value read is null.
                    solanaAddress = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, solanaAddress);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // Example: accessToken plus a solanaAddress decoded as null gives a mask of 3 and a valid
        // object whose solanaAddress is null. accessToken alone gives a mask of 1, and the
        // constructor throws.
        return new CreateEthereumWalletRequestData(seenMask, accessToken, solanaAddress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so there are no serializers to return.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateEthereumWalletRequestData createEthereumWalletRequestData = (CreateEthereumWalletRequestData) obj;
        // A null value is rejected before encoding begins.
        Intrinsics.checkNotNullParameter(createEthereumWalletRequestData, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, createEthereumWalletRequestData.accessToken);
        // The nullable encoding path writes a null solanaAddress as an explicit null, which
        // matches how deserialize reads index 1.
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, createEthereumWalletRequestData.solanaAddress);
        composite.endStructure(descriptor);
    }
}
