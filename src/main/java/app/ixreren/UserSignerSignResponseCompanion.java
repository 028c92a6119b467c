/*
 * Returns the shared serializer instance for UserSignerSignResponse.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class UserSignerSignResponseCompanion {
    public final KSerializer serializer() {
        return UserSignerSignResponseSerializer.INSTANCE;
    }
}
