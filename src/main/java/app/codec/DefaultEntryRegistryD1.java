/*
 * A ValueEncoder singleton that cannot encode: class initialization passes FieldTag annotation
 * values numbered 1, 2, 4, 5 and 6, each with DEFAULT encoding, to StringUtils.register, and
 * encode always throws. Number 3 is not among them.
 */
package app.codec;

import common.StringUtils;
import output.ValueEncoder;

public final class DefaultEntryRegistryD1 implements ValueEncoder {
    /**
     * Created before the registrations, since static initializers run in textual order.
     */
    public static final DefaultEntryRegistryD1 INSTANCE = new DefaultEntryRegistryD1();

    static {
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
    }

    /**
     * Always throws the exception built by StringUtils.unsupported for value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw StringUtils.unsupported(value);
    }
}
