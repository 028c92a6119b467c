package app.webview;

import u6.r0_2;

/**
 * Reads and writes CreateAdditionalWalletRequestData, which holds two strings and an int index.
 */
public final class CreateAdditionalWalletRequestDataSerializer implements u6.F_2 {
    public static final CreateAdditionalWalletRequestDataSerializer INSTANCE = new CreateAdditionalWalletRequestDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Field indices follow registration order: accessToken is 0, primaryWalletAddress is 1 and
        // hdWalletIndex is 2. The count 3 matches these names.
        u6.f0_2 pluginDescriptor = new u6.f0_2("io.lanvira.sdk.webview.CreateAdditionalWalletRequestData", INSTANCE, 3);
        pluginDescriptor.m("accessToken", false);
        pluginDescriptor.m("primaryWalletAddress", false);
        pluginDescriptor.m("hdWalletIndex", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q6.a_2[] a() {
        r0_2 stringSerializer = r0_2.a;
        // Index 2 uses a different element serializer from the two strings, matching the int
        // field.
        return new q6.a_2[] { stringSerializer, stringSerializer, u6.M_2.a };
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor2 = e();
        t6.a_2 composite = decoder.a(descriptor2);
        boolean reading = true;
        String accessToken = null;
        String primaryWalletAddress = null;
        int hdWalletIndex = 0;
        int seenMask = 0;
        while (reading) {
            int index = composite.n(descriptor2);
            if (index != -1) {
                if (index == 0) {
                    accessToken = composite.l(descriptor2, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    primaryWalletAddress = composite.l(descriptor2, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new q6.l_2(index);
                    }
                    hdWalletIndex = composite.B(descriptor2, 2);
                    seenMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        composite.c(descriptor2);
        // This class's decoding constructor takes the mask third, after the two strings, not
        // first.
        return new CreateAdditionalWalletRequestData(accessToken, primaryWalletAddress, seenMask, hdWalletIndex);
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
        CreateAdditionalWalletRequestData createAdditionalWalletRequestData = (CreateAdditionalWalletRequestData) obj;
        L5.i.e(createAdditionalWalletRequestData, "value");
        s6.g_2 descriptor2 = e();
        t6.b_2 composite = encoder.a(descriptor2);
        composite.y(descriptor2, 0, createAdditionalWalletRequestData.accessToken);
        composite.y(descriptor2, 1, createAdditionalWalletRequestData.primaryWalletAddress);
        composite.p(2, createAdditionalWalletRequestData.hdWalletIndex, descriptor2);
        composite.c(descriptor2);
    }
}
