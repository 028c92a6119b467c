/* Stand-in for Firebase's GlobalLibraryVersionRegistrar: only the type. */
package app.version;

/**
 * Has no members, unlike Firebase's GlobalLibraryVersionRegistrar, which offers getInstance,
 * registerVersion and getRegisteredVersions.
 */
public class VersionFilter {
}
