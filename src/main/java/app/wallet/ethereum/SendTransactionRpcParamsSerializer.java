/*
 * Reads and writes SendTransactionRpcParams as a structure with one required nested element,
 * transaction, whose contents TransactionSerializer handles. deserialize loops over element
 * indices, marks bit 0 when the transaction arrives and passes the mask to the params constructor,
 * which throws if the bit is clear. serialize always emits the nested element. One static
 * descriptor serves both directions and the constructor's error report.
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


public final class SendTransactionRpcParamsSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor gets a ready serializer reference.
     */
    public static final SendTransactionRpcParamsSerializer INSTANCE = new SendTransactionRpcParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string independent of the Java class name.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcParams", INSTANCE, 1);
        // Index 0 is the only element; false marks it as not optional.
        serialDescriptor.addElement("transaction", false);
        descriptor = serialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Must stay aligned with element 0: the nested Transaction serializer.
        return new KSerializer[]{TransactionSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        Transaction transaction = null;
        int seenMask = 0;
        // Loops until decodeElementIndex returns -1. A second transaction key decodes again and
        // replaces the first.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The previously decoded value, null on first sight, is passed in as the old
                // value.
                transaction = compositeDecoder.decodeSerializableElement(serialDesc, 0, TransactionSerializer.INSTANCE, transaction);
                seenMask = 1;
            } else {
                // Keys outside index 0 end decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure before the params object is built.
        compositeDecoder.endStructure(serialDesc);
        // An empty object leaves seenMask at 0, so this call fails in the constructor.
        return new SendTransactionRpcParams(seenMask, transaction);
    }

    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the library's empty serializer array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SendTransactionRpcParams value = (SendTransactionRpcParams) obj;
        // Rejects a null value before any output is started.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // The nested transaction is always written through TransactionSerializer.
        compositeEncoder.encodeSerializableElement(serialDesc, 0, TransactionSerializer.INSTANCE, value.transaction);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
