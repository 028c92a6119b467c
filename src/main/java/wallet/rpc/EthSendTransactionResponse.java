/*
 * A response that carries one required data value, built by its serializer together with the mask
 * of fields it read. The constructor rejects a mask without bit 0 by throwing the missing-field
 * exception, so every instance has data set. equals, hashCode and toString all rely on that one
 * field.
 */
package wallet.rpc;

import app.wallet.ethereum.SendTransactionRpcResponseData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Built from the decoder's seen mask; equals and hashCode both use the whole data object.
 */
@Serializable
public final class EthSendTransactionResponse extends WalletApiRpcResponse {
	
	public static final EthSendTransactionResponseCompanion Companion =
		new EthSendTransactionResponseCompanion();
	public final SendTransactionRpcResponseData data;
	
	public EthSendTransactionResponse(
		int seen,
		SendTransactionRpcResponseData data
	) {
		super();
		// bit 0 marks the required field as decoded
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1, EthSendTransactionResponseSerializer.INSTANCE.getDescriptor()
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
		// The same reference is equal at once, without comparing data.
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false.
		if (!(other instanceof EthSendTransactionResponse)) {
			return false;
		}
		EthSendTransactionResponse that = (EthSendTransactionResponse) other;
		// Intrinsics.areEqual accepts null on either side.
		if (!Intrinsics.areEqual(this.data, that.data)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Hash from all of data, consistent with equals.
		return this.data.hashCode();
	}
	
	@Override
	public final String toString() {
		// Printed under the label EthereumSendTransaction, not the class name.
		return
			"EthereumSendTransaction(data=" +
			this.data +
			")";
	}
}
