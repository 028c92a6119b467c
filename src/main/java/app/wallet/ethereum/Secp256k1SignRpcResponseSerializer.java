package app.wallet.ethereum;

import u6.d0_2;
import u6.f0_2;
import u6.r0_2;

public final class Secp256k1SignRpcResponseSerializer implements u6.F_2 {
    public static final Secp256k1SignRpcResponseSerializer INSTANCE = new Secp256k1SignRpcResponseSerializer();
    private static final s6.g_2 descriptor;

    static {
        // The element count 1 must match the names added below; the first name added becomes
        // element index 0.
        f0_2 serialDescriptor = new f0_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSecp256k1SignRpcResponse", INSTANCE, 1);
        serialDescriptor.m("signature", false);
        descriptor = serialDescriptor;
    }

    public final q6.a_2[] a() {
        return new q6.a_2[]{r0_2.a};
    }

    /**
     * Elements may arrive in any order; -1 ends the loop, and any index other than 0 throws.
     */
    public final Object b(t6.c_2 decoder) {
        s6.g_2 serialDesc = descriptor;
        t6.a_2 compositeDecoder = decoder.a(serialDesc);
        boolean decoding = true;
        String signature = null;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.n(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                signature = compositeDecoder.l(serialDesc, 0);
                // Bit 0 records that signature was read; the constructor refuses to build without
                // it.
                seenMask = 1;
            } else {
                throw new q6.l_2(index);
            }
        }
        compositeDecoder.c(serialDesc);
        return new Secp256k1SignRpcResponse(seenMask, signature);
    }

    public final q6.a_2[] c() {
        return d0_2.b;
    }

    public final void d(t6.d_2 encoder, Object obj) {
        Secp256k1SignRpcResponse value = (Secp256k1SignRpcResponse) obj;
        L5.i.e(value, "value");
        s6.g_2 serialDesc = descriptor;
        t6.b_2 compositeEncoder = encoder.a(serialDesc);
        compositeEncoder.y(serialDesc, 0, value.signature);
        compositeEncoder.c(serialDesc);
    }

    public final s6.g_2 e() {
        return descriptor;
    }
}
