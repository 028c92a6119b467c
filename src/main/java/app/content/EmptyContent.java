/*
 * Represents a body with no content and a declared length of zero. Any two EmptyContent objects
 * compare equal and share one constant hash, so the shared INSTANCE can be reused wherever an
 * empty body is needed.
 */
package app.content;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getContentLength() {
        return 0L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof EmptyContent)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 1450860306;
    }

    public final String toString() {
        return "EmptyContent";
    }

}
