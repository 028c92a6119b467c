/*
 * Value type pairing a library name with a version string. Equality, hash code and text are all
 * built from both fields.
 */
package app.version;

import util.StringUtils;

/**
 * Represents the name and version of a library.
 */
public final class LibraryVersion {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) {
      // A null version is refused at construction, so equals, hashCode and toString can call
      // methods on it.
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      if (libraryName.equals(other.libraryName) && version.equals(other.version)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both hashes are mixed with xor and a multiply, so objects that are equal get the same hash.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    // Produces text such as LibraryVersion{libraryName=core, version=1.0}.
    return StringUtils.appendAndClose(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version,
        "}");
  }
}
