/*
 * Holds the reply to an OTP start request, which is a single success flag decoded through
 * OtpInitResponseSerializer. The constructor is the entry point the deserializer uses, and it
 * refuses a payload that lacks the flag. Equality, hashing and the text form all rest on that one
 * field.
 */
package app.auth.wallet;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class OtpInitResponse {
    public static final OtpInitResponseCompanion Companion = new OtpInitResponseCompanion();
    public final boolean success;

    // Used by the deserializer; bit 0 of seenFields marks success as present.
    public OtpInitResponse(int seenFields, boolean success) {
        // For example, seenFields 0 fails the check and throws a MissingFieldException naming the
        // field. A value of 1, or any odd value, passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, OtpInitResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = success;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpInitResponse)) {
            return false;
        }
        return this.success == ((OtpInitResponse) obj).success;
    }

    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    public String toString() {
        return "OtpInitResponse(success=" + this.success + ")";
    }
}
