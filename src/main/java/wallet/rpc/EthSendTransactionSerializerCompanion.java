package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSendTransactionSerializerCompanion {
	/**
	 * Always returns the one shared EthSendTransactionSerializer instance, never a new one.
	 */
	public final KSerializer serializer() {
		return EthSendTransactionSerializer.INSTANCE;
	}
}
