/*
 * Writes and reads ConnectWalletResponseData as a structure with one string element, entropyId, at
 * index 0. serialize opens the structure, writes that field and closes it. deserialize loops over
 * the element indices, records each field it sees in a bitmask, and passes the mask and the value
 * to the data class constructor, which checks that the field is present. The descriptor is built
 * once in the static block and shared by every call.
 */
package app.ixreren;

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

public final class ConnectWalletResponseDataSerializer implements GeneratedSerializer {
    static final public ConnectWalletResponseDataSerializer INSTANCE = new ConnectWalletResponseDataSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The position of each child serializer matches its element index. Index 0 is the string
        // serializer for entropyId.
        return new KSerializer[] {
                StringSerializer.INSTANCE,
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ConnectWalletResponseData source = (ConnectWalletResponseData) value;
        // A wrong type fails at the cast, and a null value fails at the check that follows.
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, source.entropyId);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // Because these start as null and 0, input with no entropyId reaches the constructor with
        // mask 0 and is reported there as a missing field.
        String tmp0_entropyId = null;
        int bitMask0;
        bitMask0 = 0;
        boolean readAll = true;

        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // A plain assignment is enough because the structure has only one bit to
                    // track.
                    bitMask0 = 1;
                    tmp0_entropyId = input.decodeStringElement(serialDesc, 0);
                    break;
            }
        }
        // The structure is closed only after the loop ends and before the object is built.
        input.endStructure(serialDesc);
        return new ConnectWalletResponseData(bitMask0, tmp0_entropyId);
    }

    static {
        // The count 1 matches the single addElement call. Unlike the response serializers, no
        // JsonClassDiscriminator class annotation is attached here.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.ConnectWalletResponseData", INSTANCE, 1);
        // entropyId is the key used in the encoded form. Passing false marks the element as
        // required, not optional.
        serialDesc.addElement("entropyId", false);
        descriptor = serialDesc;
    }
}
