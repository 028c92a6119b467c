/* Stand-in for an unidentified library's text conversion: converts a string, with a flag. */
package conversion;

public final class TextConverter {
    private TextConverter() {
    }

    public static Object convert(String text, boolean flag) {
        return text;
    }
}
