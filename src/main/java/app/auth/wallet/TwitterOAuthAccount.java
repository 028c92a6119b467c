/*
 * Immutable record of an OAuth-linked account with a required subject and username and an optional
 * name, email, profile picture URL and two verification times. Fields are declared in a different
 * order from the constructor, but equals, hashCode and toString all follow the constructor order:
 * subject, username, name, email, profilePictureUrl, firstVerifiedAt, latestVerifiedAt. Because
 * equals and hashCode cover the same seven fields, equal objects always hash alike.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class TwitterOAuthAccount implements AuthAccount {
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String name;
    public final String profilePictureUrl;
    public final String subject;
    public final String username;
    public final String email;

    public TwitterOAuthAccount(String subject, String username, String name, String email, String profilePictureUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // A null subject or username throws here; every other field may be null and is handled as
        // 0 in hashCode.
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(username, "username");
        this.subject = subject;
        this.username = username;
        this.name = name;
        this.email = email;
        this.profilePictureUrl = profilePictureUrl;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwitterOAuthAccount)) {
            return false;
        }
        TwitterOAuthAccount twitterOAuthAccount = (TwitterOAuthAccount) obj;
        if (!Intrinsics.areEqual(this.subject, twitterOAuthAccount.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, twitterOAuthAccount.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, twitterOAuthAccount.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, twitterOAuthAccount.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePictureUrl, twitterOAuthAccount.profilePictureUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, twitterOAuthAccount.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.latestVerifiedAt, twitterOAuthAccount.latestVerifiedAt);
    }

    public int hashCode() {
        // StringUtils.hashWith merges username into a seed of subject's hash times 31; the steps
        // below add the nullable fields one by one.
        int subjectUsernameHash = StringUtils.hashWith(this.username, this.subject.hashCode() * 31, 31);
        String name = this.name;
        // Each nullable field adds 0 when null, and the sum is multiplied by 31 before the next
        // one, so reordering these steps changes every hash.
        int nameHash = (subjectUsernameHash + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.email;
        int emailHash = (nameHash + (email == null ? 0 : email.hashCode())) * 31;
        String profilePictureUrl = this.profilePictureUrl;
        int pictureHash = (emailHash + (profilePictureUrl == null ? 0 : profilePictureUrl.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (pictureHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is added last without a multiply; e.g. pictureHash 31, firstVerifiedAt
        // 2 and latestVerifiedAt 3 give (31 + 2)*31 + 3 = 1026.
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    public String toString() {
        // Output lists fields in constructor order, not in the order they are declared.
        StringBuilder sb = new StringBuilder("TwitterOAuthAccount(subject=");
        sb.append(this.subject);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", profilePictureUrl=");
        sb.append(this.profilePictureUrl);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
