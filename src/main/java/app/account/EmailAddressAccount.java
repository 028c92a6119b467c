/*
 * Immutable record holding one email address string. EmailAddressAccountSerializer builds it and
 * passes a mask of the elements it read. Equality, hashing and the text form depend only on that
 * string.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EmailAddressAccount implements ConnectedAccount {
	public final static EmailAddressAccountCompanion Companion = new EmailAddressAccountCompanion();
	public final String emailAddress;

	/**
	 * Only bit 0 of seen is tested. The serializer passes 1 after reading the address and 0 when
	 * it never appeared, which throws MissingFieldException, so the throw null after it is never
	 * reached.
	 */
	public EmailAddressAccount(int seen, String emailAddress) {
		// the single field is required
		if (((seen & 0b1)) != 0b1) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0b1, EmailAddressAccountSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.emailAddress = emailAddress;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EmailAddressAccount)) return false;

		EmailAddressAccount that = (EmailAddressAccount) other;
		if (!Intrinsics.areEqual(this.emailAddress, that.emailAddress)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return emailAddress.hashCode();
	}

	@Override
	public String toString() {
		return "EmailAddressAccount(emailAddress="+emailAddress+")";
	}
}
