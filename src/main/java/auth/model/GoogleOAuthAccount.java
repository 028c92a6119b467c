/*
 * Linked account for a Google OAuth login, holding a required subject and email, an optional
 * display name and verification timestamps. Equality covers all five fields, and toApiModel
 * converts them one-to-one to the API model.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class GoogleOAuthAccount implements LinkedAccount {

    public final String subject;
    public final String email;
    public final String name;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * Here email is required, unlike in the Discord and Twitter accounts where it may be null.
     * name and the timestamps may be null.
     */
    public GoogleOAuthAccount(String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(email, "email");
        this.subject = subject;
        this.email = email;
        this.name = name;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final AuthAccount toApiModel() {
        // The argument order matches the constructor. subject, email and name are all strings, so
        // a swap would compile silently.
        return new app.auth.wallet.GoogleOAuthAccount(this.subject, this.email, this.name, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleOAuthAccount)) return false;
        GoogleOAuthAccount other = (GoogleOAuthAccount) o;
        if (!Intrinsics.areEqual(this.subject, other.subject)) return false;
        if (!Intrinsics.areEqual(this.email, other.email)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) return false;
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // email is non-null, so it goes through accumulateHash just as username does in the other
        // OAuth accounts. The null-tolerant steps start with name.
        int result = this.subject.hashCode() * 31;
        result = StringUtils.accumulateHash(this.email, result, 31);
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        return result + (this.latestVerifiedAt != null ? this.latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GoogleOAuthAccount(subject=" + subject + ", email=" + email + ", name=" + name + ", firstVerifiedAt=" + firstVerifiedAt + ", latestVerifiedAt=" + latestVerifiedAt + ")";
    }
}
