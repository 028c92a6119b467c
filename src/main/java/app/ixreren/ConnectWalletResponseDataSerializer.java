package app.ixreren;

/**
 * Serializer for ConnectWalletResponseData, whose only field is entropyId at index 0.
 */
public final class ConnectWalletResponseDataSerializer implements u6.F_2 {
    static final public ConnectWalletResponseDataSerializer INSTANCE = new ConnectWalletResponseDataSerializer();
    static private final s6.g_2 descriptor;

    @Override
    public s6.g_2 e() {
        return descriptor;
    }

    @Override
    public q6.a_2[] a() {
        return new q6.a_2[] {
                u6.r0_2.a,
        };
    }

    @Override
    public q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public void d(t6.d_2 encoder, Object value) {
        ConnectWalletResponseData source = (ConnectWalletResponseData) value;
        L5.i.e(source, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 output = encoder.a(serialDesc);
        output.y(serialDesc, 0, source.entropyId);
        output.c(serialDesc);
    }

    @Override
    public Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 input = decoder.a(serialDesc);
        String tmp0_entropyId = null;
        int bitMask0;
        bitMask0 = 0;
        boolean readAll = true;

        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    // Plain assignment works with a single field: the mask ends up 0 or 1, and the
                    // constructor needs 1.
                    bitMask0 = 1;
                    tmp0_entropyId = input.l(serialDesc, 0);
                    break;
            }
        }
        input.c(serialDesc);
        return new ConnectWalletResponseData(bitMask0, tmp0_entropyId);
    }

    static {
        // The count 1 matches the single m call. Unlike the response serializers, no
        // SerialClassAnnotation is attached here.
        u6.f0_2 serialDesc = new u6.f0_2("io.lanvira.wallet.webview.ConnectWalletResponseData", INSTANCE, 1);
        serialDesc.m("entropyId", false);
        descriptor = serialDesc;
    }
}
