package app.webview;

import V1.H7;

import u6.r0_2;

/**
 * Reads and writes CreateEthereumWalletRequestData, whose solanaAddress may be null.
 */
public final class CreateEthereumWalletRequestDataSerializer implements u6.F_2 {
    public static final CreateEthereumWalletRequestDataSerializer INSTANCE = new CreateEthereumWalletRequestDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Two fields: accessToken is index 0 and solanaAddress is index 1.
        u6.f0_2 pluginDescriptor = new u6.f0_2("io.lanvira.sdk.webview.CreateEthereumWalletRequestData", INSTANCE, 2);
        pluginDescriptor.m("accessToken", false);
        pluginDescriptor.m("solanaAddress", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q6.a_2[] a() {
        r0_2 stringSerializer = r0_2.a;
        // Index 1 is wrapped by H7.a, unlike index 0.
        return new q6.a_2[] { stringSerializer, H7.a(stringSerializer) };
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor2 = e();
        t6.a_2 composite = decoder.a(descriptor2);
        boolean reading = true;
        String accessToken = null;
        String solanaAddress = null;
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
                    // solanaAddress is read through d with r0_2.a, not through l. Bit 2 is set
                    // whether or not the value read is null.
                    solanaAddress = (String) composite.d(descriptor2, 1, r0_2.a, solanaAddress);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.c(descriptor2);
        return new CreateEthereumWalletRequestData(seenMask, accessToken, solanaAddress);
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
        CreateEthereumWalletRequestData createEthereumWalletRequestData = (CreateEthereumWalletRequestData) obj;
        L5.i.e(createEthereumWalletRequestData, "value");
        s6.g_2 descriptor2 = e();
        t6.b_2 composite = encoder.a(descriptor2);
        composite.y(descriptor2, 0, createEthereumWalletRequestData.accessToken);
        composite.q(descriptor2, 1, r0_2.a, createEthereumWalletRequestData.solanaAddress);
        composite.c(descriptor2);
    }
}
