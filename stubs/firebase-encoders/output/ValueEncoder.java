/* Stand-in for Firebase encoders' ObjectEncoder: encodes a value into an encoder context. */
package output;

public interface ValueEncoder {
    /**
     * Declares no checked exception, whereas Firebase's ObjectEncoder.encode may throw
     * IOException.
     */
    void encode(Object value, Object context);
}
