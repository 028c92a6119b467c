/*
 * Gives Java callers the Companion.serializer() entry point for Secp256k1SignResponse.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class Secp256k1SignResponseCompanion {
	/**
	 * Always returns the one shared Secp256k1SignResponseSerializer instance, never a new one.
	 */
	public final KSerializer serializer() {
		return Secp256k1SignResponseSerializer.INSTANCE;
	}
}
