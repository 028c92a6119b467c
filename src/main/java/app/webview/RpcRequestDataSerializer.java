package app.webview;

import app.wallet.rpc.RpcRequestInfo;
import u6.r0_2;

/**
 * Reads and writes RpcRequestData, which holds four strings, an int index and a polymorphic
 * request.
 */
public final class RpcRequestDataSerializer implements u6.F_2 {
    public static final RpcRequestDataSerializer INSTANCE = new RpcRequestDataSerializer();
    private static final s6.g_2 descriptor;

    static {
        // Six fields, indexed in registration order from accessToken at 0 to request at 5.
        u6.f0_2 pluginDescriptor = new u6.f0_2("io.lanvira.sdk.webview.RpcRequestData", INSTANCE, 6);
        pluginDescriptor.m("accessToken", false);
        pluginDescriptor.m("entropyId", false);
        pluginDescriptor.m("entropyIdVerifier", false);
        pluginDescriptor.m("chainType", false);
        pluginDescriptor.m("hdWalletIndex", false);
        pluginDescriptor.m("request", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q6.a_2[] a() {
        // The request serializer comes from RpcRequestData.childSerializers[5], so both classes
        // share one instance. Its slot must stay at index 5.
        q6.a_2 requestSerializer = RpcRequestData.childSerializers[5];
        r0_2 stringSerializer = r0_2.a;
        return new q6.a_2[] { stringSerializer, stringSerializer, stringSerializer, stringSerializer, u6.M_2.a, requestSerializer };
    }

    @Override
    public final Object b(t6.c_2 decoder) {
        s6.g_2 descriptor2 = e();
        t6.a_2 composite = decoder.a(descriptor2);
        q6.a_2[] serializers = RpcRequestData.childSerializers;
        boolean reading = true;
        int seenMask = 0;
        String accessToken = null;
        String entropyId = null;
        String entropyIdVerifier = null;
        String chainType = null;
        RpcRequestInfo request = null;
        int hdWalletIndex = 0;
        while (reading) {
            int index = composite.n(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    accessToken = composite.l(descriptor2, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    entropyId = composite.l(descriptor2, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    entropyIdVerifier = composite.l(descriptor2, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    chainType = composite.l(descriptor2, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    hdWalletIndex = composite.B(descriptor2, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    request = (RpcRequestInfo) composite.f(descriptor2, 5, serializers[5], request);
                    seenMask |= 32;
                    break;
                // Any index other than -1 through 5 throws q6.l_2.
                default:
                    throw new q6.l_2(index);
            }
        }
        composite.c(descriptor2);
        return new RpcRequestData(seenMask, accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex, request);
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
        RpcRequestData rpcRequestData = (RpcRequestData) obj;
        L5.i.e(rpcRequestData, "value");
        s6.g_2 descriptor2 = e();
        t6.b_2 composite = encoder.a(descriptor2);
        composite.y(descriptor2, 0, rpcRequestData.accessToken);
        composite.y(descriptor2, 1, rpcRequestData.entropyId);
        composite.y(descriptor2, 2, rpcRequestData.entropyIdVerifier);
        composite.y(descriptor2, 3, rpcRequestData.chainType);
        composite.p(4, rpcRequestData.hdWalletIndex, descriptor2);
        composite.w(descriptor2, 5, RpcRequestData.childSerializers[5], rpcRequestData.request);
        composite.c(descriptor2);
    }
}
