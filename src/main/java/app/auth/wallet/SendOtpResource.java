/*
 * Request resource carrying the OTP type path segment; one constructor is for direct use, the
 * other for deserialization with a presence mask.
 */
package app.auth.wallet;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SendOtpResource {
    public final String otpTypeApiPath;

    public SendOtpResource(String otpTypeApiPath) {
        this.otpTypeApiPath = otpTypeApiPath;
    }

    // Used by the deserializer; bit 0 of seenFields marks otpTypeApiPath as present.
    public SendOtpResource(int seenFields, String otpTypeApiPath) {
        // A clear bit 0 means the field was never decoded; the helper then throws a missing-field
        // error and never returns, so the throw null below is not reached.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SendOtpResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.otpTypeApiPath = otpTypeApiPath;
    }
}
