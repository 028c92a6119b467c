/*
 * Hands out the single DiscordOAuthAccountSerializer instance for this account type.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class DiscordOAuthAccountCompanion {
    public final KSerializer serializer() {
        return DiscordOAuthAccountSerializer.INSTANCE;
    }
}
