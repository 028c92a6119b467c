package wallet.rpc;

import app.wallet.ethereum.PersonalSignParams;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Extends WalletApiRpcRequest, unlike the data-based responses, which extend WalletApiRpcResponse.
 */
@Serializable
public final class PersonalSignRequest extends WalletApiRpcRequest {
	
	public static final PersonalSignRequestCompanion Companion =
		new PersonalSignRequestCompanion();
	public final PersonalSignParams ethereumParams;
	
	/**
	 * Direct constructor with no seen check; ethereumParams is stored exactly as given.
	 */
	public PersonalSignRequest(
		PersonalSignParams ethereumParams
	) {
		this.ethereumParams = ethereumParams;
	}
	
	public PersonalSignRequest(
		int seen,
		PersonalSignParams ethereumParams
	) {
		super();
		// bit 0 marks the required field as decoded
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(
				seen,
				1, PersonalSignRequestSerializer.INSTANCE.getDescriptor()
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
		if (!(other instanceof PersonalSignRequest)) {
			return false;
		}
		
		PersonalSignRequest that = (PersonalSignRequest) other;
		if (!Intrinsics.areEqual(this.ethereumParams, that.ethereumParams)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		return this.ethereumParams.hashCode();
	}
	
	@Override
	public final String toString() {
		// Printed under the label EthereumPersonalSign, not the class name.
		return
			"EthereumPersonalSign(ethereumParams=" +
			this.ethereumParams +
			")";
	}
}
