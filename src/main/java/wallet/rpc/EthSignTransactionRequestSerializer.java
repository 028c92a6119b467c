/*
 * Converts EthSignTransactionRequest to and from a structure with one required element, params,
 * whose contents are handled by SignTransactionRpcParamsSerializer. The static block creates
 * INSTANCE first and then a descriptor that refers back to it, so INSTANCE must be assigned before
 * the descriptor is built. deserialize walks the element indices the decoder reports, keeps the
 * last decoded params and a seen bitmask, and passes both to the request constructor. serialize
 * writes the request's ethereumParams field at the same index 0. All four overrides share the one
 * static descriptor, so element names and indices stay consistent between reading and writing.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTransactionRpcParams;
import app.wallet.ethereum.SignTransactionRpcParamsSerializer;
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
 * Serializer for EthSignTransactionRequest, with a single required element: "params" at index 0.
 */
public final class EthSignTransactionRequestSerializer implements GeneratedSerializer {
    /**
     * Assigned once in the static block; the companion hands out this instance, and the descriptor
     * holds a reference to it.
     */
    public static final EthSignTransactionRequestSerializer INSTANCE;
    /**
     * Built once in the static block and returned unchanged by getDescriptor, so callers see the
     * same object that deserialize and serialize use.
     */
    private static final SerialDescriptor descriptor;

    static {
        EthSignTransactionRequestSerializer serializer = new EthSignTransactionRequestSerializer();
        INSTANCE = serializer;
        // The serial name is the value a polymorphic JSON encoding of WalletApiRpcRequest writes
        // under "method". The descriptor keeps this serializer so it can reach childSerializers.
        PluginGeneratedSerialDescriptor elementsDescriptor = new PluginGeneratedSerialDescriptor("eth_signTransaction", serializer, 1);
        // Required element. Its index 0 must agree with childSerializers, deserialize and
        // serialize.
        elementsDescriptor.addElement("params", false);
        // The request serializers in this package push DiscriminatorAnnotation(0), and the
        // response serializers push DiscriminatorAnnotation(1).
        elementsDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = elementsDescriptor;
    }

    /**
     * Called only once, by the static block, to create INSTANCE.
     */
    public EthSignTransactionRequestSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per descriptor element, in index order, so entry 0 handles params.
        return new KSerializer[]{SignTransactionRpcParamsSerializer.INSTANCE};
    }

    @Override
    public final EthSignTransactionRequest deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the object; the endStructure call after the loop closes it.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Stays null until params is read, and is passed back in as the old value on each read, so
        // a repeated params key is decoded again on top of the earlier result.
        SignTransactionRpcParams signTransactionRpcParams = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // Only 0 (params) and -1 (no more elements) are accepted; the descriptor defines no
            // other index.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                signTransactionRpcParams = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SignTransactionRpcParamsSerializer.INSTANCE, signTransactionRpcParams);
                // Bit 0 records that params was read. An empty object leaves seen at 0.
                seen |= 1;
            } else {
                // Decoding stops here without calling endStructure or building a request.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Runs only after the loop has ended normally on -1.
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor throws MissingFieldException when bit 0 of seen is unset.
        return new EthSignTransactionRequest(seen, signTransactionRpcParams);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // EthSignTransactionRequest has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value fails the null check, and another type fails the cast.
        EthSignTransactionRequest request = (EthSignTransactionRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // The same descriptor and index 0 that deserialize uses, so serialized output can be read
        // back.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // ethereumParams is written under the element name params.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SignTransactionRpcParamsSerializer.INSTANCE, request.ethereumParams);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
