package app.auth.wallet;

import java.lang.annotation.Annotation;
import w4.a_2;

// Runtime instance of the resource annotation, carrying its path.
public final class ResourcePathAnnotation implements a_2 {
    public final int variant;
    public final String path;

    public ResourcePathAnnotation(String path, int variant) {
        this.variant = variant;
        this.path = path;
    }

    public Class<? extends Annotation> annotationType() {
        switch (this.variant) {
            case 0:
                return a_2.class;
            default:
                return a_2.class;
        }
    }

    public boolean equals(Object obj) {
        switch (this.variant) {
            case 0:
                // Any a_2 with an equal path matches, not just this class, so annotation instances
                // built elsewhere compare equal too.
                if (obj instanceof a_2 && this.path.equals(((a_2) obj).path())) {
                    return true;
                }
                return false;
            default:
                if (obj instanceof a_2 && this.path.equals(((a_2) obj).path())) {
                    return true;
                }
                return false;
        }
    }

    public int hashCode() {
        switch (this.variant) {
            case 0:
                // The hash depends only on path, XORed with a fixed constant, so annotations that
                // are equal by path hash alike.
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
                // The text follows the form of the Ktor Resource annotation, carrying its path.
                return B.n0_2.o(new StringBuilder("@io.ktor.resources.Resource(path="), this.path, ")");
            default:
                return B.n0_2.o(new StringBuilder("@io.ktor.resources.Resource(path="), this.path, ")");
        }
    }
}
