/*
 * Static accessor that gives callers the serializer which builds EthSignTransactionResponse from a
 * data element.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTransactionResponseCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared EthSignTransactionResponseSerializer instance, never a new
		// one.
		return EthSignTransactionResponseSerializer.INSTANCE;
	}
}
