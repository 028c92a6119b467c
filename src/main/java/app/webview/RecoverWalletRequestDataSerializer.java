/*
 * Converts RecoverWalletRequestData to and from a structure of three string elements. The static
 * descriptor names the elements and fixes their indices. deserialize reads elements in any order,
 * marks each one in a bit mask, and lets the data class constructor reject incomplete input.
 * serialize writes all three elements in index order, so its output is what deserialize accepts.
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


public final class RecoverWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is created first so the static block can pass it to the descriptor.
     */
    public static final RecoverWalletRequestDataSerializer INSTANCE = new RecoverWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.RecoverWalletRequestData", INSTANCE, 3);
        // Registration order fixes each field's index: accessToken is 0, entropyId is 1 and
        // entropyIdVerifier is 2. Both deserialize() and serialize() use these indices.
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("entropyId", false);
        pluginDescriptor.addElement("entropyIdVerifier", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per descriptor index, from 0 to 2.
        return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        String accessToken = null;
        String entropyId = null;
        // The nulls are placeholders; the mask, not these values, decides whether a field was
        // present.
        String entropyIdVerifier = null;
        int seenMask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // An index of -1 ends the loop, and any index outside 0 to 2 throws UnknownFieldException.
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    entropyId = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    entropyIdVerifier = composite.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed before construction, so a missing-field exception comes after
        // the decoder has finished.
        composite.endStructure(descriptor);
        // Example: all three elements give a mask of 1 | 2 | 4 = 7, which passes the constructor's
        // check. An empty structure gives 0 and fails it.
        return new RecoverWalletRequestData(seenMask, accessToken, entropyId, entropyIdVerifier);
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
        RecoverWalletRequestData recoverWalletRequestData = (RecoverWalletRequestData) obj;
        // A null value is rejected before encoding starts.
        Intrinsics.checkNotNullParameter(recoverWalletRequestData, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes all three elements in index order, so the encoded output carries every field the
        // decoder requires.
        composite.encodeStringElement(descriptor, 0, recoverWalletRequestData.accessToken);
        composite.encodeStringElement(descriptor, 1, recoverWalletRequestData.entropyId);
        composite.encodeStringElement(descriptor, 2, recoverWalletRequestData.entropyIdVerifier);
        composite.endStructure(descriptor);
    }
}
