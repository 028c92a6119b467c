package app.ixreren;

import wallet.rpc.DiscriminatorAnnotation;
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

/**
 * Serializer for RecoverWalletResponse. Field 0 is requestId, written under the name "id", and
 * field 1 is data. The indices used in serialize and deserialize must match the element order
 * declared in the static block.
 */
public final class RecoverWalletResponseSerializer implements GeneratedSerializer {
    static final public RecoverWalletResponseSerializer INSTANCE = new RecoverWalletResponseSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                RecoverWalletResponseDataSerializer.INSTANCE,
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RecoverWalletResponse source = (RecoverWalletResponse) value;
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, source.requestId);
        output.encodeSerializableElement(serialDesc, 1, RecoverWalletResponseDataSerializer.INSTANCE, source.data);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String tmp0_requestId = null;
        RecoverWalletResponseData tmp1_data = null;
        int bitMask0;
        bitMask0 = 0;
        boolean readAll = true;

        // Fields may arrive in any order. Index -1 ends the loop, and any index other than 0 or 1
        // throws UnknownFieldException.
        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // Bit 0 records requestId and bit 1 records data. The constructor rejects a
                    // mask without both bits, that is, anything but 3 in the low two bits.
                    bitMask0 |= 1;
                    tmp0_requestId = input.decodeStringElement(serialDesc, 0);
                    break;
                case 1:
                    bitMask0 |= 1 << 1;
                    tmp1_data = (RecoverWalletResponseData) input.decodeSerializableElement(serialDesc, 1,
                            RecoverWalletResponseDataSerializer.INSTANCE, tmp1_data);

            }
        }
        input.endStructure(serialDesc);
        return new RecoverWalletResponse(bitMask0, tmp0_requestId, tmp1_data);
    }

    static {
        // INSTANCE is assigned on its declaration line, which runs before this block, so it is not
        // null here. The count 2 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("lanvira:wallets:recover", INSTANCE, 2);
        serialDesc.addElement("id", false);
        serialDesc.addElement("data", false);
        serialDesc.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = serialDesc;
    }
}
