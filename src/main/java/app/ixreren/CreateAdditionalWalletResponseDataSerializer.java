package app.ixreren;

/**
 * Serializer for CreateAdditionalWalletResponseData, whose one field, address, sits at index 0.
 */
public final class CreateAdditionalWalletResponseDataSerializer implements u6.F_2 {
    static final public CreateAdditionalWalletResponseDataSerializer INSTANCE = new CreateAdditionalWalletResponseDataSerializer();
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
        CreateAdditionalWalletResponseData source = (CreateAdditionalWalletResponseData) value;
        L5.i.e(source, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 output = encoder.a(serialDesc);
        output.y(serialDesc, 0, source.address);
        output.c(serialDesc);
    }

    @Override
    public Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 input = decoder.a(serialDesc);
        String tmp0_address;
        int bitMask0;
        bitMask0 = 0;
        tmp0_address = null;
        boolean readAll = true;

        // Stops at index -1. Any index other than 0 throws q6.l_2.
        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    // With one field, assignment gives the same mask as OR. The constructor needs
                    // exactly bit 0 set.
                    bitMask0 = 1;
                    tmp0_address = input.l(serialDesc, 0);
                    break;
            }
        }
        input.c(serialDesc);
        return new CreateAdditionalWalletResponseData(bitMask0, tmp0_address);
    }

    static {
        // INSTANCE is set by its declaration before this block runs. The count 1 equals the single
        // m call.
        u6.f0_2 serialDesc = new u6.f0_2("io.lanvira.wallet.webview.CreateAdditionalWalletResponseData", INSTANCE, 1);
        serialDesc.m("address", false);
        descriptor = serialDesc;
    }
}
