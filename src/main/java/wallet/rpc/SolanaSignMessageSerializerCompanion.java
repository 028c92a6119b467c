package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageSerializerCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared SolanaSignMessageSerializer instance, never a new one.
		return SolanaSignMessageSerializer.INSTANCE;
	}
}
