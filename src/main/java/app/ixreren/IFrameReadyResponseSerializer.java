/*
 * Encodes and decodes IFrameReadyResponse as a one-element structure whose only element, id, is a
 * string. The shared INSTANCE and its descriptor come from the static block. Decoding hands a
 * seen-bitmask to the IFrameReadyResponse constructor, which enforces that id was present.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import wallet.rpc.DiscriminatorAnnotation;

public final class IFrameReadyResponseSerializer implements GeneratedSerializer {
    public static final IFrameReadyResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        IFrameReadyResponseSerializer iFrameReadyResponseSerializer = new IFrameReadyResponseSerializer();
        INSTANCE = iFrameReadyResponseSerializer;
        // The element count of 1 must match the single addElement call that follows, and index 0
        // in both directions refers to that id element.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("lanvira:iframe:ready", iFrameReadyResponseSerializer, 1);
        descriptorBuilder.addElement("id", false);
        // A DiscriminatorAnnotation is added to the descriptor's class annotations, where formats
        // can look it up.
        descriptorBuilder.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = IFrameReadyResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String requestId = null;
        int decoding = 1;
        // bitMask stays 0 if the structure is empty, so an empty body yields a missing-field error
        // from the constructor rather than a null id.
        int bitMask = 0;
        // Read elements until the decoder signals the end of the structure (-1)
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any element index other than 0 aborts decoding instead of being ignored.
                    throw new UnknownFieldException(index);
                }
                requestId = compositeDecoder.decodeStringElement(descriptor, 0);
                // Plain assignment is enough because id is the only element; a repeated id just
                // overwrites requestId with the later value.
                bitMask = 1;
                continue;
            }
            decoding = 0;
        }
        // endStructure runs before construction, so a missing-field error is raised only after the
        // whole structure has been consumed.
        compositeDecoder.endStructure(descriptor);
        return new IFrameReadyResponse(bitMask, requestId);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IFrameReadyResponse value = (IFrameReadyResponse) obj;
        SerialDescriptor descriptor = IFrameReadyResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.requestId);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
