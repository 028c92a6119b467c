/*
 * Gives Java callers the Companion.serializer() entry point for SolanaSignMessageResponse, as an
 * untyped KSerializer.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageResponseCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared SolanaSignMessageResponseSerializer instance, never a new
		// one.
		return SolanaSignMessageResponseSerializer.INSTANCE;
	}
}
