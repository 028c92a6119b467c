/* Stand-in for one of ML Kit's barcode value types (which one is not known): only the type. */
package A0;

public class p_2 {
}
