/*
 * Static accessor that gives callers the serializer which builds EthSignTypedDataV4Response from a
 * data element.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTypedDataV4ResponseCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared EthSignTypedDataV4ResponseSerializer instance, never a new
		// one.
		return EthSignTypedDataV4ResponseSerializer.INSTANCE;
	}
}
