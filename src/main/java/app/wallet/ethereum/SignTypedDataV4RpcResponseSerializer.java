/*
 * Reads and writes SignTypedDataV4RpcResponse as a structure with one required string element,
 * signature. deserialize collects element indices until the decoder is done, sets bit 0 when the
 * signature is read and lets the response constructor throw if it never arrived. serialize writes
 * the signature every time. The static descriptor is shared by both directions and by the
 * constructor's missing-field report.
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


public final class SignTypedDataV4RpcResponseSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block, so the descriptor gets a ready serializer.
     */
    public static final SignTypedDataV4RpcResponseSerializer INSTANCE = new SignTypedDataV4RpcResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string; renaming the Java class leaves it as is.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcResponse", INSTANCE, 1);
        // The single required element at index 0; false means not optional.
        serialDescriptor.addElement("signature", false);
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
        String signature = null;
        int seenMask = 0;
        // Ends on -1. A duplicate signature key overwrites the earlier value.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                signature = compositeDecoder.decodeStringElement(serialDesc, 0);
                seenMask = 1;
            } else {
                // Unknown indices abort with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure before the response is built.
        compositeDecoder.endStructure(serialDesc);
        // An empty object leaves the mask at 0, making this call throw.
        return new SignTypedDataV4RpcResponse(seenMask, signature);
    }

    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SignTypedDataV4RpcResponse value = (SignTypedDataV4RpcResponse) obj;
        // Rejects null before beginStructure.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // The signature is always written; there is no omission path.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.signature);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
