/*
 * Converts DiscordOAuthAccount to and from kotlinx.serialization formats as a structure named
 * discord_oauth with five elements. serialize writes every element in index order. deserialize
 * takes elements in whatever order the decoder yields them, records each one in a bit mask, and
 * passes the mask to the account constructor, which rejects incomplete input. The descriptor, the
 * child serializer array and both methods all rely on the same indices 0 to 4. Adding or
 * reordering a field means changing all of them together.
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

public final class DiscordOAuthAccountSerializer implements GeneratedSerializer {
    public static final DiscordOAuthAccountSerializer INSTANCE = new DiscordOAuthAccountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when the descriptor stores
        // it. The count 5 must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("discord_oauth", INSTANCE, 5);
        // The false flag makes each element non-optional, so an absent key counts as missing even
        // for the nullable ones. These strings, not the Java field names, are the encoded names.
        pluginGeneratedSerialDescriptor.addElement("subject", false);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("first_verified_at", false);
        pluginGeneratedSerialDescriptor.addElement("latest_verified_at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element in index order. Email and both integers are wrapped with
     * getNullable so null is a legal value, matching the nullable decode and encode calls below.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, nullable, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    /**
     * Reads until decodeElementIndex returns -1, then builds the account, whose constructor checks
     * the mask. For example, input holding only subject and username leaves seen at 0b00011 (3),
     * and construction throws MissingFieldException.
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
        String email = null;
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
                username = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // The current email is passed as the previous value, so a repeated key replaces
                // it. A decoded null still sets bit 4, which counts the element as present.
                email = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, email);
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
        // The structure is closed before the object is built, so a missing-field error comes only
        // after the decoder has consumed the whole structure.
        compositeDecoder.endStructure(serialDescriptor);
        return new DiscordOAuthAccount(seen, subject, username, email, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The account class takes no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast and is rejected by checkNotNullParameter. An object of
        // another class fails at the cast first.
        DiscordOAuthAccount discordOAuthAccount = (DiscordOAuthAccount)value;
        Intrinsics.checkNotNullParameter(discordOAuthAccount, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, discordOAuthAccount.subject);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, discordOAuthAccount.username);
        // Every nullable element is passed to the encoder even when null; how a null is written is
        // up to the encoder.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, discordOAuthAccount.email);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, discordOAuthAccount.firstVerifiedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, intSerializer, discordOAuthAccount.latestVerifiedAt);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same static descriptor serves encoding, decoding and the account constructor's
        // missing-field error.
        return descriptor;
    }
}
