/*
 * Encodes and decodes WalletRpcResponseDataResponse as a method string followed by a payload
 * handled by the supplied dataSerializer. Each instance builds its own descriptor, so serializers
 * for different payload types do not share state. Decoding reads elements in any order, tracks
 * them in a bitmask, and passes that mask to the WalletRpcResponseDataResponse constructor.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the generic WalletRpcResponseDataResponse; dataSerializer handles the payload of
 * type T.
 */
public final class WalletRpcResponseDataResponseSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer dataSerializer;

    public WalletRpcResponseDataResponseSerializer(KSerializer dataSerializer) {
        // Serial name and element names match the static descriptor in
        // WalletRpcResponseDataResponse, which reports missing fields.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData.Response", this, 2);
        descriptorBuilder.addElement("method", false);
        descriptorBuilder.addElement("data", false);
        descriptor = descriptorBuilder;
        this.dataSerializer = dataSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 1's serializer is whatever was given to the constructor, so the payload format
        // varies per instance.
        return new KSerializer[]{StringSerializer.INSTANCE, dataSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String method = null;
        int decoding = 1;
        int bitMask = 0;
        // data stays Object because its type depends on dataSerializer; it is handed back on a
        // repeated data element so the payload serializer can merge it.
        Object data = null;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    data = compositeDecoder.decodeSerializableElement(descriptor, 1, dataSerializer, data);
                    bitMask |= 2;
                    continue;
                }
                method = compositeDecoder.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            decoding = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // Arguments go in as mask, payload, then method, which differs from the element order in
        // the descriptor.
        return new WalletRpcResponseDataResponse(bitMask, data, method);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Reports the payload serializer as the serializer for the type argument.
        return new KSerializer[]{dataSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletRpcResponseDataResponse value = (WalletRpcResponseDataResponse) obj;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.method);
        compositeEncoder.encodeSerializableElement(descriptor, 1, dataSerializer, value.data);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
