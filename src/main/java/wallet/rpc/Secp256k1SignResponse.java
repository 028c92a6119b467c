/*
 * Wraps the Secp256k1SignRpcResponse returned for a secp256k1 signing call, as a
 * WalletApiRpcResponse subtype. Its only constructor takes the seen mask from
 * Secp256k1SignResponseSerializer.deserialize, so even a direct caller must pass a mask with bit 0
 * set.
 */
package wallet.rpc;

import app.wallet.ethereum.Secp256k1SignRpcResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Built from the decoder's seen mask; equals compares data as a whole.
 */
@Serializable
public final class Secp256k1SignResponse extends WalletApiRpcResponse {
	
	public static final Secp256k1SignResponseCompanion Companion =
		new Secp256k1SignResponseCompanion();
	/**
	 * Read by serialize at index 0, and by equals, hashCode and toString.
	 */
	public final Secp256k1SignRpcResponse data;
	
	/**
	 * Example: seen 1 stores data; seen 0 goes to throwMissingFieldException with the required
	 * mask 1 and this type's descriptor.
	 */
	public Secp256k1SignResponse(int seen, Secp256k1SignRpcResponse data) {
		super();
		// bit 0 marks the required field as decoded
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1,
				Secp256k1SignResponseSerializer.INSTANCE.getDescriptor()
			);
			// Reached only if throwMissingFieldException returns; throw null then raises
			// NullPointerException, so no instance exists without data.
			throw null;
		} else {
			this.data = data;
		}
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Secp256k1SignResponse)) {
			return false;
		}
		Secp256k1SignResponse that = (Secp256k1SignResponse) other;
		if (!Intrinsics.areEqual(this.data, that.data)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Hash uses data.signature alone, while equals compares all of data.
		return this.data.signature.hashCode();
	}
	
	@Override
	public final String toString() {
		// Printed under the label EthereumSecp256k1Sign, not the class name.
		return
			"EthereumSecp256k1Sign(data=" +
			this.data +
			")";
	}
}
