/*
 * Maps a byte array to and from a single Base64 string, using Kotlin's default Base64 alphabet in
 * both directions. One shared instance and a string-kind primitive descriptor are set up once in
 * the static block.
 */
package app.ixreren;

import kotlin.io.encoding.Base64;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


/**
 * Encodes and decodes with Base64.Default. Keep the two paired
 * so values round-trip.
 */
public final class Base64ByteArraySerializer implements KSerializer {
   public static final SerialDescriptor DESCRIPTOR;
   public static final Base64ByteArraySerializer INSTANCE;

   @Override
   public Object deserialize(Decoder decoder) {
      String text = decoder.decodeString();
      // The whole string is decoded, from offset 0 to its length. Text that is not valid Base64
      // makes the decoder throw, so no partial array is returned.
      return Base64.Default.decode(text, 0, text.length());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The cast runs before the null check. A value that is not a byte array fails here with
      // ClassCastException, and a null value gets past the cast and is rejected by the check.
      byte[] bytes = (byte[]) value;
      Intrinsics.checkNotNullParameter(bytes, "value");
      encoder.encodeString(Base64.Default.encode(bytes, 0, bytes.length));
   }

   static {
      INSTANCE = new Base64ByteArraySerializer();
      // The value is declared as a primitive string, so formats write it as a plain string. For
      // example, the bytes 1, 2 and 3 become "AQID".
      DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("Base64ByteArray", PrimitiveKind.STRING.INSTANCE);
   }
}
