package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTypedDataV4SerializerCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared EthSignTypedDataV4Serializer instance, never a new one.
		return EthSignTypedDataV4Serializer.INSTANCE;
	}
}
