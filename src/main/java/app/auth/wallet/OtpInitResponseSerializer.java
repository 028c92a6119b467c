/*
 * kotlinx.serialization serializer for OtpInitResponse, whose single required element is the
 * boolean success. The static block builds one shared INSTANCE and a one-element descriptor that
 * every method reads. deserialize loops over element indices, stores success in a local and
 * records each read in a bit mask, then hands both to the OtpInitResponse constructor; serialize
 * writes success back at index 0.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OtpInitResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final OtpInitResponseSerializer INSTANCE;

    static {
        OtpInitResponseSerializer otpInitResponseSerializer = new OtpInitResponseSerializer();
        INSTANCE = otpInitResponseSerializer;
        // The element count of 1 must match the number of addElement calls; elements get indices
        // in the order they are added, so success is index 0.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.OtpInitResponse", otpInitResponseSerializer, 1);
        // false marks success as a required, non-optional element.
        classDescriptor.addElement("success", false);
        descriptor = classDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One child serializer per element, in element order: index 0 is a boolean.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        final SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        boolean success = false;
        int seenFields = 0;
        while (true) {
            // decodeElementIndex returns the next element index, or -1
            // (CompositeDecoder.DECODE_DONE) once the object has no more elements.
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    success = compositeDecoder.decodeBooleanElement(desc, 0);
                    // Bit 0 records that success was present: input carrying success leaves
                    // seenFields at 1, an empty object leaves it at 0 with success still false.
                    seenFields |= 1;
                } else {
                    // Any index other than 0 is not part of this type and aborts decoding.
                    throw new UnknownFieldException(index);
                }
            } else {
                compositeDecoder.endStructure(desc);
                // endStructure closes the structure opened by beginStructure before the result is
                // built.
                return new OtpInitResponse(seenFields, success);
            }
        }
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // value arrives as Object; null throws here, and an object of another type fails the cast
        // on the next line.
        Intrinsics.checkNotNullParameter(value, "value");
        OtpInitResponse otpInitResponse = (OtpInitResponse) value;
        final SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        compositeEncoder.encodeBooleanElement(desc, 0, otpInitResponse.success);
        compositeEncoder.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
