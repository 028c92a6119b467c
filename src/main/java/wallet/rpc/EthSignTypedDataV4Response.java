/*
 * Holds the result of a typed-data (v4) signing call as one required data field. The constructor
 * takes the seen bitmask produced by EthSignTypedDataV4ResponseSerializer.deserialize and, when
 * bit 0 is clear, raises MissingFieldException using that serializer's descriptor before data is
 * assigned. equals compares data, hashCode reads data.signature, and toString prints data.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTypedDataV4RpcResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Built from the decoder's seen mask; equals compares data as a whole.
 */
@Serializable
public final class EthSignTypedDataV4Response extends WalletApiRpcResponse {
	
	/**
	 * Static entry point through which callers obtain the response serializer.
	 */
	public static final EthSignTypedDataV4ResponseCompanion Companion =
		new EthSignTypedDataV4ResponseCompanion();
	/**
	 * Assigned only after the seen-bit check passes.
	 */
	public final SignTypedDataV4RpcResponse data;
	
	public EthSignTypedDataV4Response(
		int seen,
		SignTypedDataV4RpcResponse data
	) {
		super();
		// bit 0 marks the required field as decoded
		if (1 != (seen & 1)) {
			// Receives the actual mask and the required mask 1; the descriptor names the absent
			// element, data, for the exception.
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1,
				EthSignTypedDataV4ResponseSerializer.INSTANCE.getDescriptor()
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
		// Same reference short-circuits before data is compared.
		if (this == other) {
			return true;
		}
		if (!(other instanceof EthSignTypedDataV4Response)) {
			return false;
		}
		EthSignTypedDataV4Response that = (EthSignTypedDataV4Response) other;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls data.equals.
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
		// Printed under the label EthereumSignTypedDataV4, not the class name.
		return
			"EthereumSignTypedDataV4(data=" +
			this.data +
			")";
	}
}
