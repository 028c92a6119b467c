package app.ixreren;

public final class LanviraIFrameErrorResponseErrorDataSerializer implements u6.F_2 {
    public static final LanviraIFrameErrorResponseErrorDataSerializer INSTANCE = new LanviraIFrameErrorResponseErrorDataSerializer();
    private static final s6.g_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        q6.a_2 stringSerializer = u6.r0_2.a;
        // The same string serializer serves both elements, in the order type, then message.
        return new q6.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor = INSTANCE.e();
        t6.a_2 input = decoder.a(descriptor);
        String type = null;
        boolean running = true;
        // index records decoded elements as bits: type 1, message 2. Both give 3, and message
        // alone gives 2.
        int index = 0;
        String message = null;
        while (running) {
            int element = input.n(descriptor);
            switch (element) {
                case -1:
                    running = false;
                    break;
                case 0:
                    type = input.l(descriptor, 0);
                    index |= 1;
                    break;
                case 1:
                    message = input.l(descriptor, 1);
                    index |= 2;
                    break;
                default:
                    // Any element index other than 0 or 1 raises q6.l_2 with that index.
                    throw new q6.l_2(element);
            }
        }
        input.c(descriptor);
        return new LanviraIFrameErrorResponseErrorData(index, type, message);
    }

    @Override
    public final q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public final void d(t6.d_2 encoder, Object value) {
        LanviraIFrameErrorResponseErrorData self = (LanviraIFrameErrorResponseErrorData) value;
        L5.i.e(self, "value");
        s6.g_2 descriptor = INSTANCE.e();
        t6.b_2 output = encoder.a(descriptor);
        output.y(descriptor, 0, self.type);
        output.y(descriptor, 1, self.message);
        output.c(descriptor);
    }

    @Override
    public final s6.g_2 e() {
        return descriptor;
    }

    static {
        u6.f0_2 serialDescriptor = new u6.f0_2("io.lanvira.wallet.webview.LanviraIFrameErrorResponse.ErrorData", INSTANCE, 2);
        // The order type, then message fixes indices 0 and 1 as used in b and d.
        serialDescriptor.m("type", false);
        serialDescriptor.m("message", false);
        descriptor = serialDescriptor;
    }
}
