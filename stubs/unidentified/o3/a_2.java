/* Stand-in for an unidentified library type whose instances serve as distinct markers. */
package o3;

public final class a_2 {
}
