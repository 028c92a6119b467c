/*
 * Holds the result of a transaction-signing call as one required data field, with value semantics
 * based on that field. The constructor receives the seen bitmask from
 * EthSignTransactionResponseSerializer.deserialize and checks bit 0, raising MissingFieldException
 * through that serializer's descriptor when data was absent, so every instance has passed this
 * check. equals compares data, hashCode reads data.signedTransaction, and toString prints data.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTransactionRpcResponseData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class EthSignTransactionResponse extends WalletApiRpcResponse {
	
	/**
	 * Static entry point through which callers obtain the response serializer.
	 */
	public static final EthSignTransactionResponseCompanion Companion =
		new EthSignTransactionResponseCompanion();
	/**
	 * Assigned in the constructor from the argument, after the seen-bit check passes.
	 */
	public final SignTransactionRpcResponseData data;
	
	public EthSignTransactionResponse(
		int seen,
		SignTransactionRpcResponseData data
	) {
		super();
		// bit 0 marks the required field as decoded
		if (1 == (seen & 1)) {
			this.data = data;
		} else {
			// Receives the actual mask and the required mask 1; the descriptor supplies the
			// element name for the exception message, here data.
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1,
				EthSignTransactionResponseSerializer.INSTANCE.getDescriptor()
			);
			// Reached only if throwMissingFieldException returns; throw null then raises
			// NullPointerException, so no instance exists without data.
			throw null;
		}
	}
	
	@Override
	public final boolean equals(Object other) {
		// Same reference short-circuits before data is compared.
		if (this == other) {
			return true;
		}
		if (!(other instanceof EthSignTransactionResponse)) {
			return false;
		}
		EthSignTransactionResponse that = (EthSignTransactionResponse) other;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls data.equals.
		if (!Intrinsics.areEqual(this.data, that.data)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Hash uses data.signedTransaction alone, while equals compares all of data.
		return this.data.signedTransaction.hashCode();
	}
	
	@Override
	public final String toString() {
		// Printed under the label EthereumSignTransaction, not the class name.
		return
			"EthereumSignTransaction(data=" +
			this.data +
			")";
	}
}
