/*
 * Returns the shared UserSignerSignResponseDataSerializer; every call gives the same object.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class UserSignerSignResponseDataCompanion {
    public final KSerializer serializer() {
        return UserSignerSignResponseDataSerializer.INSTANCE;
    }
}
