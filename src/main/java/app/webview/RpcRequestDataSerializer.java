/*
 * Converts RpcRequestData to and from a six-element structure: four strings, one int and a
 * polymorphic RpcRequestInfo payload. The static descriptor fixes each element's name and index.
 * The payload's serializer is taken from RpcRequestData's static table, so encoding and decoding
 * share one sealed-class serializer. deserialize switches on each index the decoder reports and
 * builds a bit mask for the data class to check. serialize writes all six elements in index order.
 */
package app.webview;

import app.wallet.rpc.RpcRequestInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class RpcRequestDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE precedes the static block, which passes it to the descriptor.
     */
    public static final RpcRequestDataSerializer INSTANCE = new RpcRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Registration order gives the indices 0 to 5 used by deserialize's switch and by
        // serialize's calls. It also fixes the mask bits 1, 2, 4, 8, 16 and 32 that the
        // constructor checks.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.RpcRequestData", INSTANCE, 6);
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("entropyId", false);
        pluginDescriptor.addElement("entropyIdVerifier", false);
        pluginDescriptor.addElement("chainType", false);
        pluginDescriptor.addElement("hdWalletIndex", false);
        pluginDescriptor.addElement("request", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the sealed serializer held by RpcRequestData, so the children reported here match
        // the serializer actually used for index 5.
        KSerializer requestSerializer = RpcRequestData.childSerializers[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, requestSerializer };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // The table is fetched once before the loop, for use at index 5.
        KSerializer[] serializers = RpcRequestData.childSerializers;
        boolean reading = true;
        int seenMask = 0;
        String accessToken = null;
        String entropyId = null;
        String entropyIdVerifier = null;
        String chainType = null;
        // request is also passed as the previous value to decodeSerializableElement, and it stays
        // null unless index 5 has already been read.
        RpcRequestInfo request = null;
        int hdWalletIndex = 0;
        while (reading) {
            // Elements can arrive in any order; -1 ends the loop.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    accessToken = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    entropyId = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    entropyIdVerifier = composite.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    chainType = composite.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    hdWalletIndex = composite.decodeIntElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // The sealed serializer chooses between the two registered subclass
                    // serializers according to the input.
                    request = (RpcRequestInfo) composite.decodeSerializableElement(descriptor, 5, serializers[5], request);
                    seenMask |= 32;
                    break;
                // Any index other than -1 through 5 throws UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: all six elements give a mask of 63 and the object is built. A missing
        // hdWalletIndex gives 63 - 16 = 47, which fails the check.
        return new RpcRequestData(seenMask, accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex, request);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RpcRequestData rpcRequestData = (RpcRequestData) obj;
        // A null value is rejected before anything is written.
        Intrinsics.checkNotNullParameter(rpcRequestData, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes all six elements in index order, which the decoder's mask check requires.
        composite.encodeStringElement(descriptor, 0, rpcRequestData.accessToken);
        composite.encodeStringElement(descriptor, 1, rpcRequestData.entropyId);
        composite.encodeStringElement(descriptor, 2, rpcRequestData.entropyIdVerifier);
        composite.encodeStringElement(descriptor, 3, rpcRequestData.chainType);
        composite.encodeIntElement(descriptor, 4, rpcRequestData.hdWalletIndex);
        // This is the same table entry that deserialize uses, so a payload written here can be
        // read back by the same sealed serializer.
        composite.encodeSerializableElement(descriptor, 5, RpcRequestData.childSerializers[5], rpcRequestData.request);
        composite.endStructure(descriptor);
    }
}
