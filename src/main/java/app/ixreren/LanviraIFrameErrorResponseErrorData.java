/*
 * Carries the error part of an iframe error reply; it is built through the seen-mask constructor,
 * and equality and hashing use both strings.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The error of an iframe error reply: a type code and a message. */
@Serializable
public final class LanviraIFrameErrorResponseErrorData {
    public static final LanviraIFrameErrorResponseErrorDataCompanion Companion = new LanviraIFrameErrorResponseErrorDataCompanion();
    public final String type;
    public final String message;

    public LanviraIFrameErrorResponseErrorData(int seen, String type, String message) {
        // Bit 0 marks type and bit 1 marks message; seen 1 means message was absent, so 1 & 3 = 1
        // fails the check and MissingFieldException is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanviraIFrameErrorResponseErrorData)) {
            return false;
        }
        LanviraIFrameErrorResponseErrorData that = (LanviraIFrameErrorResponseErrorData) other;
        return Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced, so this assumes neither type nor message is null.
        return (this.type.hashCode() * 31) + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "LanviraIFrameErrorResponseErrorData(type=" + this.type + ", message=" + this.message + ")";
    }
}
