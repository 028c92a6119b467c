package app.wallet.ethereum;

import u6.d0_2;
import u6.f0_2;
import u6.r0_2;

public final class SignTransactionRpcResponseDataSerializer implements u6.F_2 {
    public static final SignTransactionRpcResponseDataSerializer INSTANCE = new SignTransactionRpcResponseDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Count 1 matches the one name below; signed_transaction becomes index 0.
        f0_2 serialDescriptor = new f0_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcResponseData", INSTANCE, 1);
        // This name differs from the field signedTransaction; decoding and encoding refer to it
        // only by index 0.
        serialDescriptor.m("signed_transaction", false);
        descriptor = serialDescriptor;
    }

    public final q6.a_2[] a() {
        return new q6.a_2[]{r0_2.a};
    }

    /**
     * Elements may arrive in any order until index -1; any index other than 0 throws.
     */
    public final Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(serialDesc);
        boolean decoding = true;
        String signedTransaction = null;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.n(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                signedTransaction = compositeDecoder.l(serialDesc, 0);
                // Bit 0 records that signed_transaction was read; the constructor requires it.
                seenMask = 1;
            } else {
                throw new q6.l_2(index);
            }
        }
        compositeDecoder.c(serialDesc);
        return new SignTransactionRpcResponseData(seenMask, signedTransaction);
    }

    public final q6.a_2[] c() {
        return d0_2.b;
    }

    public final void d(t6.d_2 encoder, Object obj) {
        SignTransactionRpcResponseData value = (SignTransactionRpcResponseData) obj;
        L5.i.e(value, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(serialDesc);
        compositeEncoder.y(serialDesc, 0, value.signedTransaction);
        compositeEncoder.c(serialDesc);
    }

    public final s6.g_2 e() {
        return descriptor;
    }
}
