/*
 * Immutable record of five decoded account fields: subject and email (strings the serializer
 * always fills), a nullable name and two nullable integers. GoogleOAuthAccountSerializer builds
 * instances and passes a bit mask of the elements it read. The constructor rejects the object
 * unless all five bits are present. Equality, hashing and the text form cover the five fields in
 * declaration order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GoogleOAuthAccount implements ConnectedAccount {
	public final static GoogleOAuthAccountCompanion Companion = new GoogleOAuthAccountCompanion();
	public final String subject;
	public final String email;
	public final String name;
	public final Integer firstVerifiedAt;
	public final Integer latestVerifiedAt;

	/**
	 * Bit i of seen matches element i of the descriptor. For example, input without name gives
	 * 0b11011 (27), which differs from 31, so construction fails.
	 */
	public GoogleOAuthAccount(int seen, String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
		// all five fields are required, so every bit of the mask must be set
		if (((seen & 0b11111)) != 0b11111) {
			// throwMissingFieldException always throws MissingFieldException naming the absent
			// elements, so the throw null is never reached and no field gets assigned.
			PluginExceptionsKt.throwMissingFieldException(seen, 0b11111, GoogleOAuthAccountSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.subject = subject;
		this.email = email;
		this.name = name;
		this.firstVerifiedAt = firstVerifiedAt;
		this.latestVerifiedAt = latestVerifiedAt;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof GoogleOAuthAccount)) return false;

		GoogleOAuthAccount that = (GoogleOAuthAccount) other;
		if (!Intrinsics.areEqual(this.subject, that.subject)) return false;
		if (!Intrinsics.areEqual(this.email, that.email)) return false;
		if (!Intrinsics.areEqual(this.name, that.name)) return false;
		if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) return false;
		if (!Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// subject and email are hashed without a null test because decoding only yields non-null
		// strings for them. Name and the two integers each add 0 when null.
		int result = subject.hashCode();
		result = (31 * result) + email.hashCode();
		result = (31 * result) + (name == null? 0 : name.hashCode());
		result = (31 * result) + (firstVerifiedAt == null? 0 : firstVerifiedAt.hashCode());
		result = (31 * result) + (latestVerifiedAt == null? 0 : latestVerifiedAt.hashCode());

		return result;
	}

	@Override
	public String toString() {
		return "GoogleOAuthAccount(subject="+subject
			+", email="+email
			+", name="+name
			+", firstVerifiedAt="+firstVerifiedAt
			+", latestVerifiedAt="+latestVerifiedAt
			+")";
	}
}
