/*
 * Writes and reads CreateAdditionalWalletResponseData as a structure with one string element,
 * address, at index 0. serialize opens the structure, writes the address and closes it.
 * deserialize collects the address and a bitmask of the fields it saw, then leaves the presence
 * check to the data class constructor. The single descriptor is built in the static block and
 * reused by every call.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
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

public final class CreateAdditionalWalletResponseDataSerializer implements GeneratedSerializer {
    static final public CreateAdditionalWalletResponseDataSerializer INSTANCE = new CreateAdditionalWalletResponseDataSerializer();
    static private final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The array order follows the element indices, so the string serializer sits at index 0
        // for address.
        return new KSerializer[] {
                StringSerializer.INSTANCE,
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CreateAdditionalWalletResponseData source = (CreateAdditionalWalletResponseData) value;
        // A value of the wrong type fails at the cast, and null fails at this check.
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, source.address);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String tmp0_address;
        int bitMask0;
        // If no address element arrives, the mask stays 0 and the value stays null. The
        // constructor then throws a missing-field error instead of building an object with no
        // address.
        bitMask0 = 0;
        tmp0_address = null;
        boolean readAll = true;

        // Stops at index -1. Any index other than 0 throws UnknownFieldException.
        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // Only one field exists, so setting the mask to 1 records everything that can
                    // be seen.
                    bitMask0 = 1;
                    tmp0_address = input.decodeStringElement(serialDesc, 0);
                    break;
            }
        }
        // The structure is closed before the object is built, so the decoder finishes its
        // end-of-structure handling first.
        input.endStructure(serialDesc);
        return new CreateAdditionalWalletResponseData(bitMask0, tmp0_address);
    }

    static {
        // INSTANCE is set by its declaration before this block runs. The count 1 equals the single
        // addElement call.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.CreateAdditionalWalletResponseData", INSTANCE, 1);
        // address is the encoded key. Passing false makes it a required element.
        serialDesc.addElement("address", false);
        descriptor = serialDesc;
    }
}
