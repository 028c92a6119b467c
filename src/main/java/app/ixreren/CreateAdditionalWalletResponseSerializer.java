/*
 * Converts CreateAdditionalWalletResponse to and from a two-element structure: a string id and a
 * data element handled by CreateAdditionalWalletResponseDataSerializer. The singleton INSTANCE and
 * its descriptor are created once in the static block and reused by every call. Elements may
 * arrive in any order; each read sets a bit, and the response constructor turns a missing bit into
 * an error.
 */
package app.ixreren;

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
import wallet.rpc.DiscriminatorAnnotation;

public final class CreateAdditionalWalletResponseSerializer implements GeneratedSerializer {
    public static final CreateAdditionalWalletResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CreateAdditionalWalletResponseSerializer createAdditionalWalletResponseSerializer = new CreateAdditionalWalletResponseSerializer();
        INSTANCE = createAdditionalWalletResponseSerializer;
        // The serial name identifies this response on the wire, and the two addElement calls that
        // follow fix index 0 as id and index 1 as data.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("lanvira:wallet:create-additional", createAdditionalWalletResponseSerializer, 2);
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("data", false);
        // A DiscriminatorAnnotation is recorded among the descriptor's class annotations for
        // formats that inspect them.
        descriptorBuilder.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, CreateAdditionalWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CreateAdditionalWalletResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String requestId = null;
        int decoding = 1;
        // bitMask collects 1 for id and 2 for data; an empty structure leaves it 0 and both fields
        // null, which the constructor rejects.
        int bitMask = 0;
        CreateAdditionalWalletResponseData data = null;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Undeclared indexes raise UnknownFieldException instead of being skipped
                        // silently.
                        throw new UnknownFieldException(index);
                    }
                    // Passing the earlier data value lets its serializer merge a repeated data
                    // element.
                    data = (CreateAdditionalWalletResponseData) compositeDecoder.decodeSerializableElement(descriptor, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, data);
                    bitMask |= 2;
                    continue;
                }
                requestId = compositeDecoder.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            decoding = 0;
        }
        // Ending the structure before construction means the whole object is consumed before any
        // missing-field error.
        compositeDecoder.endStructure(descriptor);
        return new CreateAdditionalWalletResponse(bitMask, requestId, data);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateAdditionalWalletResponse value = (CreateAdditionalWalletResponse) obj;
        SerialDescriptor descriptor = CreateAdditionalWalletResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.requestId);
        // Serialize writes both elements unconditionally, in descriptor order.
        compositeEncoder.encodeSerializableElement(descriptor, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, value.data);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
