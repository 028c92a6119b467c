/*
 * Converts EmailAddressAccount to and from kotlinx.serialization formats as a structure named
 * email with one required element, address. deserialize reads until the decoder reports -1, keeps
 * the last address seen, and leaves the account constructor to reject input where the address
 * never appeared. serialize writes the single string.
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

public final class EmailAddressAccountSerializer implements GeneratedSerializer {
    public static final EmailAddressAccountSerializer INSTANCE = new EmailAddressAccountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is initialised before this block, so the descriptor receives a non-null
        // serializer. The count 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("email", INSTANCE, 1);
        // The encoded key is address, not the Java field name. The false flag makes it required.
        pluginGeneratedSerialDescriptor.addElement("address", false);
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
        String emailAddress = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                emailAddress = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // seen is assigned rather than ORed because there is only one element. A repeated
                // key overwrites the address and seen stays 1.
                seen = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // An empty structure leaves seen at 0, so the constructor throws MissingFieldException.
        return new EmailAddressAccount(seen, emailAddress);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes this cast and is rejected on the next line. An object of another
        // class fails here at the cast.
        EmailAddressAccount emailAddressAccount = (EmailAddressAccount)value;
        Intrinsics.checkNotNullParameter(emailAddressAccount, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, emailAddressAccount.emailAddress);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
