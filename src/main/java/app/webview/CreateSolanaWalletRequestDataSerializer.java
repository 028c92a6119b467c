package app.webview;

import V1.H7;

import u6.r0_2;

/**
 * Reads and writes CreateSolanaWalletRequestData, whose ethereumAddress may be null.
 */
public final class CreateSolanaWalletRequestDataSerializer implements u6.F_2 {
    public static final CreateSolanaWalletRequestDataSerializer INSTANCE = new CreateSolanaWalletRequestDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Two fields: accessToken is index 0 and ethereumAddress is index 1.
        u6.f0_2 pluginDescriptor = new u6.f0_2("io.lanvira.sdk.webview.CreateSolanaWalletRequestData", INSTANCE, 2);
        pluginDescriptor.m("accessToken", false);
        pluginDescriptor.m("ethereumAddress", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q6.a_2[] a() {
        r0_2 stringSerializer = r0_2.a;
        // Index 1 is wrapped by H7.a, unlike index 0.
        return new q6.a_2[]{stringSerializer, H7.a(stringSerializer)};
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor2 = e();
        t6.a_2 composite = decoder.a(descriptor2);
        boolean reading = true;
        String accessToken = null;
        String ethereumAddress = null;
        int seenMask = 0;
        while (reading) {
            int index = composite.n(descriptor2);
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.l(descriptor2, 0);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        throw new q6.l_2(index);
                    }
                    // ethereumAddress is read through d with r0_2.a, not through l. Bit 2 is set
                    // whether or not the value read is null.
                    ethereumAddress = (String) composite.d(descriptor2, 1, r0_2.a, ethereumAddress);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.c(descriptor2);
        return new CreateSolanaWalletRequestData(seenMask, accessToken, ethereumAddress);
    }

    @Override
    public final s6.g_2 e() {
        return descriptor;
    }

    @Override
    public final q6.a_2[] c() {
        return u6.d0_2.b;
    }

    @Override
    public final void d(t6.d_2 encoder, Object obj) {
        CreateSolanaWalletRequestData createSolanaWalletRequestData = (CreateSolanaWalletRequestData) obj;
        L5.i.e(createSolanaWalletRequestData, "value");
        s6.g_2 descriptor2 = e();
        t6.b_2 composite = encoder.a(descriptor2);
        composite.y(descriptor2, 0, createSolanaWalletRequestData.accessToken);
        composite.q(descriptor2, 1, r0_2.a, createSolanaWalletRequestData.ethereumAddress);
        composite.c(descriptor2);
    }
}
