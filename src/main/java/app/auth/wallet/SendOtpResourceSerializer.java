/*
 * kotlinx.serialization serializer for SendOtpResource with one required string element,
 * otpTypeApiPath. The static block creates the shared INSTANCE, declares that element and attaches
 * a ResourcePathAnnotation holding the path template to the descriptor, where Ktor's resource
 * support can read it. deserialize collects the string and a presence mask and passes both to the
 * checking constructor of SendOtpResource, which throws if the field is absent; serialize writes
 * the string back at index 0.
 */
package app.auth.wallet;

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

public final class SendOtpResourceSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final SendOtpResourceSerializer INSTANCE;

    static {
        SendOtpResourceSerializer sendOtpResourceSerializer = new SendOtpResourceSerializer();
        INSTANCE = sendOtpResourceSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.SendOtpResource", sendOtpResourceSerializer, 1);
        classDescriptor.addElement("otpTypeApiPath", false);
        // The {otpTypeApiPath} placeholder is filled from the element of that name, so a value of
        // sms gives the path sms/init.
        classDescriptor.pushClassAnnotation(new ResourcePathAnnotation("{otpTypeApiPath}/init", 0));
        descriptor = classDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        final SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Stays null only if the element never appears, a case the SendOtpResource constructor
        // then rejects through the mask.
        String otpTypeApiPath = null;
        int seenFields = 0;
        while (true) {
            // -1 ends the loop; index 0 is the only known element, and anything else throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    otpTypeApiPath = compositeDecoder.decodeStringElement(desc, 0);
                    seenFields |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                compositeDecoder.endStructure(desc);
                // The mask is passed along rather than checked here, because the checking
                // constructor does the validation.
                return new SendOtpResource(seenFields, otpTypeApiPath);
            }
        }
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SendOtpResource sendOtpResource = (SendOtpResource) value;
        final SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // Written at index 0, matching the single element declared in the descriptor.
        compositeEncoder.encodeStringElement(desc, 0, sendOtpResource.otpTypeApiPath);
        compositeEncoder.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
