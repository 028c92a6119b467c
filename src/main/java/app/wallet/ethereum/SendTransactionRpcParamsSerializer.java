package app.wallet.ethereum;

import u6.d0_2;
import u6.f0_2;

public final class SendTransactionRpcParamsSerializer implements u6.F_2 {
    public static final SendTransactionRpcParamsSerializer INSTANCE = new SendTransactionRpcParamsSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Count 1 matches the single name added below, which becomes element index 0.
        f0_2 serialDescriptor = new f0_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcParams", INSTANCE, 1);
        serialDescriptor.m("transaction", false);
        descriptor = serialDescriptor;
    }

    public final q6.a_2[] a() {
        // One element serializer per descriptor index; transaction delegates to
        // TransactionSerializer.
        return new q6.a_2[]{TransactionSerializer.INSTANCE};
    }

    /**
     * Loops until index -1, so elements may come in any order; any index other than 0 throws.
     */
    public final Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(serialDesc);
        boolean decoding = true;
        Transaction transaction = null;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.n(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                transaction = (Transaction) compositeDecoder.f(serialDesc, 0, TransactionSerializer.INSTANCE, transaction);
                // Marks transaction as seen; the constructor checks this bit.
                seenMask = 1;
            } else {
                throw new q6.l_2(index);
            }
        }
        compositeDecoder.c(serialDesc);
        return new SendTransactionRpcParams(seenMask, transaction);
    }

    public final q6.a_2[] c() {
        return d0_2.b;
    }

    public final void d(t6.d_2 encoder, Object obj) {
        SendTransactionRpcParams value = (SendTransactionRpcParams) obj;
        L5.i.e(value, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(serialDesc);
        compositeEncoder.w(serialDesc, 0, TransactionSerializer.INSTANCE, value.transaction);
        compositeEncoder.c(serialDesc);
    }

    public final s6.g_2 e() {
        return descriptor;
    }
}
