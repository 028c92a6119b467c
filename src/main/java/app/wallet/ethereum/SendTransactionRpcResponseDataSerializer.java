/*
 * Reads and writes SendTransactionRpcResponseData as a three-element structure: two strings and a
 * nested Caip2Id. deserialize accepts the elements in any order, OR-ing one bit per element into
 * seenMask, then hands the values and the mask to the data constructor, which throws unless all
 * three bits are set. serialize writes the three elements in index order. The static descriptor
 * fixes names and indices for both directions and is reused by the constructor's error report.
 */
package app.wallet.ethereum;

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


public final class SendTransactionRpcResponseDataSerializer implements GeneratedSerializer {
    /**
     * Initialized ahead of the static block, so the descriptor constructor receives this instance.
     */
    public static final SendTransactionRpcResponseDataSerializer INSTANCE = new SendTransactionRpcResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string; renaming these Java classes leaves it unchanged.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcResponseData", INSTANCE, 3);
        // Element order sets the indices: transaction_id is 0, hash 1, caip2 2. The decode switch
        // and the encode calls both rely on it.
        serialDescriptor.addElement("transaction_id", false);
        serialDescriptor.addElement("hash", false);
        serialDescriptor.addElement("caip2", false);
        descriptor = serialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Same order as the descriptor elements: two strings, then the Caip2Id serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, Caip2IdSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        String transactionId = null;
        String hash = null;
        Caip2Id caip2 = null;
        int seenMask = 0;
        // Runs until decodeElementIndex returns -1. A repeated key overwrites its value and leaves
        // its bit unchanged.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                transactionId = compositeDecoder.decodeStringElement(serialDesc, 0);
                // OR-ing accumulates bits independently of arrival order. Example: hash then caip2
                // gives 2|4 = 6, so transaction_id is still reported missing.
                seenMask |= 1;
            } else if (index == 1) {
                hash = compositeDecoder.decodeStringElement(serialDesc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                // Passes the earlier caip2, null on first sight, as the old value.
                caip2 = compositeDecoder.decodeSerializableElement(serialDesc, 2, Caip2IdSerializer.INSTANCE, caip2);
                seenMask |= 4;
            } else {
                // An index outside 0 to 2 aborts with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure before building the result.
        compositeDecoder.endStructure(serialDesc);
        // Any missing element makes this constructor throw rather than return a partial object.
        return new SendTransactionRpcResponseData(seenMask, transactionId, hash, caip2);
    }

    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SendTransactionRpcResponseData value = (SendTransactionRpcResponseData) obj;
        // A null value fails here, before beginStructure.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // Writes all three elements in index order without skipping any.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.transactionId);
        compositeEncoder.encodeStringElement(serialDesc, 1, value.hash);
        compositeEncoder.encodeSerializableElement(serialDesc, 2, Caip2IdSerializer.INSTANCE, value.caip2);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
