package app.webview;

import u6.r0_2;

/**
 * Reads and writes RecoverWalletRequestData as three string fields. INSTANCE is the one shared
 * object that the companion returns.
 */
public final class RecoverWalletRequestDataSerializer implements u6.F_2 {
    public static final RecoverWalletRequestDataSerializer INSTANCE = new RecoverWalletRequestDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // The qualified name string is the serial name, which does not follow the Java package.
        // The count 3 matches the three names registered below.
        u6.f0_2 pluginDescriptor = new u6.f0_2("io.lanvira.sdk.webview.RecoverWalletRequestData", INSTANCE, 3);
        // Registration order fixes each field's index: accessToken is 0, entropyId is 1 and
        // entropyIdVerifier is 2. Both b() and d() use these indices.
        pluginDescriptor.m("accessToken", false);
        pluginDescriptor.m("entropyId", false);
        pluginDescriptor.m("entropyIdVerifier", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q6.a_2[] a() {
        r0_2 stringSerializer = r0_2.a;
        // One entry per field, in the same index order as the descriptor.
        return new q6.a_2[] { stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor2 = e();
        t6.a_2 composite = decoder.a(descriptor2);
        boolean reading = true;
        String accessToken = null;
        String entropyId = null;
        String entropyIdVerifier = null;
        int seenMask = 0;
        while (reading) {
            int index = composite.n(descriptor2);
            // An index of -1 ends the loop, and any index outside 0 to 2 throws q6.l_2.
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.l(descriptor2, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    entropyId = composite.l(descriptor2, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new q6.l_2(index);
                    }
                    entropyIdVerifier = composite.l(descriptor2, 2);
                    seenMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        composite.c(descriptor2);
        return new RecoverWalletRequestData(seenMask, accessToken, entropyId, entropyIdVerifier);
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
        RecoverWalletRequestData recoverWalletRequestData = (RecoverWalletRequestData) obj;
        L5.i.e(recoverWalletRequestData, "value");
        s6.g_2 descriptor2 = e();
        t6.b_2 composite = encoder.a(descriptor2);
        composite.y(descriptor2, 0, recoverWalletRequestData.accessToken);
        composite.y(descriptor2, 1, recoverWalletRequestData.entropyId);
        composite.y(descriptor2, 2, recoverWalletRequestData.entropyIdVerifier);
        composite.c(descriptor2);
    }
}
