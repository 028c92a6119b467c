/*
 * Converts Secp256k1SignRpcResponse to and from a kotlinx.serialization structure with one
 * required string element, signature. Decoding reads element indices until the decoder reports it
 * is done, records the ones it saw in a bit mask, and leaves the response constructor to reject a
 * missing signature. Encoding always writes the single element. The static descriptor is built
 * once and shared by both directions and by the response class's error path.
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


public final class Secp256k1SignRpcResponseSerializer implements GeneratedSerializer {
    /**
     * This initializer runs before the static block below, so the descriptor receives an already
     * created serializer.
     */
    public static final Secp256k1SignRpcResponseSerializer INSTANCE = new Secp256k1SignRpcResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string. Renaming the Java classes leaves the name in the
        // descriptor unchanged.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSecp256k1SignRpcResponse", INSTANCE, 1);
        // false marks the element as required; the actual presence check is the seenMask test in
        // the response constructor.
        serialDescriptor.addElement("signature", false);
        descriptor = serialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Array order must match element indices: index 0 is a plain string.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        String signature = null;
        int seenMask = 0;
        // Each pass handles one element. -1 means no more elements. A repeated signature key
        // overwrites the earlier value, and the mask stays 1.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                signature = compositeDecoder.decodeStringElement(serialDesc, 0);
                seenMask = 1;
            } else {
                // Any index other than -1 or 0 stops decoding with UnknownFieldException before
                // endStructure runs.
                throw new UnknownFieldException(index);
            }
        }
        // Must follow the loop so the decoder can close the structure before the object is built.
        compositeDecoder.endStructure(serialDesc);
        // With seenMask still 0, for example an empty object, this constructor call fails instead
        // of returning.
        return new Secp256k1SignRpcResponse(seenMask, signature);
    }

    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the library's empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        Secp256k1SignRpcResponse value = (Secp256k1SignRpcResponse) obj;
        // A null value fails here, before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // Always writes the one element; there is no default-skipping branch.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.signature);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
