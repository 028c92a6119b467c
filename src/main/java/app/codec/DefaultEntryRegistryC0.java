/*
 * A ValueEncoder singleton that cannot encode: its class initializer passes FieldTag annotation
 * values numbered 1 to 3, each with DEFAULT encoding, to StringUtils.register, and encode always
 * throws.
 */
package app.codec;

import common.StringUtils;
import output.ValueEncoder;

public final class DefaultEntryRegistryC0 implements ValueEncoder {
    /**
     * Exists before the registrations run, because static initializers execute in textual order.
     */
    public static final DefaultEntryRegistryC0 INSTANCE = new DefaultEntryRegistryC0();

    static {
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
    }

    /**
     * Always throws the exception built by StringUtils.unsupported for value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw StringUtils.unsupported(value);
    }
}
