/*
 * Hands out the single GoogleOAuthAccountSerializer instance for this account type.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class GoogleOAuthAccountCompanion {
    public final KSerializer serializer() {
        return GoogleOAuthAccountSerializer.INSTANCE;
    }
}
