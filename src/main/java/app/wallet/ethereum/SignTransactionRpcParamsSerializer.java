/*
 * Reads and writes SignTransactionRpcParams as a structure with one required nested element,
 * transaction, delegated to TransactionSerializer. deserialize reads element indices until done,
 * sets bit 0 on seeing the transaction and lets the params constructor throw if the bit is
 * missing. serialize always writes the nested element. The static descriptor supplies the name and
 * index for both directions and for the constructor's error report.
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


public final class SignTransactionRpcParamsSerializer implements GeneratedSerializer {
    /**
     * Assigned before the static block, so the descriptor is built with a ready serializer
     * reference.
     */
    public static final SignTransactionRpcParamsSerializer INSTANCE = new SignTransactionRpcParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string, independent of the Java class name.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcParams", INSTANCE, 1);
        // The single element sits at index 0 and is marked not optional.
        serialDescriptor.addElement("transaction", false);
        descriptor = serialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Position 0 must remain the Transaction serializer to match the descriptor.
        return new KSerializer[]{TransactionSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        Transaction transaction = null;
        int seenMask = 0;
        // Ends when decodeElementIndex returns -1. A duplicate transaction key decodes again and
        // replaces the value.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The prior value, null at first, is handed to the decoder as the old value.
                transaction = compositeDecoder.decodeSerializableElement(serialDesc, 0, TransactionSerializer.INSTANCE, transaction);
                seenMask = 1;
            } else {
                // Any index besides -1 and 0 raises UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the params object is created.
        compositeDecoder.endStructure(serialDesc);
        // A mask of 0, such as from an empty object, makes this constructor throw.
        return new SignTransactionRpcParams(seenMask, transaction);
    }

    public final KSerializer[] typeParametersSerializers() {
        // Not generic, so the library's empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SignTransactionRpcParams value = (SignTransactionRpcParams) obj;
        // Null input is rejected before encoding starts.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // The transaction is always written through TransactionSerializer.
        compositeEncoder.encodeSerializableElement(serialDesc, 0, TransactionSerializer.INSTANCE, value.transaction);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
