/*
 * Converts TwitterOAuthAccount to and from kotlinx.serialization formats as a structure named
 * twitter_oauth with seven elements. serialize writes all seven in index order. deserialize
 * accepts elements in any order, collects them in locals with one mask bit each, and passes the
 * mask to the account constructor, which refuses incomplete input. The descriptor, the child
 * serializer array, the switch cases and the encode calls all share indices 0 to 6. Inserting or
 * reordering a field means updating each of them and the constructor's 0b1111111 mask.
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

public final class TwitterOAuthAccountSerializer implements GeneratedSerializer {
    public static final TwitterOAuthAccountSerializer INSTANCE = new TwitterOAuthAccountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared before this block, so it is already set when passed in. The count 7
        // must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("twitter_oauth", INSTANCE, 7);
        // Every element is flagged non-optional, so even the nullable ones must appear in the
        // input. These strings, such as profile_picture_url, are the encoded names.
        pluginGeneratedSerialDescriptor.addElement("subject", false);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("profile_picture_url", false);
        pluginGeneratedSerialDescriptor.addElement("first_verified_at", false);
        pluginGeneratedSerialDescriptor.addElement("latest_verified_at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element in index order. The three nullable strings each get their
     * own getNullable wrapper and the two integers get nullable wrappers, matching the decode and
     * encode calls.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableName = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableEmail = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullablePictureUrl = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, nullableName, nullableEmail, nullablePictureUrl, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    /**
     * Loops until decodeElementIndex returns -1 and then constructs the account, whose constructor
     * validates the mask. For example, input with subject, username and name only gives seen
     * 0b0000111 (7), so MissingFieldException is thrown.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // each decoded element sets its bit in seen
        int seen = 0;
        String subject = null;
        String username = null;
        String name = null;
        String email = null;
        String profilePictureUrl = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // Every case ends with continue, which goes back to the while test. Case -1 clears
                // reading so that test ends the loop.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    subject = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 0b1;
                    continue;
                case 1:
                    username = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 0b10;
                    continue;
                case 2:
                    name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                    seen |= 0b100;
                    continue;
                case 3:
                    email = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, email);
                    seen |= 0b1000;
                    continue;
                case 4:
                    // The current value is passed as the previous one, so a repeated key replaces
                    // it. A decoded null still sets bit 4 (0b10000), marking the element present.
                    profilePictureUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, profilePictureUrl);
                    seen |= 0b10000;
                    continue;
                case 5:
                    firstVerifiedAt = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, firstVerifiedAt);
                    seen |= 0b100000;
                    continue;
                case 6:
                    latestVerifiedAt = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 0b1000000;
                    continue;
                default:
                    // Any index outside 0 to 6 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so a missing-field error comes only after
        // the decoder has consumed the whole structure.
        compositeDecoder.endStructure(serialDescriptor);
        return new TwitterOAuthAccount(seen, subject, username, name, email, profilePictureUrl, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TwitterOAuthAccount twitterOAuthAccount = (TwitterOAuthAccount)value;
        // A null value passes the cast above and is rejected here. An object of another class
        // already failed at the cast.
        Intrinsics.checkNotNullParameter(twitterOAuthAccount, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, twitterOAuthAccount.subject);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, twitterOAuthAccount.username);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Nullable elements are passed to the encoder even when null; how a null is written is up
        // to the encoder.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, twitterOAuthAccount.name);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, twitterOAuthAccount.email);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, twitterOAuthAccount.profilePictureUrl);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, intSerializer, twitterOAuthAccount.firstVerifiedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, intSerializer, twitterOAuthAccount.latestVerifiedAt);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same static descriptor serves both directions and the constructor's missing-field
        // error.
        return descriptor;
    }
}
