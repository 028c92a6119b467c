/*
 * Converts CreateAdditionalWalletRequestData to and from a three-element structure for any
 * kotlinx.serialization format. A static descriptor fixes each element's name and index.
 * deserialize reads elements in whatever order the decoder reports them, records each one in a bit
 * mask, and leaves the completeness check to the data class constructor. serialize writes the
 * three elements in index order. The companion and the data class's missing-field path both refer
 * to the INSTANCE singleton.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


public final class CreateAdditionalWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialised before the static block runs, so the descriptor built there can
     * reference it.
     */
    public static final CreateAdditionalWalletRequestDataSerializer INSTANCE = new CreateAdditionalWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Registration order sets the indices: accessToken is 0, primaryWalletAddress is 1 and
        // hdWalletIndex is 2. false marks each element as not optional. Both deserialize and
        // serialize depend on these indices.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.CreateAdditionalWalletRequestData", INSTANCE, 3);
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("primaryWalletAddress", false);
        pluginDescriptor.addElement("hdWalletIndex", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] { stringSerializer, stringSerializer, IntSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // The null strings and the zero index are placeholders. They reach the constructor only
        // when a field is absent, and the mask check rejects that case.
        boolean reading = true;
        String accessToken = null;
        String primaryWalletAddress = null;
        int hdWalletIndex = 0;
        int seenMask = 0;
        while (reading) {
            // Elements may arrive in any order; -1 means the structure has no more elements.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    primaryWalletAddress = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        // Any index past 2 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                    hdWalletIndex = composite.decodeIntElement(descriptor, 2);
                    seenMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        // Closes the structure before the constructor's mask check can throw.
        composite.endStructure(descriptor);
        // Example: input holding only accessToken and hdWalletIndex gives a mask of 1 | 4 = 5, and
        // the constructor throws a missing-field error.
        return new CreateAdditionalWalletRequestData(accessToken, primaryWalletAddress, seenMask, hdWalletIndex);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so there are no serializers to supply here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateAdditionalWalletRequestData createAdditionalWalletRequestData = (CreateAdditionalWalletRequestData) obj;
        // A null value is rejected before anything is written.
        Intrinsics.checkNotNullParameter(createAdditionalWalletRequestData, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes every element in index order, so the encoded output holds all three fields the
        // decoder requires.
        composite.encodeStringElement(descriptor, 0, createAdditionalWalletRequestData.accessToken);
        composite.encodeStringElement(descriptor, 1, createAdditionalWalletRequestData.primaryWalletAddress);
        composite.encodeIntElement(descriptor, 2, createAdditionalWalletRequestData.hdWalletIndex);
        composite.endStructure(descriptor);
    }
}
