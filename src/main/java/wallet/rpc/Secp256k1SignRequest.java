/*
 * Holds the params of a secp256k1 signing request as a WalletApiRpcRequest subtype. Callers build
 * it directly from params. Secp256k1SignRequestSerializer.deserialize builds it through the
 * seen-mask constructor, which refuses input that lacks params. Equality and printing both go
 * through ethereumParams.
 */
package wallet.rpc;

import app.wallet.ethereum.Secp256k1SignParams;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Extends WalletApiRpcRequest and is decoded through Secp256k1SignRequestSerializer, not
 * Secp256k1SignResponseSerializer.
 */
@Serializable
public final class Secp256k1SignRequest extends WalletApiRpcRequest {
	
	/**
	 * Reach the serializer through Companion.serializer(), which returns the shared
	 * Secp256k1SignRequestSerializer.
	 */
	public static final Secp256k1SignRequestCompanion Companion =
		new Secp256k1SignRequestCompanion();
	public final Secp256k1SignParams ethereumParams;
	
	/**
	 * Direct constructor with no seen check; ethereumParams is stored exactly as given.
	 */
	public Secp256k1SignRequest(
		Secp256k1SignParams ethereumParams
	) {
		this.ethereumParams = ethereumParams;
	}
	
	/**
	 * Used when decoding: seen is the bitmask from deserialize and bit 0 must be set, so a mask of
	 * 0 throws MissingFieldException while 1 stores the decoded params.
	 */
	public Secp256k1SignRequest(
		int seen,
		Secp256k1SignParams ethereumParams
	) {
		super();
		// bit 0 marks the required field as decoded
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1,
				Secp256k1SignRequestSerializer.INSTANCE.getDescriptor()
			);
			// Reached only if throwMissingFieldException returns; throw null then raises
			// NullPointerException, so this constructor never completes without params.
			throw null;
		}
		
		this.ethereumParams = ethereumParams;
	}
	
	@Override
	public final boolean equals(
		Object other
	) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Secp256k1SignRequest)) {
			return false;
		}
		
		Secp256k1SignRequest that = (Secp256k1SignRequest) other;
		// Delegates to Secp256k1SignParams.equals, so equality is exactly as strict as that
		// class's own.
		if (!Intrinsics.areEqual(this.ethereumParams, that.ethereumParams)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Hash uses ethereumParams.data alone, while equals compares all of ethereumParams.
		return this.ethereumParams.data.hashCode();
	}
	
	@Override
	public final String toString() {
		// Shares the EthereumSecp256k1Sign label with Secp256k1SignResponse, so the toString
		// text alone does not tell the two apart.
		return
			"EthereumSecp256k1Sign(ethereumParams=" +
			this.ethereumParams +
			")";
	}
}
