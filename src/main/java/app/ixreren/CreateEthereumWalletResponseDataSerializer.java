package app.ixreren;

/**
 * Serializer for CreateEthereumWalletResponseData, whose one field, address, is at index 0.
 */
public final class CreateEthereumWalletResponseDataSerializer implements u6.F_2 {
    static final public CreateEthereumWalletResponseDataSerializer INSTANCE = new CreateEthereumWalletResponseDataSerializer();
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
        CreateEthereumWalletResponseData source = (CreateEthereumWalletResponseData) value;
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

        // Ends at index -1. An index other than 0 throws q6.l_2.
        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    // A single field makes assignment equivalent to OR. The constructor requires
                    // bit 0.
                    bitMask0 = 1;
                    tmp0_address = input.l(serialDesc, 0);
                    break;
            }
        }
        input.c(serialDesc);
        return new CreateEthereumWalletResponseData(bitMask0, tmp0_address);
    }

    static {
        // Safe to pass INSTANCE here because its declaration runs first. The element count must
        // match the one m call.
        u6.f0_2 serialDesc = new u6.f0_2("io.lanvira.wallet.webview.CreateEthereumWalletResponseData", INSTANCE, 1);
        serialDesc.m("address", false);
        descriptor = serialDesc;
    }
}
