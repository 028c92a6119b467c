/*
 * A ValueEncoder singleton that cannot encode: its class initializer passes FieldTag annotation
 * values numbered 1 to 3, each with DEFAULT encoding, to StringUtils.register, and encode always
 * throws.
 */
package app.codec;

import common.StringUtils;
import output.ValueEncoder;

public final class DefaultEntryRegistryA0 implements ValueEncoder {
    /**
     * Built during class initialization, before the static block runs, because static initializers
     * execute in textual order.
     */
    public static final DefaultEntryRegistryA0 INSTANCE = new DefaultEntryRegistryA0();

    // 为每个字段序号登记 DEFAULT 编码的标注
    static {
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
    }

    /**
     * Encoding is never supported here; every call throws what StringUtils.unsupported builds for
     * value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw StringUtils.unsupported(value);
    }
}
