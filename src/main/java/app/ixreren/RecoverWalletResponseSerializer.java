package app.ixreren;

/**
 * Serializer for RecoverWalletResponse. Field 0 is requestId, written under the name "id", and
 * field 1 is data. The indices used in d and b must match the element order declared in the static
 * block.
 */
public final class RecoverWalletResponseSerializer implements u6.F_2 {
    static final public RecoverWalletResponseSerializer INSTANCE = new RecoverWalletResponseSerializer();
    static private final s6.g_2 descriptor;

    @Override
    public s6.g_2 e() {
        return descriptor;
    }

    @Override
    public q6.a_2[] a() {
        return new q6.a_2[] {
                u6.r0_2.a,
                RecoverWalletResponseDataSerializer.INSTANCE,
        };
    }

    @Override
    public q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public void d(t6.d_2 encoder, Object value) {
        RecoverWalletResponse source = (RecoverWalletResponse) value;
        L5.i.e(source, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 output = encoder.a(serialDesc);
        output.y(serialDesc, 0, source.requestId);
        output.w(serialDesc, 1, RecoverWalletResponseDataSerializer.INSTANCE, source.data);
        output.c(serialDesc);
    }

    @Override
    public Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 input = decoder.a(serialDesc);
        String tmp0_requestId = null;
        RecoverWalletResponseData tmp1_data = null;
        int bitMask0;
        bitMask0 = 0;
        boolean readAll = true;

        // Fields may arrive in any order. Index -1 ends the loop, and any index other than 0 or 1
        // throws q6.l_2.
        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    // Bit 0 records requestId and bit 1 records data. The constructor rejects a
                    // mask without both bits, that is, anything but 3 in the low two bits.
                    bitMask0 |= 1;
                    tmp0_requestId = input.l(serialDesc, 0);
                    break;
                case 1:
                    bitMask0 |= 1 << 1;
                    tmp1_data = (RecoverWalletResponseData) input.f(serialDesc, 1,
                            RecoverWalletResponseDataSerializer.INSTANCE, tmp1_data);

            }
        }
        input.c(serialDesc);
        return new RecoverWalletResponse(bitMask0, tmp0_requestId, tmp1_data);
    }

    static {
        // INSTANCE is assigned on its declaration line, which runs before this block, so it is not
        // null here. The count 2 must equal the number of m calls below.
        u6.f0_2 serialDesc = new u6.f0_2("lanvira:wallets:recover", INSTANCE, 2);
        serialDesc.m("id", false);
        serialDesc.m("data", false);
        serialDesc.n(new annotations.SerialClassAnnotation(2));
        descriptor = serialDesc;
    }
}
