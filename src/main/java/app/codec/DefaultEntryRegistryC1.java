/*
 * A ValueEncoder singleton whose class initializer registers one FieldTag value, number 1 with
 * DEFAULT encoding, through StringUtils.
 */
package app.codec;

import common.StringUtils;
import output.ValueEncoder;

public final class DefaultEntryRegistryC1 implements ValueEncoder {
    public static final DefaultEntryRegistryC1 INSTANCE = new DefaultEntryRegistryC1();

    static {
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
    }

    /**
     * Throws for every value; context is not read.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw StringUtils.unsupported(value);
    }
}
