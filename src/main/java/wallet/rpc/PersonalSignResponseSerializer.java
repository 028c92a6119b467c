/*
 * Converts PersonalSignResponse to and from a structure with one required element, data, whose
 * contents are handled by PersonalSignDataSerializer. The static block creates INSTANCE before the
 * descriptor that refers back to it, so that order must be kept. deserialize reads element indices
 * until the decoder reports -1, keeps the last data value and a seen bitmask, and lets the
 * PersonalSignResponse constructor reject a missing data element. serialize writes the data field
 * at the same index 0. The serial name is the same as PersonalSignRequestSerializer's, but the
 * element is data rather than params.
 */
package wallet.rpc;

import app.wallet.ethereum.PersonalSignData;
import app.wallet.ethereum.PersonalSignDataSerializer;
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
 * Serializer for PersonalSignResponse, with a single required element: "data" at index 0.
 */
public final class PersonalSignResponseSerializer implements GeneratedSerializer {
    /**
     * Assigned once in the static block; the companion returns it, and the descriptor refers to
     * it.
     */
    public static final PersonalSignResponseSerializer INSTANCE;
    /**
     * Built once in the static block; getDescriptor returns this same object.
     */
    private static final SerialDescriptor descriptor;

    static {
        PersonalSignResponseSerializer serializer = new PersonalSignResponseSerializer();
        INSTANCE = serializer;
        // Serial name "personal_sign". The descriptor keeps this serializer so it can reach
        // childSerializers, whose order must match the elements.
        PluginGeneratedSerialDescriptor elementsDescriptor = new PluginGeneratedSerialDescriptor("personal_sign", serializer, 1);
        // Required element. Its index 0 must agree with childSerializers, deserialize and
        // serialize.
        elementsDescriptor.addElement("data", false);
        // Response serializers here push DiscriminatorAnnotation(1); PersonalSignRequestSerializer
        // pushes 0.
        elementsDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = elementsDescriptor;
    }

    /**
     * Used once, by the static block, to create INSTANCE.
     */
    public PersonalSignResponseSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per descriptor element, in index order; entry 0 handles data.
        return new KSerializer[]{PersonalSignDataSerializer.INSTANCE};
    }

    @Override
    public final PersonalSignResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the object; endStructure after the loop closes it.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Null until data is read; each read receives the previous value as its old value, so a
        // repeated data key is decoded again on top of the earlier one.
        PersonalSignData personalSignData = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // The descriptor defines only index 0; -1 ends the loop and any other index is
            // rejected below.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                personalSignData = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, PersonalSignDataSerializer.INSTANCE, personalSignData);
                // Bit 0 records that data was read. An empty object leaves seen at 0.
                seen |= 1;
            } else {
                // Decoding stops without endStructure and without building a response.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Reached only when the loop ends on -1.
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor throws MissingFieldException when bit 0 of seen is unset.
        return new PersonalSignResponse(seen, personalSignData);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value fails the null check, and another type fails the cast.
        PersonalSignResponse request = (PersonalSignResponse) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Same descriptor and index as deserialize, so the output can be read back.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // data is the only element written.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, PersonalSignDataSerializer.INSTANCE, request.data);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
