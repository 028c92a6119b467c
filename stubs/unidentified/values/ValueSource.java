/* Stand-in for an unidentified library's value holder: gives its current value. */
package values;

public interface ValueSource {
    Object value();
}
