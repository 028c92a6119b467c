package app.ixreren;

/**
 * Serializer for the generic WalletRpcResponse2. It is created per type serializer, so its
 * descriptor belongs to each instance and refers to this object.
 */
public final class WalletRpcResponseSerializer implements u6.F_2 {
    private final s6.g_2 descriptor;
    public final q6.a_2 typeSerializer;

    @Override
    public s6.g_2 e() {
        return this.descriptor;
    }

    @Override
    public q6.a_2[] a() {
        // The data serializer is rebuilt from typeSerializer here, in d and in b. All three
        // therefore use the same element serializer.
        q6.a_2 dataSerial = WalletRpcResponseData.Companion.serializer(typeSerializer);
        return new q6.a_2[] {
                u6.r0_2.a,
                dataSerial,
        };
    }

    @Override
    public q6.a_2[] c() {
        return new q6.a_2[] {
                typeSerializer,
        };
    }

    @Override
    public void d(t6.d_2 encoder, Object value) {
        WalletRpcResponse2 source = (WalletRpcResponse2) value;
        L5.i.e(source, "value");
        s6.g_2 serialDesc = this.descriptor;
        t6.b_2 output = encoder.a(serialDesc);
        output.y(serialDesc, 0, source.requestId);
        output.w(serialDesc, 1, WalletRpcResponseData.Companion.serializer(this.typeSerializer), source.data);
        output.c(serialDesc);
    }

    @Override
    public Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = this.descriptor;
        t6.a_2 input = decoder.a(serialDesc);
        String tmp0_requestId;
        WalletRpcResponseData tmp1_data;
        int bitMask0;
        bitMask0 = 0;
        tmp0_requestId = null;
        tmp1_data = null;
        boolean readAll = true;

        // Index -1 ends reading and unknown indices throw q6.l_2. Bits 0 and 1 track which of the
        // two fields were seen.
        while (readAll) {
            int index = input.n(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new q6.l_2(index);
                case 0:
                    bitMask0 |= 1;
                    tmp0_requestId = input.l(serialDesc, 0);
                    break;
                case 1:
                    bitMask0 |= 1 << 1;
                    q6.a_2 dataSerial = WalletRpcResponseData.Companion.serializer(this.typeSerializer);
                    tmp1_data = (WalletRpcResponseData) input.f(serialDesc, 1, dataSerial, tmp1_data);

            }
        }
        input.c(serialDesc);
        return new WalletRpcResponse2<>(bitMask0, tmp0_requestId, tmp1_data);
    }

    public WalletRpcResponseSerializer(q6.a_2 typeSerial0) {
        // The descriptor is built before typeSerializer is assigned. Nothing in this constructor
        // reads typeSerializer before then.
        u6.f0_2 serialDesc = new u6.f0_2("lanvira:wallets:rpc", this, 2);
        serialDesc.m("id", false);
        serialDesc.m("data", false);
        serialDesc.n(new annotations.SerialClassAnnotation(2));
        this.descriptor = serialDesc;
        this.typeSerializer = typeSerial0;
    }
}
