/* Stand-in for an unidentified library's shared default string. */
package config;

public final class SharedStrings {
    public static String DEFAULT = "";

    private SharedStrings() {
    }
}
