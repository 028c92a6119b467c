/*
 * Converts UserSignerSignResponseData to and from its serial form, which has one required element.
 * Encoding opens a structure, writes the bytes through Base64ByteArraySerializer and closes it.
 * Decoding reads elements until the decoder reports the end, records what it saw in a bit mask,
 * and hands the mask and the bytes to the data class constructor.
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

/**
 * Serializer for UserSignerSignResponseData, whose only field is the signature at index 0,
 * written as base64.
 */
public final class UserSignerSignResponseDataSerializer implements GeneratedSerializer {
    static final public UserSignerSignResponseDataSerializer INSTANCE = new UserSignerSignResponseDataSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] {Base64ByteArraySerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UserSignerSignResponseData source = (UserSignerSignResponseData) value;
        Intrinsics.checkNotNullParameter(source, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Uses the same serializer as decoding and childSerializers, so all three agree on the
        // format of element 0.
        output.encodeSerializableElement(descriptor, 0, Base64ByteArraySerializer.INSTANCE, source.signature);
        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        byte[] signature = null;
        int bitMask0 = 0;
        boolean readAll = true;
        while (readAll) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the end of the input's elements.
                case -1:
                    readAll = false;
                    break;
                case 0:
                    // The prior value is passed in; a repeated signature key is decoded again and
                    // the mask stays 1.
                    signature = (byte[]) input.decodeSerializableElement(descriptor, 0, Base64ByteArraySerializer.INSTANCE, signature);
                    bitMask0 = 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // A mask of 0 and a null signature reach the constructor when the input had no signature
        // element.
        return new UserSignerSignResponseData(bitMask0, signature);
    }

    static {
        // Runs after INSTANCE is assigned, since Java initialises statics in source order, so the
        // descriptor refers to a non-null serializer; the element count is 1.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.UserSignerSignResponseData", INSTANCE, 1);
        // false marks signature as not optional.
        serialDesc.addElement("signature", false);
        descriptor = serialDesc;
    }
}
