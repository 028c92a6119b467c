/*
 * Converts PhoneNumberAccount to and from kotlinx.serialization formats as a structure named phone
 * with one required element, phoneNumber. deserialize reads until the decoder reports -1 and keeps
 * the last number seen. The account constructor rejects input where the number never appeared.
 * serialize writes the single string.
 */
package app.account;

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

public final class PhoneNumberAccountSerializer implements GeneratedSerializer {
    public static final PhoneNumberAccountSerializer INSTANCE = new PhoneNumberAccountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is initialised before this block, so the descriptor stores a non-null
        // serializer. The count 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("phone", INSTANCE, 1);
        // The false flag makes phoneNumber required.
        pluginGeneratedSerialDescriptor.addElement("phoneNumber", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String phoneNumber = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 stops decoding with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                phoneNumber = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // seen is assigned, not ORed, because there is only one element. A repeated key
                // just overwrites the number.
                seen = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // An empty structure leaves seen at 0 and the constructor throws MissingFieldException.
        return new PhoneNumberAccount(seen, phoneNumber);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PhoneNumberAccount phoneNumberAccount = (PhoneNumberAccount)value;
        // A null value passes the cast and is rejected here. An object of another class already
        // failed at the cast.
        Intrinsics.checkNotNullParameter(phoneNumberAccount, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, phoneNumberAccount.phoneNumber);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
