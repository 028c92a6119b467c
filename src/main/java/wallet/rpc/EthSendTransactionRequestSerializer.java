/*
 * Reads and writes EthSendTransactionRequest as a two-field structure through
 * kotlinx.serialization. The static block builds the single INSTANCE and its descriptor.
 * deserialize loops over the keys the decoder reports and records which were read in a bit mask;
 * the request's constructor uses that mask to reject input that lacks a field. serialize writes
 * both fields through the same child serializers, so encoding and decoding share one layout.
 */
package wallet.rpc;

import app.wallet.ethereum.Caip2Id;
import app.wallet.ethereum.Caip2IdSerializer;
import app.wallet.ethereum.SendTransactionRpcParams;
import app.wallet.ethereum.SendTransactionRpcParamsSerializer;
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
 * Serializer for EthSendTransactionRequest with two required elements: "params" at index 0 and
 * "caip2" at index 1.
 */
public final class EthSendTransactionRequestSerializer implements GeneratedSerializer {
    /**
     * The one instance that the request companion returns.
     */
    public static final EthSendTransactionRequestSerializer INSTANCE;
    /**
     * Shared by deserialize, serialize and getDescriptor, and built once when the class loads.
     */
    private static final SerialDescriptor descriptor;

    static {
        EthSendTransactionRequestSerializer serializer = new EthSendTransactionRequestSerializer();
        INSTANCE = serializer;
        // The serial name is the value a polymorphic JSON encoding of WalletApiRpcRequest writes
        // under its "method" key. The descriptor keeps this serializer so it can look up element
        // descriptors through childSerializers.
        PluginGeneratedSerialDescriptor elementsDescriptor = new PluginGeneratedSerialDescriptor("eth_sendTransaction", serializer, 2);
        // Element order fixes the indexes used by deserialize, serialize and childSerializers.
        // Passing false marks the element as required.
        elementsDescriptor.addElement("params", false);
        elementsDescriptor.addElement("caip2", false);
        elementsDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = elementsDescriptor;
    }

    public EthSendTransactionRequestSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must list the serializers in the same order as the elements added to the descriptor.
        return new KSerializer[]{SendTransactionRpcParamsSerializer.INSTANCE, Caip2IdSerializer.INSTANCE};
    }

    @Override
    public final EthSendTransactionRequest deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every read goes through this composite until endStructure closes it after the loop.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // These start null and stay null for any key that is absent; the mask, not these values,
        // shows what was read.
        SendTransactionRpcParams sendTransactionRpcParams = null;
        boolean decoding = true;
        // Bit set of the element indexes that were read.
        int seen = 0;
        Caip2Id caip2Id = null;
        while (decoding) {
            // The decoder reports the next key's index in the descriptor, and -1 means no keys are
            // left.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The earlier value is passed in, so a repeated key is decoded with the previous
                // result available to the child serializer.
                sendTransactionRpcParams = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SendTransactionRpcParamsSerializer.INSTANCE, sendTransactionRpcParams);
                // Bit 0 marks params and bit 1 marks caip2, so reading both leaves seen at 3. A
                // repeated key only sets its bit again.
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                caip2Id = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Caip2IdSerializer.INSTANCE, caip2Id);
                seen |= 2;
            } else {
                // A key index other than 0 or 1 aborts decoding with UnknownFieldException;
                // whether unknown JSON keys reach this point depends on the format's settings.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Reached only after the loop ends normally; an exception above skips it.
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor checks seen, so a missing element fails here instead of producing a null
        // field.
        return new EthSendTransactionRequest(seen, sendTransactionRpcParams, caip2Id);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The request has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value fails the check below, and a value of another type fails this cast.
        EthSendTransactionRequest request = (EthSendTransactionRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // The structure opened here is closed by endStructure after both elements are written.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in index order.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SendTransactionRpcParamsSerializer.INSTANCE, request.ethereumParams);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, Caip2IdSerializer.INSTANCE, request.caip2);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same descriptor object on every call.
        return descriptor;
    }
}
