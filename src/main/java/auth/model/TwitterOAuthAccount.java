/*
 * Linked account for a Twitter OAuth login, holding a required subject and username plus an
 * optional name, email, profile picture URL and verification timestamps. Equality and hashing
 * cover all seven fields, and toApiModel passes each one through unchanged.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class TwitterOAuthAccount implements LinkedAccount {

    public final String subject;
    public final String username;
    public final String name;
    public final String email;
    public final String profilePictureUrl;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * Five of the seven parameters are strings, and only subject and username are null-checked.
     */
    public TwitterOAuthAccount(String subject, String username, String name, String email, String profilePictureUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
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

    @Override
    public final AuthAccount toApiModel() {
        // The argument order mirrors this constructor. Because name, email and profilePictureUrl
        // are adjacent strings, reordering either signature would still compile but would swap
        // their values.
        return new app.auth.wallet.TwitterOAuthAccount(this.subject, this.username, this.name, this.email, this.profilePictureUrl, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwitterOAuthAccount)) return false;
        TwitterOAuthAccount other = (TwitterOAuthAccount) o;
        if (!Intrinsics.areEqual(this.subject, other.subject)) return false;
        if (!Intrinsics.areEqual(this.username, other.username)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.email, other.email)) return false;
        if (!Intrinsics.areEqual(this.profilePictureUrl, other.profilePictureUrl)) return false;
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) return false;
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // subject and username are non-null, so they start the chain directly. Each nullable field
        // adds 0 when absent before its multiply by 31, which keeps later fields at fixed
        // positions.
        int result = this.subject.hashCode() * 31;
        result = StringUtils.accumulateHash(this.username, result, 31);
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.profilePictureUrl == null ? 0 : this.profilePictureUrl.hashCode())) * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        return result + (this.latestVerifiedAt != null ? this.latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TwitterOAuthAccount(subject=" + subject + ", username=" + username + ", name=" + name + ", email=" + email + ", profilePictureUrl=" + profilePictureUrl + ", firstVerifiedAt=" + firstVerifiedAt + ", latestVerifiedAt=" + latestVerifiedAt + ")";
    }
}
