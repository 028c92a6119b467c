/*
 * Reads and writes SignTypedDataV4RpcParams as a structure with one required nested element,
 * typed_data, handled by TypedDataSerializer. deserialize reads element indices until done, sets
 * bit 0 once typed data is decoded and passes the mask to the params constructor, which throws if
 * the bit is missing. serialize always writes the nested element. The static descriptor supplies
 * the element name for both directions and the error report.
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


public final class SignTypedDataV4RpcParamsSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, so the descriptor receives this instance.
     */
    public static final SignTypedDataV4RpcParamsSerializer INSTANCE = new SignTypedDataV4RpcParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is a fixed string independent of the Java class.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcParams", INSTANCE, 1);
        // The serial key is typed_data while the Java field is typedData. false marks it as
        // required.
        serialDescriptor.addElement("typed_data", false);
        descriptor = serialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Position 0 must stay the TypedData serializer to match the descriptor.
        return new KSerializer[]{TypedDataSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        TypedData typedData = null;
        int seenMask = 0;
        // Stops on -1. A repeated typed_data key decodes again and replaces the value.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The previous value, null on first sight, is supplied as the old value.
                typedData = compositeDecoder.decodeSerializableElement(serialDesc, 0, TypedDataSerializer.INSTANCE, typedData);
                seenMask = 1;
            } else {
                // Any other index raises UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure before constructing the params.
        compositeDecoder.endStructure(serialDesc);
        // Bypasses the checked public constructor; only the mask test guards this path.
        return new SignTypedDataV4RpcParams(seenMask, typedData);
    }

    public final KSerializer[] typeParametersSerializers() {
        // Not generic, so the library's empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SignTypedDataV4RpcParams value = (SignTypedDataV4RpcParams) obj;
        // Null input fails before anything is encoded.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // The nested element is always written via TypedDataSerializer.
        compositeEncoder.encodeSerializableElement(serialDesc, 0, TypedDataSerializer.INSTANCE, value.typedData);
        compositeEncoder.endStructure(serialDesc);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
