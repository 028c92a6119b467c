/*
 * Static accessor that gives callers the serializer for PersonalSignResponse, whose only element
 * is data.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class PersonalSignResponseCompanion {
    public final KSerializer<PersonalSignResponse> serializer() {
        // Returns the single shared serializer instance on every call.
        return PersonalSignResponseSerializer.INSTANCE;
    }
}
