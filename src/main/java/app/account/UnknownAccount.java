/*
 * Immutable record holding one type string. UnknownAccountSerializer builds it and passes a mask
 * of the elements it read. Equality, hashing and the text form use only that string.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UnknownAccount implements ConnectedAccount {
	public final static UnknownAccountCompanion Companion = new UnknownAccountCompanion();
	public final String type;

	/**
	 * Only bit 0 of seen is tested. The serializer passes 1 after reading type and 0 if it never
	 * appeared, and 0 throws MissingFieldException, so the throw null is never reached.
	 */
	public UnknownAccount(int seen, String type) {
		// the single field is required
		if (((seen & 0b1)) != 0b1) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0b1, UnknownAccountSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.type = type;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof UnknownAccount)) return false;

		UnknownAccount that = (UnknownAccount) other;
		if (!Intrinsics.areEqual(this.type, that.type)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return type.hashCode();
	}

	@Override
	public String toString() {
		return "UnknownAccount(type="+type+")";
	}
}
