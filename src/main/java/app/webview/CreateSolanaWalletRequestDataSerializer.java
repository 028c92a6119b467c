/*
 * Converts CreateSolanaWalletRequestData to and from a two-element structure: a string accessToken
 * and a nullable string ethereumAddress. A static descriptor fixes the element names and indices.
 * deserialize collects elements in whatever order they arrive and records the ones it saw in a bit
 * mask. It then hands the mask and the values to CreateSolanaWalletRequestData's constructor.
 * serialize always writes both elements, routing ethereumAddress through the nullable path.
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



public final class CreateSolanaWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block, which passes it to the descriptor.
     */
    public static final CreateSolanaWalletRequestDataSerializer INSTANCE = new CreateSolanaWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // accessToken becomes index 0 and ethereumAddress index 1, both marked non-optional. The
        // decode loop and the encode calls below use these same indices.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.CreateSolanaWalletRequestData", INSTANCE, 2);
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("ethereumAddress", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 1 is wrapped by BuiltinSerializersKt.getNullable, unlike index 0.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // null is only a starting value. Bit 1 in the mask records whether accessToken was
        // actually read, and bit 2 does the same for ethereumAddress.
        String accessToken = null;
        String ethereumAddress = null;
        int seenMask = 0;
        while (reading) {
            // The decoder reports elements in any order and returns -1 once the structure is
            // exhausted.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        // Indices outside 0 and 1 raise UnknownFieldException instead of being
                        // ignored.
                        throw new UnknownFieldException(index);
                    }
                    // ethereumAddress is read through decodeNullableSerializableElement with
                    // StringSerializer.INSTANCE, not through decodeStringElement. Bit 2 is set
                    // whether or not the value read is null.
                    ethereumAddress = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ethereumAddress);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // Example: both elements present gives a mask of 1 | 2 = 3; accessToken alone gives 1. The
        // mask is passed on to the constructor unchanged.
        return new CreateSolanaWalletRequestData(seenMask, accessToken, ethereumAddress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateSolanaWalletRequestData createSolanaWalletRequestData = (CreateSolanaWalletRequestData) obj;
        // A null value is refused before anything is written.
        Intrinsics.checkNotNullParameter(createSolanaWalletRequestData, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, createSolanaWalletRequestData.accessToken);
        // A null ethereumAddress is written as an explicit null through the nullable path, which
        // is the form deserialize reads back at index 1.
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, createSolanaWalletRequestData.ethereumAddress);
        composite.endStructure(descriptor);
    }
}
