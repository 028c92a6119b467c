/* Stand-in for the outlined steps of Firebase encoders' generated encoders: field descriptors with a property, and the unsupported-encoding error. */
package common;

public final class StringUtils {
    private StringUtils() {
    }

    /** A field descriptor carrying one property, given as its annotation type and the annotation. */
    public static Object withAnnotation(Class annotationType, Object annotation) {
        return new Object[] {annotationType, annotation};
    }

    /** Takes a field descriptor; nothing is kept. */
    public static Object register(Object descriptor) {
        return descriptor;
    }

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("Encoding is not supported for " + value);
    }
}
