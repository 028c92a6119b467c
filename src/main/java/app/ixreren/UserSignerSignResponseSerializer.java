package app.ixreren;

public final class UserSignerSignResponseSerializer implements u6.F_2 {
    static final public UserSignerSignResponseSerializer INSTANCE = new UserSignerSignResponseSerializer();
    static private final s6.g_2 descriptor;

    @Override
    public s6.g_2 e() {
        return descriptor;
    }

    @Override
    public q6.a_2[] a() {
        return new q6.a_2[] {
                u6.r0_2.a,
                UserSignerSignDataSerializer.INSTANCE,
        };
    }

    @Override
    public q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public void d(t6.d_2 encoder, Object value) {
        UserSignerSignResponse source = (UserSignerSignResponse) value;
        L5.i.e(source, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 output = encoder.a(serialDesc);
        output.y(serialDesc, 0, source.requestId);
        output.w(serialDesc, 1, UserSignerSignDataSerializer.INSTANCE, source.data);
        output.c(serialDesc);
    }

    @Override
    public Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 input = decoder.a(serialDesc);
        String tmp0_requestId;
        UserSignerSignResponseData tmp1_data;
        int bitMask0;
        bitMask0 = 0;
        tmp0_requestId = null;
        tmp1_data = null;
        boolean readAll = true;

        // Reading stops at index -1. An index outside 0 and 1 throws q6.l_2 rather than being
        // skipped.
        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    // Each field sets its own bit, bit 0 or bit 1. The constructor needs both, so
                    // an input lacking either field produces no object.
                    bitMask0 |= 1;
                    tmp0_requestId = input.l(serialDesc, 0);
                    break;
                case 1:
                    bitMask0 |= 1 << 1;
                    tmp1_data = (UserSignerSignResponseData) input.f(serialDesc, 1,
                            UserSignerSignDataSerializer.INSTANCE, tmp1_data);

            }
        }
        input.c(serialDesc);
        return new UserSignerSignResponse(bitMask0, tmp0_requestId, tmp1_data);
    }

    static {
        // INSTANCE is already set by its declaration when this block runs. The element count 2
        // matches the two m calls.
        u6.f0_2 serialDesc = new u6.f0_2("lanvira:user-signer:sign", INSTANCE, 2);
        serialDesc.m("id", false);
        serialDesc.m("data", false);
        serialDesc.n(new annotations.SerialClassAnnotation(2));
        descriptor = serialDesc;
    }
}
