package app.wallet.ethereum;

import u6.d0_2;
import u6.f0_2;
import u6.r0_2;

public final class SendTransactionRpcResponseDataSerializer implements u6.F_2 {
    public static final SendTransactionRpcResponseDataSerializer INSTANCE = new SendTransactionRpcResponseDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Count 3 matches the three names below; their order fixes indexes 0, 1 and 2 used in
        // decoding and encoding.
        f0_2 serialDescriptor = new f0_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcResponseData", INSTANCE, 3);
        serialDescriptor.m("transaction_id", false);
        serialDescriptor.m("hash", false);
        serialDescriptor.m("caip2", false);
        descriptor = serialDescriptor;
    }

    public final q6.a_2[] a() {
        // Entry order must follow element indexes: two strings, then the Caip2Id.
        return new q6.a_2[]{r0_2.a, r0_2.a, Caip2IdSerializer.INSTANCE};
    }

    public final Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(serialDesc);
        boolean decoding = true;
        String transactionId = null;
        String hash = null;
        Caip2Id caip2 = null;
        int seenMask = 0;
        // Each element ORs its own bit: transaction_id 1, hash 2, caip2 4; all three together give
        // 7.
        while (decoding) {
            int index = compositeDecoder.n(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                transactionId = compositeDecoder.l(serialDesc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                hash = compositeDecoder.l(serialDesc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                // The previous caip2 value is passed back in, null on the first read.
                caip2 = (Caip2Id) compositeDecoder.f(serialDesc, 2, Caip2IdSerializer.INSTANCE, caip2);
                seenMask |= 4;
            } else {
                // Any index above 2 aborts decoding.
                throw new q6.l_2(index);
            }
        }
        compositeDecoder.c(serialDesc);
        return new SendTransactionRpcResponseData(seenMask, transactionId, hash, caip2);
    }

    public final q6.a_2[] c() {
        return d0_2.b;
    }

    public final void d(t6.d_2 encoder, Object obj) {
        SendTransactionRpcResponseData value = (SendTransactionRpcResponseData) obj;
        L5.i.e(value, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(serialDesc);
        compositeEncoder.y(serialDesc, 0, value.transactionId);
        compositeEncoder.y(serialDesc, 1, value.hash);
        compositeEncoder.w(serialDesc, 2, Caip2IdSerializer.INSTANCE, value.caip2);
        compositeEncoder.c(serialDesc);
    }

    public final s6.g_2 e() {
        return descriptor;
    }
}
