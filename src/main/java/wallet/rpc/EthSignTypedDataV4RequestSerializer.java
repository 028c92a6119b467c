/*
 * Converts EthSignTypedDataV4Request to and from a structure with one required element, params,
 * whose contents are handled by SignTypedDataV4RpcParamsSerializer. The static block creates
 * INSTANCE before the descriptor that refers back to it, so that order must be kept. deserialize
 * reads element indices until the decoder reports -1, keeps the last params value and a seen
 * bitmask, and passes both to the request constructor. serialize writes ethereumParams back at
 * index 0. Reading and writing use the same static descriptor, so a serialized request can be read
 * back with this serializer.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTypedDataV4RpcParams;
import app.wallet.ethereum.SignTypedDataV4RpcParamsSerializer;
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
 * Serializer for EthSignTypedDataV4Request, with a single required element: "params" at index 0.
 */
public final class EthSignTypedDataV4RequestSerializer implements GeneratedSerializer {
    /**
     * Assigned once in the static block; the companion returns it, and the descriptor refers to
     * it.
     */
    public static final EthSignTypedDataV4RequestSerializer INSTANCE;
    /**
     * Built once in the static block; getDescriptor returns this same object.
     */
    private static final SerialDescriptor descriptor;

    static {
        EthSignTypedDataV4RequestSerializer serializer = new EthSignTypedDataV4RequestSerializer();
        INSTANCE = serializer;
        // The serial name is the value a polymorphic JSON encoding of WalletApiRpcRequest writes
        // under "method". The descriptor keeps this serializer so it can reach childSerializers.
        PluginGeneratedSerialDescriptor elementsDescriptor = new PluginGeneratedSerialDescriptor("eth_signTypedData_v4", serializer, 1);
        // Required element. Its index 0 must agree with childSerializers, deserialize and
        // serialize.
        elementsDescriptor.addElement("params", false);
        // Request serializers here push DiscriminatorAnnotation(0); the matching response
        // serializer pushes 1.
        elementsDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = elementsDescriptor;
    }

    /**
     * Used once, by the static block, to create INSTANCE.
     */
    public EthSignTypedDataV4RequestSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per descriptor element, in index order; entry 0 handles params.
        return new KSerializer[]{SignTypedDataV4RpcParamsSerializer.INSTANCE};
    }

    @Override
    public final EthSignTypedDataV4Request deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the object; endStructure after the loop closes it.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Null until params is read; each read receives the previous value as its old value, so a
        // repeated params key is decoded again on top of the earlier one.
        SignTypedDataV4RpcParams signTypedDataV4RpcParams = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // The descriptor defines only index 0; -1 ends the loop and any other index is
            // rejected below.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                signTypedDataV4RpcParams = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SignTypedDataV4RpcParamsSerializer.INSTANCE, signTypedDataV4RpcParams);
                // Bit 0 records that params was read. An empty object leaves seen at 0.
                seen |= 1;
            } else {
                // Decoding stops without endStructure and without building a request.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Reached only when the loop ends on -1.
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor throws MissingFieldException when bit 0 of seen is unset.
        return new EthSignTypedDataV4Request(seen, signTypedDataV4RpcParams);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value fails the null check, and another type fails the cast.
        EthSignTypedDataV4Request request = (EthSignTypedDataV4Request) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Same descriptor and index as deserialize, so the output can be read back.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // ethereumParams is written under the element name params.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SignTypedDataV4RpcParamsSerializer.INSTANCE, request.ethereumParams);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
