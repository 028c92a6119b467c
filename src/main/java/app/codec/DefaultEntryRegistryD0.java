/*
 * A ValueEncoder singleton that cannot encode: class initialization passes FieldTag annotation
 * values numbered 1 to 4, each with DEFAULT encoding, to StringUtils.register, and encode always
 * throws.
 */
package app.codec;

import common.StringUtils;
import output.ValueEncoder;

public final class DefaultEntryRegistryD0 implements ValueEncoder {
    /**
     * Created before the registrations below, since static initializers run in textual order; the
     * first read of INSTANCE triggers both.
     */
    public static final DefaultEntryRegistryD0 INSTANCE = new DefaultEntryRegistryD0();

    static {
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
    }

    /**
     * Always throws the exception built by StringUtils.unsupported for value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw StringUtils.unsupported(value);
    }
}
