/* Stand-in for one of ML Kit's barcode value types (which one is not known): only the type. */
package r3;

public class b_2 {
}
