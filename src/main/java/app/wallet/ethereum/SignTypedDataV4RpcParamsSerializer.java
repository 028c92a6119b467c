package app.wallet.ethereum;

import u6.d0_2;
import u6.f0_2;

public final class SignTypedDataV4RpcParamsSerializer implements u6.F_2 {
    public static final SignTypedDataV4RpcParamsSerializer INSTANCE = new SignTypedDataV4RpcParamsSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Count 1 matches the single name below; typed_data is index 0 and maps to field
        // typedData.
        f0_2 serialDescriptor = new f0_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcParams", INSTANCE, 1);
        serialDescriptor.m("typed_data", false);
        descriptor = serialDescriptor;
    }

    public final q6.a_2[] a() {
        return new q6.a_2[]{TypedDataSerializer.INSTANCE};
    }

    /**
     * Loops to index -1; elements may come in any order, and any index other than 0 throws.
     */
    public final Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(serialDesc);
        boolean decoding = true;
        TypedData typedData = null;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.n(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // TypedDataSerializer reads the nested value; the prior typedData, null at first,
                // is passed back in.
                typedData = (TypedData) compositeDecoder.f(serialDesc, 0, TypedDataSerializer.INSTANCE, typedData);
                // Bit 0 feeds the constructor's presence check.
                seenMask = 1;
            } else {
                throw new q6.l_2(index);
            }
        }
        compositeDecoder.c(serialDesc);
        return new SignTypedDataV4RpcParams(seenMask, typedData);
    }

    public final q6.a_2[] c() {
        return d0_2.b;
    }

    public final void d(t6.d_2 encoder, Object obj) {
        SignTypedDataV4RpcParams value = (SignTypedDataV4RpcParams) obj;
        L5.i.e(value, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(serialDesc);
        compositeEncoder.w(serialDesc, 0, TypedDataSerializer.INSTANCE, value.typedData);
        compositeEncoder.c(serialDesc);
    }

    public final s6.g_2 e() {
        return descriptor;
    }
}
