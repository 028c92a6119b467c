package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTransactionSerializerCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared EthSignTransactionSerializer instance, never a new one.
		return EthSignTransactionSerializer.INSTANCE;
	}
}
