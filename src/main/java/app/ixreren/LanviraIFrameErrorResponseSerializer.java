package app.ixreren;

public final class LanviraIFrameErrorResponseSerializer implements u6.F_2 {
    public static final LanviraIFrameErrorResponseSerializer INSTANCE = new LanviraIFrameErrorResponseSerializer();
    private static final s6.g_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        // The order id, event, error must match the descriptor. event's serializer comes from
        // LanviraIFrameErrorResponse.childSerializers at index 1.
        q6.a_2 eventSerializer = LanviraIFrameErrorResponse.childSerializers[1];
        return new q6.a_2[]{u6.r0_2.a, eventSerializer, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE};
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor = INSTANCE.e();
        t6.a_2 input = decoder.a(descriptor);
        q6.a_2[] serializers = LanviraIFrameErrorResponse.childSerializers;
        String id = null;
        boolean running = true;
        // index records decoded elements as bits: id 1, event 2, error 4. All three give 7, and
        // partial input gives less, e.g. id and error give 5.
        int index = 0;
        WebViewRequestType event = null;
        LanviraIFrameErrorResponseErrorData error = null;
        while (running) {
            int element = input.n(descriptor);
            switch (element) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = input.l(descriptor, 0);
                    index |= 1;
                    break;
                case 1:
                    event = (WebViewRequestType) input.f(descriptor, 1, serializers[1], event);
                    index |= 2;
                    break;
                case 2:
                    error = (LanviraIFrameErrorResponseErrorData) input.f(descriptor, 2, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE, error);
                    index |= 4;
                    break;
                default:
                    // Any element index outside 0 to 2 raises q6.l_2 with that index.
                    throw new q6.l_2(element);
            }
        }
        input.c(descriptor);
        return new LanviraIFrameErrorResponse(index, id, event, error);
    }

    @Override
    public final q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public final void d(t6.d_2 encoder, Object value) {
        LanviraIFrameErrorResponse self = (LanviraIFrameErrorResponse) value;
        L5.i.e(self, "value");
        s6.g_2 descriptor = INSTANCE.e();
        t6.b_2 output = encoder.a(descriptor);
        // All three elements are written on every call, in descriptor order.
        output.y(descriptor, 0, self.id);
        output.w(descriptor, 1, LanviraIFrameErrorResponse.childSerializers[1], self.event);
        output.w(descriptor, 2, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE, self.error);
        output.c(descriptor);
    }

    @Override
    public final s6.g_2 e() {
        return descriptor;
    }

    static {
        u6.f0_2 serialDescriptor = new u6.f0_2("io.lanvira.wallet.webview.LanviraIFrameErrorResponse", INSTANCE, 3);
        // The element count 3 and these names must stay in step with the indices used in b and d.
        serialDescriptor.m("id", false);
        serialDescriptor.m("event", false);
        serialDescriptor.m("error", false);
        descriptor = serialDescriptor;
    }
}
