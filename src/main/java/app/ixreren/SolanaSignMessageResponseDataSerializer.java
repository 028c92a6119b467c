package app.ixreren;

public final class SolanaSignMessageResponseDataSerializer implements u6.F_2 {
    public static final SolanaSignMessageResponseDataSerializer INSTANCE = new SolanaSignMessageResponseDataSerializer();
    private static final s6.g_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        return new q6.a_2[]{u6.r0_2.a};
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor = INSTANCE.e();
        t6.a_2 input = decoder.a(descriptor);
        String signature = null;
        boolean running = true;
        // index records decoded elements, and signature sets bit 1. A complete input yields 1 and
        // an empty object yields 0, which is passed to the constructor as is.
        int index = 0;
        while (running) {
            int element = input.n(descriptor);
            switch (element) {
                case -1:
                    running = false;
                    break;
                case 0:
                    signature = input.l(descriptor, 0);
                    index |= 1;
                    break;
                default:
                    // Any element index other than 0 raises q6.l_2 carrying that index.
                    throw new q6.l_2(element);
            }
        }
        input.c(descriptor);
        return new SolanaSignMessageResponseData(index, signature);
    }

    @Override
    public final q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public final void d(t6.d_2 encoder, Object value) {
        SolanaSignMessageResponseData self = (SolanaSignMessageResponseData) value;
        L5.i.e(self, "value");
        s6.g_2 descriptor = INSTANCE.e();
        t6.b_2 output = encoder.a(descriptor);
        output.y(descriptor, 0, self.signature);
        output.c(descriptor);
    }

    @Override
    public final s6.g_2 e() {
        return descriptor;
    }

    static {
        u6.f0_2 serialDescriptor = new u6.f0_2("io.lanvira.wallet.webview.SolanaSignMessageResponseData", INSTANCE, 1);
        // The single element "signature" sits at index 0, matching the index read in b and written
        // in d.
        serialDescriptor.m("signature", false);
        descriptor = serialDescriptor;
    }
}
