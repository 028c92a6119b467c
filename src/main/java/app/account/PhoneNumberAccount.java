/*
 * Immutable record holding one phone number string. PhoneNumberAccountSerializer builds it and
 * passes a mask of the elements it read. Equality, hashing and the text form use only that string.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PhoneNumberAccount implements ConnectedAccount {
	public final static PhoneNumberAccountCompanion Companion = new PhoneNumberAccountCompanion();
	public final String phoneNumber;

	/**
	 * Only bit 0 of seen is tested. The serializer passes 1 once the number was read and 0
	 * otherwise, and 0 throws MissingFieldException, so the throw null below is never reached.
	 */
	public PhoneNumberAccount(int seen, String phoneNumber) {
		// the single field is required
		if (((seen & 0b1)) != 0b1) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0b1, PhoneNumberAccountSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.phoneNumber = phoneNumber;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PhoneNumberAccount)) return false;

		PhoneNumberAccount that = (PhoneNumberAccount) other;
		if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return phoneNumber.hashCode();
	}

	@Override
	public String toString() {
		return "PhoneNumberAccount(phoneNumber="+phoneNumber+")";
	}
}
