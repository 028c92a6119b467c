/*
 * Error is a WalletResult carrying a non-null type and a non-null message, which are compared,
 * hashed and printed field by field. Inside this package the simple name Error means this class,
 * not java.lang.Error.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class Error implements WalletResult {
    public final String message;
    public final String type;

    /**
     * Parameters come type first, then message, and a null in either one raises an exception
     * before any field is set.
     */
    public Error(String type, String message) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error that = (Error) other;
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the type hash plus the message hash, so a type hash of 2 and a
        // message hash of 5 give 67.
        int i = this.type.hashCode() * 31;
        return this.message.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(type=");
        sb.append(this.type);
        sb.append(", message=");
        return StringUtils.appendAndClose(sb, this.message, ")");
    }
}
