/*
 * Hands out the single PhoneNumberAccountSerializer instance for this account type.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberAccountCompanion {
    public final KSerializer serializer() {
        return PhoneNumberAccountSerializer.INSTANCE;
    }
}
