/*
 * Static helpers with no state. Each named variant forwards to accumulateHash or appendAndClose,
 * so the variants give identical results.
 */
package util;

/** String and hash steps shared by the data classes' toString and hashCode. */
public final class StringUtils {
    private StringUtils() {
    }

    /** One data-class hashCode step: {@code (hash + value.hashCode()) * multiplier}. */
    public static int accumulateHash(String value, int hash, int multiplier) {
        // int arithmetic wraps on overflow. For example, hash 0, value "a" (hashCode 97) and
        // multiplier 31 give 3007. A null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWith(String value, int hash, int multiplier) {
        return accumulateHash(value, hash, multiplier);
    }

    /** Appends the value and the closing text and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The builder keeps what was appended, so reusing it carries this text into the next
        // result.
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return appendAndClose(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return appendAndClose(builder, value, suffix);
    }

    public static String concat(String prefix, String value, String suffix) {
        // Java string concatenation writes a null part as "null".
        return prefix + value + suffix;
    }
}
