package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class Secp256k1SignDataRequestCompanion {
	/**
	 * Always returns the one shared Secp256k1SignSerializer2 instance, never a new one.
	 */
	public final KSerializer serializer() {
		return Secp256k1SignSerializer2.INSTANCE;
	}
}
