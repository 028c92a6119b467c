package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class PersonalSignSerializerCompanion2 {
    public final KSerializer<EthereumPersonalSignRequest> serializer() {
        // Returns the single shared serializer instance on every call.
        return PersonalSignSerializer2.INSTANCE;
    }
}
