/*
 * A companion holder that hands out EthSendTransactionResponse's serializer as a raw-typed
 * KSerializer.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSendTransactionResponseCompanion {
	/**
	 * Always returns the one shared EthSendTransactionResponseSerializer instance, never a new one.
	 */
	public final KSerializer serializer() {
		return EthSendTransactionResponseSerializer.INSTANCE;
	}
}
