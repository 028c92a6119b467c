/*
 * A ValueEncoder singleton whose class initializer registers FieldTag values 1 and 2 with DEFAULT
 * encoding through StringUtils, and whose encode never succeeds.
 */
package app.codec;

import common.StringUtils;
import output.ValueEncoder;

public final class DefaultEntryRegistryE1 implements ValueEncoder {
    public static final DefaultEntryRegistryE1 INSTANCE = new DefaultEntryRegistryE1();

    static {
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        StringUtils.register(StringUtils.withAnnotation(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
    }

    /**
     * Ignores context and throws StringUtils.unsupported(value).
     */
    @Override
    public final void encode(Object value, Object context) {
        throw StringUtils.unsupported(value);
    }
}
