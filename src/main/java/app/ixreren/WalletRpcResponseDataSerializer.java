/*
 * Encodes and decodes WalletRpcResponseData as an address string plus a nested response element.
 * The nested element is handled by a serializer obtained from
 * WalletRpcResponseDataResponse.Companion around responseSerializer, requested anew in
 * childSerializers, deserialize and serialize alike. Decoding collects both elements in any order
 * and leaves the presence check to the WalletRpcResponseData constructor through the bitmask.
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

public final class WalletRpcResponseDataSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer responseSerializer;

    public WalletRpcResponseDataSerializer(KSerializer responseSerializer) {
        // Serial name and element names equal those of WalletRpcResponseData's static descriptor,
        // so error messages and encoded layout describe the same structure.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData", this, 2);
        descriptorBuilder.addElement("address", false);
        descriptorBuilder.addElement("response", false);
        descriptor = descriptorBuilder;
        // responseSerializer is the payload serializer, not the serializer for element 1 itself;
        // element 1 always goes through the wrapper built from it.
        this.responseSerializer = responseSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each call builds a fresh WalletRpcResponseDataResponse serializer that wraps
        // responseSerializer for element 1.
        KSerializer responseDataSerializer = WalletRpcResponseDataResponse.Companion.serializer(responseSerializer);
        return new KSerializer[]{StringSerializer.INSTANCE, responseDataSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String address = null;
        int decoding = 1;
        // bitMask gains 1 for address and 2 for response; a body with only response ends at 2, and
        // the constructor rejects it.
        int bitMask = 0;
        WalletRpcResponseDataResponse response = null;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Indexes outside 0 and 1 end decoding with an error rather than being
                        // skipped.
                        throw new UnknownFieldException(index);
                    }
                    // The partly read response is passed back so the wrapper serializer can merge
                    // a repeated response element.
                    response = (WalletRpcResponseDataResponse) compositeDecoder.decodeSerializableElement(descriptor, 1, WalletRpcResponseDataResponse.Companion.serializer(responseSerializer), response);
                    bitMask |= 2;
                    continue;
                }
                address = compositeDecoder.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            decoding = 0;
        }
        compositeDecoder.endStructure(descriptor);
        return new WalletRpcResponseData(bitMask, address, response);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Exposes responseSerializer as the serializer for the type argument.
        return new KSerializer[]{responseSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletRpcResponseData value = (WalletRpcResponseData) obj;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.address);
        // Encoding uses the same kind of wrapper as decoding, keeping both directions symmetrical
        // for element 1.
        compositeEncoder.encodeSerializableElement(descriptor, 1, WalletRpcResponseDataResponse.Companion.serializer(responseSerializer), value.response);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
