package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class Secp256k1SignSerializerCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared Secp256k1SignSerializer instance, never a new one.
		return Secp256k1SignSerializer.INSTANCE;
	}
}
