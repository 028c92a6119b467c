/*
 * Writes and reads UserSignerSignResponse as a two-element structure: requestId at index 0 under
 * the key "id", and the payload at index 1 under "data". serialize writes both fields in index
 * order, using the payload's own serializer for element 1. deserialize accepts the fields in any
 * order and sets one mask bit for each. The constructor then requires both bits. The static
 * descriptor also carries a DiscriminatorAnnotation.
 */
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

public final class UserSignerSignResponseSerializer implements GeneratedSerializer {
    static final public UserSignerSignResponseSerializer INSTANCE = new UserSignerSignResponseSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array positions line up with the element indices: string for id at 0 and the payload
        // serializer for data at 1.
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                UserSignerSignResponseDataSerializer.INSTANCE,
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UserSignerSignResponse source = (UserSignerSignResponse) value;
        // The cast rejects other types, and this check rejects null.
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Both fields are written in index order, and the element indices must match the
        // descriptor.
        output.encodeStringElement(serialDesc, 0, source.requestId);
        output.encodeSerializableElement(serialDesc, 1, UserSignerSignResponseDataSerializer.INSTANCE, source.data);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String tmp0_requestId;
        UserSignerSignResponseData tmp1_data;
        int bitMask0;
        // A field that never arrives stays null with its bit clear. For example, input with only
        // id gives mask 1, and the constructor rejects it.
        bitMask0 = 0;
        tmp0_requestId = null;
        tmp1_data = null;
        boolean readAll = true;

        // Reading stops at index -1. An index outside 0 and 1 throws UnknownFieldException rather than being
        // skipped.
        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // OR accumulates the bits, so seeing both fields gives 3, which is the mask
                    // the constructor requires.
                    bitMask0 |= 1;
                    tmp0_requestId = input.decodeStringElement(serialDesc, 0);
                    break;
                case 1:
                    bitMask0 |= 1 << 1;
                    // The value decoded so far for this element is passed as the previous value,
                    // so a repeated data element is decoded with the earlier result available to
                    // the decoder.
                    tmp1_data = (UserSignerSignResponseData) input.decodeSerializableElement(serialDesc, 1,
                            UserSignerSignResponseDataSerializer.INSTANCE, tmp1_data);

            }
        }
        // The structure is closed before construction, after index -1 ends the loop.
        input.endStructure(serialDesc);
        return new UserSignerSignResponse(bitMask0, tmp0_requestId, tmp1_data);
    }

    static {
        // INSTANCE is already set by its declaration when this block runs. The element count 2
        // matches the two addElement calls.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("lanvira:user-signer:sign", INSTANCE, 2);
        // requestId is stored under the encoded key "id". Both elements are marked required by
        // passing false.
        serialDesc.addElement("id", false);
        serialDesc.addElement("data", false);
        // The annotation is pushed after both elements, and the descriptor is stored only after it
        // has been attached.
        serialDesc.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = serialDesc;
    }
}
