package app.version;

import java.util.Iterator;
import java.util.Set;

/**
 * Holds the versions of a set of libraries, joined into one string when the report is created.
 */
public final class LibraryVersionReport {
  public final String versions;
  public final VersionFilter filter;

  public LibraryVersionReport(Set<LibraryVersion> versions, VersionFilter filter) {
    // The set is joined once here, so later changes to the set do not change the report string.
    this.versions = joinVersions(versions);
    this.filter = filter;
  }

  /** join all versions with a space in between and in the format {@code "libname/1.0.0 libname2/1.1.0"} */
  public static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      stringBuilder.append(version.libraryName).append('/').append(version.version);
      // A space goes only between entries, so there is no trailing space, and an empty set gives
      // an empty string. Entry order follows the set's iterator.
      if (iterator.hasNext()) {
        stringBuilder.append(' ');
      }
    }
    return stringBuilder.toString();
  }
}
