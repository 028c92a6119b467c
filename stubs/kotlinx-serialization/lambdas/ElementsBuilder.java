/* Stand-in for kotlinx-serialization's element-building lambdas (kind 17: the elements of a PolymorphicSerializer's descriptor), which Java cannot reach. */
package lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementsBuilder implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final int kind;
    public final Object payload;

    public ElementsBuilder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** Adds to the builder the elements and annotations of the serializer's own descriptor. */
    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        // This ignores kind and copies the serializer's existing descriptor, whereas the kotlinx
        // lambda declares a "type" string element and a contextual "value" element itself.
        SerialDescriptor source = ((PolymorphicSerializer) payload).getDescriptor();
        for (int i = 0; i < source.getElementsCount(); i++) {
            builder.element(source.getElementName(i), source.getElementDescriptor(i),
                    source.getElementAnnotations(i), source.isElementOptional(i));
        }
        builder.setAnnotations(source.getAnnotations());
        return Unit.INSTANCE;
    }
}
