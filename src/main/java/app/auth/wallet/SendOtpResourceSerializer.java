package app.auth.wallet;

public final class SendOtpResourceSerializer implements u6.F_2 {
    private static final s6.g_2 descriptor;
    public static final SendOtpResourceSerializer INSTANCE;

    static {
        SendOtpResourceSerializer sendOtpResourceSerializer = new SendOtpResourceSerializer();
        INSTANCE = sendOtpResourceSerializer;
        u6.f0_2 classDescriptor = new u6.f0_2("io.lanvira.auth.SendOtpResource", sendOtpResourceSerializer, 1);
        // The descriptor has one field, otpTypeApiPath, which fills the placeholder in the path
        // template below.
        classDescriptor.m("otpTypeApiPath", false);
        classDescriptor.n(new ResourcePathAnnotation("{otpTypeApiPath}/init", 0));
        descriptor = classDescriptor;
    }

    @Override
    public q6.a_2[] a() {
        return new q6.a_2[]{u6.r0_2.a};
    }

    @Override
    public Object b(t6.c_2 decoder) {
        final s6.g_2 desc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(desc);
        String otpTypeApiPath = null;
        int seenFields = 0;
        while (true) {
            // Field indices are read until -1 ends the structure. Index 0 sets otpTypeApiPath and
            // bit 0 of seenFields, and any other index throws.
            int n = compositeDecoder.n(desc);
            if (n != -1) {
                if (n == 0) {
                    otpTypeApiPath = compositeDecoder.l(desc, 0);
                    seenFields |= 1;
                } else {
                    throw new q6.l_2(n);
                }
            } else {
                compositeDecoder.c(desc);
                // A missing otpTypeApiPath is not caught here; the SendOtpResource constructor
                // checks bit 0 of seenFields.
                return new SendOtpResource(seenFields, otpTypeApiPath);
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
        SendOtpResource sendOtpResource = (SendOtpResource) obj;
        final s6.g_2 desc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(desc);
        compositeEncoder.y(desc, 0, sendOtpResource.otpTypeApiPath);
        compositeEncoder.c(desc);
    }

    @Override
    public s6.g_2 e() {
        return descriptor;
    }
}
