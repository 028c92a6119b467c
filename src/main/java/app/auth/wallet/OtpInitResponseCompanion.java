/*
 * Lets callers reach OtpInitResponse's serializer through OtpInitResponse.Companion.
 */
package app.auth.wallet;

import kotlinx.serialization.KSerializer;

public final class OtpInitResponseCompanion {
    public final KSerializer serializer() {
        // Returns the single shared serializer instance.
        return OtpInitResponseSerializer.INSTANCE;
    }
}
