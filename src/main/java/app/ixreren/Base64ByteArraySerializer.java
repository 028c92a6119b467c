package app.ixreren;

import V1.K7;

/**
 * Encodes through I5.c_2.b and decodes through I5.c_2.a, both with I5.c_2.d. Keep the two paired
 * so values round-trip.
 */
public final class Base64ByteArraySerializer implements q6.a_2 {
   public static final u6.j0 DESCRIPTOR;
   public static final Base64ByteArraySerializer INSTANCE;

   @Override
   public Object b(t6.c_2 decoder) {
      return I5.c_2.a(I5.c_2.d, decoder.A());
   }

   @Override
   public s6.g_2 e() {
      return DESCRIPTOR;
   }

   @Override
   public void d(t6.d_2 encoder, Object value) {
      byte[] bytes = (byte[]) value;
      L5.i.e(bytes, "value");
      encoder.B(I5.c_2.b(I5.c_2.d, bytes));
   }

   static {
      Base64ByteArraySerializer instance = new Base64ByteArraySerializer();
      INSTANCE = instance;
      DESCRIPTOR = K7.a("Base64ByteArray");
   }
}
