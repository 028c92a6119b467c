/*
 * Encodes and decodes ConnectWalletResponse as a structure of two elements: id as a string and
 * data through ConnectWalletResponseDataSerializer. One instance and one descriptor are built in
 * the static block and shared by all calls. Decoding collects fields in any order and records each
 * one it sees in a bitmask, leaving the required-field check to the ConnectWalletResponse
 * constructor.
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

public final class ConnectWalletResponseSerializer implements GeneratedSerializer {
    public static final ConnectWalletResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectWalletResponseSerializer connectWalletResponseSerializer = new ConnectWalletResponseSerializer();
        INSTANCE = connectWalletResponseSerializer;
        // The serial name and element order fix the wire layout; indexes 0 and 1 used in serialize
        // and deserialize must match the order of the addElement calls that follow.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("lanvira:wallets:connect", connectWalletResponseSerializer, 2);
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("data", false);
        // Attaches a DiscriminatorAnnotation to the descriptor's class annotations, where formats
        // can read it from the descriptor.
        descriptorBuilder.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, ConnectWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ConnectWalletResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // requestId and data stay null until read, and bitMask gains 1 for id and 2 for data. A
        // body holding only id ends with bitMask 1, and the constructor throws.
        String requestId = null;
        int decoding = 1;
        int bitMask = 0;
        ConnectWalletResponseData data = null;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index beyond the two declared elements stops decoding with an error
                        // instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                    // The previous data value is passed back so the element serializer can merge
                    // or replace a repeated data element.
                    data = (ConnectWalletResponseData) compositeDecoder.decodeSerializableElement(descriptor, 1, ConnectWalletResponseDataSerializer.INSTANCE, data);
                    bitMask |= 2;
                    continue;
                }
                requestId = compositeDecoder.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            decoding = 0;
        }
        // endStructure must run before construction so the decoder finishes consuming the
        // structure before any missing-field error.
        compositeDecoder.endStructure(descriptor);
        return new ConnectWalletResponse(bitMask, requestId, data);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectWalletResponse value = (ConnectWalletResponse) obj;
        SerialDescriptor descriptor = ConnectWalletResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.requestId);
        compositeEncoder.encodeSerializableElement(descriptor, 1, ConnectWalletResponseDataSerializer.INSTANCE, value.data);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
