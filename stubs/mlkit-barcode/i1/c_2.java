/* Stand-in for one of ML Kit's barcode value types (which one is not known): only the type. */
package i1;

public class c_2 {
}
