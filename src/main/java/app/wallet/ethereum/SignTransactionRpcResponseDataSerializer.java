/*
 * Reads and writes SignTransactionRpcResponseData as a structure with one required string element,
 * signed_transaction. deserialize loops over element indices, sets bit 0 once the string is read
 * and hands the mask to the data constructor, which throws if the bit is clear. serialize always
 * writes the string. The static descriptor holds the element name used by both directions and by
 * the constructor's error report.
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


public final class SignTransactionRpcResponseDataSerializer implements GeneratedSerializer {
    /**
     * Runs before the static block, so the descriptor is given a non-null serializer.
     */
    public static final SignTransactionRpcResponseDataSerializer INSTANCE = new SignTransactionRpcResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string; class renames do not alter it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcResponseData", INSTANCE, 1);
        // Index 0 maps to the snake_case key, not the Java field name; false marks it as required.
        serialDescriptor.addElement("signed_transaction", false);
        descriptor = serialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Index 0 is a plain string, matching decodeStringElement below.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        String signedTransaction = null;
        int seenMask = 0;
        // Continues until -1 is returned. A second signed_transaction key replaces the first
        // value.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                signedTransaction = compositeDecoder.decodeStringElement(serialDesc, 0);
                seenMask = 1;
            } else {
                // An unexpected index stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction.
        compositeDecoder.endStructure(serialDesc);
        // An object lacking the key leaves the mask at 0, so the constructor throws.
        return new SignTransactionRpcResponseData(seenMask, signedTransaction);
    }

    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SignTransactionRpcResponseData value = (SignTransactionRpcResponseData) obj;
        // Null input fails before beginStructure.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // The one element is written unconditionally.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.signedTransaction);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
