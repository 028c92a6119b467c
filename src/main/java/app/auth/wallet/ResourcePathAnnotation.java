/*
 * Holds a path string and implements the Resource annotation interface, so
 * SendOtpResourceSerializer can attach it to a serial descriptor as a class annotation. Each
 * method switches on variant, and both branches return the same thing, so results depend only on
 * path. equals, hashCode and path() read the same field, which keeps them consistent with each
 * other.
 */
package app.auth.wallet;

import java.lang.annotation.Annotation;
import io.ktor.resources.Resource;
import util.StringUtils;

// Runtime instance of the resource annotation, carrying its path.
public final class ResourcePathAnnotation implements Resource {
    public final int variant;
    public final String path;

    /**
     * path is not null-checked, yet equals and hashCode dereference it, so callers must pass a
     * non-null path.
     */
    public ResourcePathAnnotation(String path, int variant) {
        this.variant = variant;
        this.path = path;
    }

    /**
     * Reports Resource as the annotation type, which is what annotation-aware code checks in place
     * of getClass().
     */
    public Class<? extends Annotation> annotationType() {
        switch (this.variant) {
            case 0:
                return Resource.class;
            default:
                return Resource.class;
        }
    }

    public boolean equals(Object obj) {
        switch (this.variant) {
            case 0:
                // Any Resource with an equal path matches, not just this class, so annotation instances
                // built elsewhere compare equal too.
                if (obj instanceof Resource && this.path.equals(((Resource) obj).path())) {
                    return true;
                }
                return false;
            default:
                if (obj instanceof Resource && this.path.equals(((Resource) obj).path())) {
                    return true;
                }
                return false;
        }
    }

    public int hashCode() {
        switch (this.variant) {
            case 0:
                // XOR with a fixed constant leaves the result determined by the path alone, so
                // equal paths always hash alike, as equals requires.
                return this.path.hashCode() ^ 0x19fdae5b;
            default:
                return this.path.hashCode() ^ 0x19fdae5b;
        }
    }

    public String path() {
        switch (this.variant) {
            case 0:
                return this.path;
            default:
                return this.path;
        }
    }

    public String toString() {
        switch (this.variant) {
            case 0:
                // Rendered in annotation syntax with the fully qualified interface name, e.g.
                // @io.ktor.resources.Resource(path=x/init).
                return StringUtils.appendAndClose(new StringBuilder("@io.ktor.resources.Resource(path="), this.path, ")");
            default:
                return StringUtils.appendAndClose(new StringBuilder("@io.ktor.resources.Resource(path="), this.path, ")");
        }
    }
}
