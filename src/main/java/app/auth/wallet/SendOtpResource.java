package app.auth.wallet;

public final class SendOtpResource {
    public final String otpTypeApiPath;

    public SendOtpResource(String otpTypeApiPath) {
        this.otpTypeApiPath = otpTypeApiPath;
    }

    // Used by the deserializer; bit 0 of seenFields marks otpTypeApiPath as present.
    public SendOtpResource(int seenFields, String otpTypeApiPath) {
        if (1 != (seenFields & 1)) {
            u6.d0_2.k(seenFields, 1, SendOtpResourceSerializer.INSTANCE.e());
            // Should the call above return, throw null still raises NullPointerException, so no
            // object is built without otpTypeApiPath.
            throw null;
        }
        this.otpTypeApiPath = otpTypeApiPath;
    }
}
