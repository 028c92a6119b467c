/*
 * Maps CreateSolanaWalletResponse to and from a structure with a string id at index 0 and data at
 * index 1, the latter through CreateSolanaWalletResponseDataSerializer. The static block builds
 * the one INSTANCE and its descriptor, which every call reuses. Decoding accepts elements in any
 * order, marks each in a bitmask, and lets the response constructor reject incomplete input.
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

public final class CreateSolanaWalletResponseSerializer implements GeneratedSerializer {
    public static final CreateSolanaWalletResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CreateSolanaWalletResponseSerializer createSolanaWalletResponseSerializer = new CreateSolanaWalletResponseSerializer();
        INSTANCE = createSolanaWalletResponseSerializer;
        // The serial name given here is what formats see for this response, and element indexes
        // follow the order of the addElement calls.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("lanvira:solana-wallet:create", createSolanaWalletResponseSerializer, 2);
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("data", false);
        // A DiscriminatorAnnotation joins the descriptor's class annotations, available to any
        // format that reads them.
        descriptorBuilder.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, CreateSolanaWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CreateSolanaWalletResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String requestId = null;
        int decoding = 1;
        // Starting at 0, bitMask becomes 1, 2 or 3 depending on which elements arrived; only 3
        // lets construction succeed.
        int bitMask = 0;
        CreateSolanaWalletResponseData data = null;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Unknown indexes stop decoding rather than being skipped.
                        throw new UnknownFieldException(index);
                    }
                    // The current data value goes back into the call so a repeated data element
                    // can be combined with it.
                    data = (CreateSolanaWalletResponseData) compositeDecoder.decodeSerializableElement(descriptor, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, data);
                    bitMask |= 2;
                    continue;
                }
                requestId = compositeDecoder.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            decoding = 0;
        }
        // endStructure comes before the constructor so decoding completes before missing fields
        // are reported.
        compositeDecoder.endStructure(descriptor);
        return new CreateSolanaWalletResponse(bitMask, requestId, data);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateSolanaWalletResponse value = (CreateSolanaWalletResponse) obj;
        SerialDescriptor descriptor = CreateSolanaWalletResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.requestId);
        // Both elements are written every time, id first, matching descriptor order.
        compositeEncoder.encodeSerializableElement(descriptor, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, value.data);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
