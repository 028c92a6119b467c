/*
 * Converts GoogleOAuthAccount to and from kotlinx.serialization formats as a structure named
 * google_oauth with five elements. serialize writes every element in index order. deserialize
 * accepts elements in any order, marks each one in a bit mask, and passes the mask to the account
 * constructor, which rejects incomplete input. The descriptor, the child serializer array and both
 * methods share indices 0 to 4 (subject, email, name, then the two integers). Any new or reordered
 * field has to change all of them together.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GoogleOAuthAccountSerializer implements GeneratedSerializer {
    public static final GoogleOAuthAccountSerializer INSTANCE = new GoogleOAuthAccountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already non-null when the descriptor
        // stores it. The count 5 must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("google_oauth", INSTANCE, 5);
        // The false flag makes each element non-optional, so an absent key is a missing field even
        // where the value may be null. These strings are the encoded names.
        pluginGeneratedSerialDescriptor.addElement("subject", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("first_verified_at", false);
        pluginGeneratedSerialDescriptor.addElement("latest_verified_at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element in index order. Name and both integers are wrapped with
     * getNullable, matching the nullable decode and encode calls.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, nullable, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    /**
     * Reads until decodeElementIndex returns -1, then builds the account, whose constructor
     * validates the mask. For example, input carrying subject, email and name but neither integer
     * leaves seen at 0b00111 (7), so MissingFieldException is thrown.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // each decoded element sets its bit in seen
        int seen = 0;
        String subject = null;
        String email = null;
        String name = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                subject = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                email = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // The current name is passed as the previous value, so a repeated key replaces it.
                // A decoded null still sets the bit and counts as present.
                name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                seen |= 4;
            } else if (index == 3) {
                firstVerifiedAt = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, firstVerifiedAt);
                seen |= 8;
            } else {
                // Any index outside 0 to 4 stops decoding with UnknownFieldException.
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                latestVerifiedAt = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, latestVerifiedAt);
                seen |= 16;
            }
        }
        // The structure is closed before construction, so a missing-field error comes only after
        // the decoder has consumed the whole structure.
        compositeDecoder.endStructure(serialDescriptor);
        return new GoogleOAuthAccount(seen, subject, email, name, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The account class has no type parameters, so there are none to serialize.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GoogleOAuthAccount googleOAuthAccount = (GoogleOAuthAccount)value;
        // A null value passes the cast above and is rejected here. An object of another class
        // already failed at the cast.
        Intrinsics.checkNotNullParameter(googleOAuthAccount, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, googleOAuthAccount.subject);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, googleOAuthAccount.email);
        // Nullable elements are passed to the encoder even when null; the encoder decides how null
        // appears.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, googleOAuthAccount.name);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, googleOAuthAccount.firstVerifiedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, intSerializer, googleOAuthAccount.latestVerifiedAt);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same static descriptor serves both directions and the constructor's missing-field
        // error.
        return descriptor;
    }
}
