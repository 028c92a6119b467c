package app.content;

import v4.d_2;

/**
 * Stateless singleton: every instance equals every other, which is why hashCode returns one fixed
 * value.
 */
public final class EmptyContent extends d_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long a() {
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
