/*
 * Reads and writes Secp256k1SignResponse as a structure with one element, data, and delegates that
 * element to Secp256k1SignRpcResponseSerializer. The static block creates the single INSTANCE
 * first and then builds the descriptor around it, so getDescriptor, deserialize and serialize all
 * share one descriptor. deserialize gathers data and a seen mask and hands both to the response
 * constructor, which enforces presence. serialize writes data back at index 0.
 */
package wallet.rpc;

import app.wallet.ethereum.Secp256k1SignRpcResponse;
import app.wallet.ethereum.Secp256k1SignRpcResponseSerializer;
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

/**
 * Serializer for Secp256k1SignResponse, with a single required element: "data" at index 0.
 */
public final class Secp256k1SignResponseSerializer implements GeneratedSerializer {
    public static final Secp256k1SignResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built, so the descriptor's serializer
        // reference is never null.
        Secp256k1SignResponseSerializer serializer = new Secp256k1SignResponseSerializer();
        INSTANCE = serializer;
        // Serial name "secp256k1_sign". The descriptor keeps this serializer so it can reach
        // childSerializers, whose order must match the elements.
        PluginGeneratedSerialDescriptor elementsDescriptor = new PluginGeneratedSerialDescriptor("secp256k1_sign", serializer, 1);
        // Required element. Its index 0 must agree with childSerializers, deserialize and
        // serialize.
        elementsDescriptor.addElement("data", false);
        // The serial name matches the one Secp256k1SignRequestSerializer uses, so the name alone
        // does not show which of the two serializers a descriptor belongs to.
        elementsDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = elementsDescriptor;
    }

    public Secp256k1SignResponseSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{Secp256k1SignRpcResponseSerializer.INSTANCE};
    }

    @Override
    public final Secp256k1SignResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Secp256k1SignRpcResponse secp256k1SignRpcResponse = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure is exhausted and 0 for the data
            // key; any other value is an index this one-element descriptor does not define.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // Passing the earlier value means a repeated data key is decoded with the previous
                // result as its old value.
                secp256k1SignRpcResponse = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, Secp256k1SignRpcResponseSerializer.INSTANCE, secp256k1SignRpcResponse);
                // Bit 0 records that data was read. An empty object leaves seen at 0.
                seen |= 1;
            } else {
                // An unknown index ends decoding with an exception instead of being skipped, so
                // the loop can finish normally only through -1.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor is passed seen so that a missing data element can be reported.
        return new Secp256k1SignResponse(seen, secp256k1SignRpcResponse);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value fails the null check, and another type fails the cast.
        Secp256k1SignResponse request = (Secp256k1SignResponse) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Secp256k1SignRpcResponseSerializer.INSTANCE, request.data);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
