/*
 * Immutable record of five decoded account fields: subject and username (strings the serializer
 * always fills), a nullable email and two nullable integers. DiscordOAuthAccountSerializer builds
 * instances and passes a bit mask of the elements it actually read. The constructor rejects the
 * object unless that mask covers all five. Equality, hashing and the text form cover the five
 * fields in declaration order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DiscordOAuthAccount implements ConnectedAccount {
	public final static DiscordOAuthAccountCompanion Companion = new DiscordOAuthAccountCompanion();
	public final String subject;
	public final String username;
	public final String email;
	public final Integer firstVerifiedAt;
	public final Integer latestVerifiedAt;

	/**
	 * Bit i of seen stands for element i in the serializer's descriptor. For example, a payload
	 * without email gives 0b11011 (27), and 27 & 31 is 27, not 31, so construction fails.
	 */
	public DiscordOAuthAccount(int seen, String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
		// all five fields are required, so every bit of the mask must be set
		if (((seen & 0b11111)) != 0b11111) {
			// throwMissingFieldException always throws MissingFieldException, naming the absent
			// elements from the descriptor. The throw null after it is never reached and no field
			// gets assigned.
			PluginExceptionsKt.throwMissingFieldException(seen, 0b11111, DiscordOAuthAccountSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.subject = subject;
		this.username = username;
		this.email = email;
		this.firstVerifiedAt = firstVerifiedAt;
		this.latestVerifiedAt = latestVerifiedAt;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DiscordOAuthAccount)) return false;

		DiscordOAuthAccount that = (DiscordOAuthAccount) other;
		if (!Intrinsics.areEqual(this.subject, that.subject)) return false;
		if (!Intrinsics.areEqual(this.username, that.username)) return false;
		if (!Intrinsics.areEqual(this.email, that.email)) return false;
		if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) return false;
		if (!Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// subject and username are hashed without a null test because decoding only gives them
		// non-null strings. Each of the other three adds 0 when null.
		int result = subject.hashCode();
		result = (31 * result) + username.hashCode();
		result = (31 * result) + (email == null? 0 : email.hashCode());
		result = (31 * result) + (firstVerifiedAt == null? 0 : firstVerifiedAt.hashCode());
		result = (31 * result) + (latestVerifiedAt == null? 0 : latestVerifiedAt.hashCode());

		return result;
	}

	@Override
	public String toString() {
		return "DiscordOAuthAccount(subject="+subject
			+", username="+username
			+", email="+email
			+", firstVerifiedAt="+firstVerifiedAt
			+", latestVerifiedAt="+latestVerifiedAt
			+")";
	}
}
