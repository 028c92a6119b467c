/*
 * Immutable record of seven decoded account fields: subject and username (strings the serializer
 * always fills), three nullable strings and two nullable integers. TwitterOAuthAccountSerializer
 * builds instances and passes a seven-bit mask of the elements it read. The constructor refuses
 * the object unless every bit is set. Equality, hashing and the text form cover all seven fields
 * in declaration order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TwitterOAuthAccount implements ConnectedAccount {
	public final static TwitterOAuthAccountCompanion Companion = new TwitterOAuthAccountCompanion();
	public final String subject;
	public final String username;
	public final String name;
	public final String email;
	public final String profilePictureUrl;
	public final Integer firstVerifiedAt;
	public final Integer latestVerifiedAt;

	/**
	 * Bit i of seen matches descriptor element i, so a complete read gives 0b1111111 (127). For
	 * example, input without profile_picture_url (element 4, value 16) gives 111, which fails the
	 * check.
	 */
	public TwitterOAuthAccount(int seen, String subject, String username, String name, String email, String profilePictureUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
		// all seven fields are required, so every bit of the mask must be set
		if (((seen & 0b1111111)) != 0b1111111) {
			// throwMissingFieldException always throws MissingFieldException naming the absent
			// elements, so the throw null is never reached and no field gets assigned.
			PluginExceptionsKt.throwMissingFieldException(seen, 0b1111111, TwitterOAuthAccountSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.subject = subject;
		this.username = username;
		this.name = name;
		this.email = email;
		this.profilePictureUrl = profilePictureUrl;
		this.firstVerifiedAt = firstVerifiedAt;
		this.latestVerifiedAt = latestVerifiedAt;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TwitterOAuthAccount)) return false;

		TwitterOAuthAccount that = (TwitterOAuthAccount) other;
		if (!Intrinsics.areEqual(this.subject, that.subject)) return false;
		if (!Intrinsics.areEqual(this.username, that.username)) return false;
		if (!Intrinsics.areEqual(this.name, that.name)) return false;
		if (!Intrinsics.areEqual(this.email, that.email)) return false;
		if (!Intrinsics.areEqual(this.profilePictureUrl, that.profilePictureUrl)) return false;
		if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) return false;
		if (!Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// subject and username are hashed without a null test because decoding only yields
		// non-null strings for them. Each of the five nullable fields adds 0 when null, using the
		// usual 31-multiplier chain in field order.
		int result = subject.hashCode();
		result = (31 * result) + username.hashCode();
		result = (31 * result) + (name == null? 0 : name.hashCode());
		result = (31 * result) + (email == null? 0 : email.hashCode());
		result = (31 * result) + (profilePictureUrl == null? 0 : profilePictureUrl.hashCode());
		result = (31 * result) + (firstVerifiedAt == null? 0 : firstVerifiedAt.hashCode());
		result = (31 * result) + (latestVerifiedAt == null? 0 : latestVerifiedAt.hashCode());

		return result;
	}

	@Override
	public String toString() {
		return "TwitterOAuthAccount(subject="+subject
			+", username="+username
			+", name="+name
			+", email="+email
			+", profilePictureUrl="+profilePictureUrl
			+", firstVerifiedAt="+firstVerifiedAt
			+", latestVerifiedAt="+latestVerifiedAt
			+")";
	}
}
