/*
 * Translates CreateEthereumWalletResponse into a two-element structure and back: id as a string at
 * index 0 and data at index 1 through CreateEthereumWalletResponseDataSerializer. A single
 * INSTANCE and descriptor are set up statically and shared by all uses. Decoding records each
 * element it meets in a bitmask and leaves the required-field check to the response constructor.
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

public final class CreateEthereumWalletResponseSerializer implements GeneratedSerializer {
    public static final CreateEthereumWalletResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CreateEthereumWalletResponseSerializer createEthereumWalletResponseSerializer = new CreateEthereumWalletResponseSerializer();
        INSTANCE = createEthereumWalletResponseSerializer;
        // The trailing 2 is the element count and must agree with the two addElement calls that
        // follow.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("lanvira:wallet:create", createEthereumWalletResponseSerializer, 2);
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("data", false);
        // Stores a DiscriminatorAnnotation on the descriptor as a class annotation that formats
        // may read.
        descriptorBuilder.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, CreateEthereumWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CreateEthereumWalletResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String requestId = null;
        int decoding = 1;
        // Bits set so far are 1 after id and 2 after data; reading only id leaves 1, and the
        // constructor then reports data as missing.
        int bitMask = 0;
        CreateEthereumWalletResponseData data = null;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // An index past 1 means an element this descriptor does not declare, so
                        // decoding fails.
                        throw new UnknownFieldException(index);
                    }
                    // The prior data value is supplied so a second data element can update it
                    // rather than start fresh.
                    data = (CreateEthereumWalletResponseData) compositeDecoder.decodeSerializableElement(descriptor, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, data);
                    bitMask |= 2;
                    continue;
                }
                requestId = compositeDecoder.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            decoding = 0;
        }
        // The decoder is told the structure is finished before any missing-field check can throw.
        compositeDecoder.endStructure(descriptor);
        return new CreateEthereumWalletResponse(bitMask, requestId, data);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateEthereumWalletResponse value = (CreateEthereumWalletResponse) obj;
        SerialDescriptor descriptor = CreateEthereumWalletResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.requestId);
        // data is written through the same serializer used for reading, so both directions agree
        // on its layout.
        compositeEncoder.encodeSerializableElement(descriptor, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, value.data);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
