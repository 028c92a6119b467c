package app.auth.wallet;

public final class OtpInitResponseSerializer implements u6.F_2 {
    private static final s6.g_2 descriptor;
    public static final OtpInitResponseSerializer INSTANCE;

    static {
        OtpInitResponseSerializer otpInitResponseSerializer = new OtpInitResponseSerializer();
        INSTANCE = otpInitResponseSerializer;
        u6.f0_2 classDescriptor = new u6.f0_2("io.lanvira.auth.OtpInitResponse", otpInitResponseSerializer, 1);
        classDescriptor.m("success", false);
        descriptor = classDescriptor;
    }

    @Override
    public q6.a_2[] a() {
        return new q6.a_2[]{u6.g_2.a};
    }

    @Override
    public Object b(t6.c_2 decoder) {
        final s6.g_2 desc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(desc);
        // success starts as false, but seenFields records whether it was actually read. An absent
        // field and a false value therefore reach OtpInitResponse with different seenFields.
        boolean success = false;
        int seenFields = 0;
        while (true) {
            int n = compositeDecoder.n(desc);
            // Indices are read until -1. Index 0 is the only known field, and any other index
            // throws.
            if (n != -1) {
                if (n == 0) {
                    success = compositeDecoder.s(desc, 0);
                    seenFields |= 1;
                } else {
                    throw new q6.l_2(n);
                }
            } else {
                compositeDecoder.c(desc);
                return new OtpInitResponse(seenFields, success);
            }
        }
    }

    @Override
    public q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public void d(t6.d_2 encoder, Object obj) {
        L5.i.e(obj, "value");
        OtpInitResponse otpInitResponse = (OtpInitResponse) obj;
        final s6.g_2 desc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(desc);
        // Encoding always writes the single field, so the output carries success even when it is
        // false.
        compositeEncoder.r(desc, 0, otpInitResponse.success);
        compositeEncoder.c(desc);
    }

    @Override
    public s6.g_2 e() {
        return descriptor;
    }
}
