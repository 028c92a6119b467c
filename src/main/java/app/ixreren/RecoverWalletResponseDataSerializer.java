package app.ixreren;

public final class RecoverWalletResponseDataSerializer implements u6.F_2 {
    public static final RecoverWalletResponseDataSerializer INSTANCE = new RecoverWalletResponseDataSerializer();
    private static final s6.g_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        // One element, entropyId, at index 0. The order must match the descriptor built below.
        return new q6.a_2[]{u6.r0_2.a};
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor = INSTANCE.e();
        t6.a_2 input = decoder.a(descriptor);
        String entropyId = null;
        boolean running = true;
        // index collects decoded elements as bits, and entropyId sets bit 1. A complete input
        // gives 1, an empty object gives 0, and the constructor receives the value unchanged.
        int index = 0;
        while (running) {
            int element = input.n(descriptor);
            switch (element) {
                case -1:
                    running = false;
                    break;
                case 0:
                    entropyId = input.l(descriptor, 0);
                    index |= 1;
                    break;
                default:
                    // An element index other than 0 raises q6.l_2 carrying that index.
                    throw new q6.l_2(element);
            }
        }
        input.c(descriptor);
        return new RecoverWalletResponseData(index, entropyId);
    }

    @Override
    public final q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public final void d(t6.d_2 encoder, Object value) {
        RecoverWalletResponseData self = (RecoverWalletResponseData) value;
        L5.i.e(self, "value");
        s6.g_2 descriptor = INSTANCE.e();
        t6.b_2 output = encoder.a(descriptor);
        output.y(descriptor, 0, self.entropyId);
        output.c(descriptor);
    }

    @Override
    public final s6.g_2 e() {
        return descriptor;
    }

    static {
        u6.f0_2 serialDescriptor = new u6.f0_2("io.lanvira.wallet.webview.RecoverWalletResponseData", INSTANCE, 1);
        // The name and position here must stay in step with the indices read in b and written in
        // d.
        serialDescriptor.m("entropyId", false);
        descriptor = serialDescriptor;
    }
}
