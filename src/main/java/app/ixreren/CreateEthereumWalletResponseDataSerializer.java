/*
 * Writes and reads CreateEthereumWalletResponseData as a one-element structure, with address as a
 * string at index 0. serialize wraps the single string write between beginStructure and
 * endStructure. deserialize gathers the address and a seen-bitmask and hands both to the
 * constructor, which rejects input that has no address. The static block builds the one descriptor
 * that every call uses.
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

public final class CreateEthereumWalletResponseDataSerializer implements GeneratedSerializer {
    static final public CreateEthereumWalletResponseDataSerializer INSTANCE = new CreateEthereumWalletResponseDataSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Element index 0, address, is handled by the string serializer. The order here must
        // follow the descriptor.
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
        CreateEthereumWalletResponseData source = (CreateEthereumWalletResponseData) value;
        // The cast rejects a value of another type, and this check rejects null.
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, source.address);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String tmp0_address;
        int bitMask0;
        // These defaults mean an input with no address field produces mask 0. The constructor then
        // reports the field as missing, for example for an empty object.
        bitMask0 = 0;
        tmp0_address = null;
        boolean readAll = true;

        // Ends at index -1. An index other than 0 throws UnknownFieldException.
        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // With a single field, assigning 1 captures the only bit there is.
                    bitMask0 = 1;
                    tmp0_address = input.decodeStringElement(serialDesc, 0);
                    break;
            }
        }
        // The structure ends before the object is built, after the last index has been read.
        input.endStructure(serialDesc);
        return new CreateEthereumWalletResponseData(bitMask0, tmp0_address);
    }

    static {
        // Safe to pass INSTANCE here because its declaration runs first. The element count must
        // match the one addElement call.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.CreateEthereumWalletResponseData", INSTANCE, 1);
        // address is the key in the encoded form. false marks it as required.
        serialDesc.addElement("address", false);
        descriptor = serialDesc;
    }
}
