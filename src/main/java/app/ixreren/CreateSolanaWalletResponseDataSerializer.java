package app.ixreren;

/**
 * Serializer for CreateSolanaWalletResponseData. Its one field, publicKey, is at index 0.
 */
public final class CreateSolanaWalletResponseDataSerializer implements u6.F_2 {
    static final public CreateSolanaWalletResponseDataSerializer INSTANCE = new CreateSolanaWalletResponseDataSerializer();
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
        CreateSolanaWalletResponseData source = (CreateSolanaWalletResponseData) value;
        L5.i.e(source, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 output = encoder.a(serialDesc);
        output.y(serialDesc, 0, source.publicKey);
        output.c(serialDesc);
    }

    @Override
    public Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 input = decoder.a(serialDesc);
        String tmp0_publicKey;
        int bitMask0;
        bitMask0 = 0;
        tmp0_publicKey = null;
        boolean readAll = true;

        // Index -1 ends reading. Any other index besides 0 throws q6.l_2.
        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    // With a single field, assignment suffices. The constructor requires bit 0 to
                    // be set.
                    bitMask0 = 1;
                    tmp0_publicKey = input.l(serialDesc, 0);
                    break;
            }
        }
        input.c(serialDesc);
        return new CreateSolanaWalletResponseData(bitMask0, tmp0_publicKey);
    }

    static {
        // INSTANCE is initialised before this block. The count 1 matches the single m call for
        // publicKey.
        u6.f0_2 serialDesc = new u6.f0_2("io.lanvira.wallet.webview.CreateSolanaWalletResponseData", INSTANCE, 1);
        serialDesc.m("publicKey", false);
        descriptor = serialDesc;
    }
}
