/*
 * Writes and reads CreateSolanaWalletResponseData as a structure with one string element,
 * publicKey, at index 0. serialize writes that field between beginStructure and endStructure.
 * deserialize reads the publicKey and a bitmask of the fields it saw, then passes both to the data
 * class constructor. The descriptor is created once in the static block and shared by every call.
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

public final class CreateSolanaWalletResponseDataSerializer implements GeneratedSerializer {
    static final public CreateSolanaWalletResponseDataSerializer INSTANCE = new CreateSolanaWalletResponseDataSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The string serializer at index 0 matches the publicKey element declared in the
        // descriptor.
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
        CreateSolanaWalletResponseData source = (CreateSolanaWalletResponseData) value;
        // A value of the wrong type fails at the cast, and null fails at this check.
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The publicKey field is written as element 0, the index the descriptor gives it.
        output.encodeStringElement(serialDesc, 0, source.publicKey);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String tmp0_publicKey;
        int bitMask0;
        // If publicKey never arrives, mask 0 and a null value go to the constructor, which
        // receives the missing-field information through the mask.
        bitMask0 = 0;
        tmp0_publicKey = null;
        boolean readAll = true;

        // Index -1 ends reading. Any other index besides 0 throws UnknownFieldException.
        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // A single field needs only bit 0, so plain assignment is enough.
                    bitMask0 = 1;
                    tmp0_publicKey = input.decodeStringElement(serialDesc, 0);
                    break;
            }
        }
        // The structure is closed after the loop and before the object is built.
        input.endStructure(serialDesc);
        return new CreateSolanaWalletResponseData(bitMask0, tmp0_publicKey);
    }

    static {
        // INSTANCE is initialised before this block. The count 1 matches the single addElement
        // call for publicKey.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.CreateSolanaWalletResponseData", INSTANCE, 1);
        // publicKey is the key in the encoded form. false makes the element required.
        serialDesc.addElement("publicKey", false);
        descriptor = serialDesc;
    }
}
