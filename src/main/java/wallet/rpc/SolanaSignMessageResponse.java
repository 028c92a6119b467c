/*
 * Wraps the SolanaSignMessageRpcResponseData returned for a Solana message-signing call, as a
 * WalletApiRpcResponse subtype. SolanaSignMessageResponseSerializer.deserialize builds it through
 * the seen-mask constructor, and serialize reads data back out. equals, hashCode and toString all
 * read that one field.
 */
package wallet.rpc;

import app.wallet.solana.SolanaSignMessageRpcResponseData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Built from the decoder's seen mask; equals compares data as a whole.
 */
@Serializable
public final class SolanaSignMessageResponse extends WalletApiRpcResponse {
	
	public static final SolanaSignMessageResponseCompanion Companion =
		new SolanaSignMessageResponseCompanion();
	public final SolanaSignMessageRpcResponseData data;
	
	/**
	 * Example: seen 1 stores data; seen 0 goes to throwMissingFieldException with the required
	 * mask 1 and this type's descriptor, so data is never assigned.
	 */
	public SolanaSignMessageResponse(
		int seen,
		SolanaSignMessageRpcResponseData data
	) {
		super();
		// bit 0 marks the required field as decoded
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1,
				SolanaSignMessageResponseSerializer.INSTANCE.getDescriptor()
			);
			// Reached only if throwMissingFieldException returns; throw null then raises
			// NullPointerException, so no instance exists without data.
			throw null;
		}
		
		this.data = data;
	}
	
	@Override
	public final boolean equals(
		Object other
	) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SolanaSignMessageResponse)) {
			return false;
		}
		SolanaSignMessageResponse that = (SolanaSignMessageResponse) other;
		// Two responses are equal exactly when their data values are equal by
		// SolanaSignMessageRpcResponseData.equals.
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
		// Printed under the label SolanaSignMessage, not the class name.
		return
			"SolanaSignMessage(data=" +
			this.data +
			")";
	}
}
