/*
 * Stand-in for an unidentified singleton that the SDK client stores as the container's
 * runtimeConfig; nothing reads it.
 */
package V1;

public final class M6_2 {
    public static final M6_2 a = new M6_2();
}
