/*
 * Gives Java callers the Companion.serializer() entry point for Secp256k1SignRequest.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class Secp256k1SignRequestCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared Secp256k1SignRequestSerializer instance, never a new one.
		return Secp256k1SignRequestSerializer.INSTANCE;
	}
}
