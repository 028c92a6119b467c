/*
 * Compares two nullable Comparables with null ordered first; the same reference, including two
 * nulls, gives 0.
 */
package app.codec;

public abstract class NullSafeComparator {
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }

        if (a == null) {
            return -1;
        }

        if (b == null) {
            return 1;
        }

        return a.compareTo(b);
    }
}
