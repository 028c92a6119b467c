/*
 * Immutable record of an OAuth-linked account with a required subject and email, plus an optional
 * name and optional first and latest verification times. equals checks subject, email, name,
 * firstVerifiedAt and latestVerifiedAt in that order, and hashCode folds the same five fields with
 * multiplier 31 in the same order, so equal objects always hash alike.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class GoogleOAuthAccount implements AuthAccount {
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String name;
    public final String subject;

    public GoogleOAuthAccount(String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // subject and email must be non-null, since hashCode dereferences both; name and the two
        // times are stored as given.
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(email, "email");
        this.subject = subject;
        this.email = email;
        this.name = name;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleOAuthAccount)) {
            return false;
        }
        GoogleOAuthAccount googleOAuthAccount = (GoogleOAuthAccount) obj;
        if (!Intrinsics.areEqual(this.subject, googleOAuthAccount.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, googleOAuthAccount.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, googleOAuthAccount.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, googleOAuthAccount.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.latestVerifiedAt, googleOAuthAccount.latestVerifiedAt);
    }

    public int hashCode() {
        // StringUtils.hashWith merges email into a seed of subject's hash times 31; the lines
        // below then add name, firstVerifiedAt and latestVerifiedAt.
        int subjectEmailHash = StringUtils.hashWith(this.email, this.subject.hashCode() * 31, 31);
        String name = this.name;
        // A null name adds 0; the sum is then multiplied by 31 before the verification times are
        // folded in.
        int nameHash = (subjectEmailHash + (name == null ? 0 : name.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (nameHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // The last term is added without multiplying; e.g. a running value 31, firstVerifiedAt 1
        // and latestVerifiedAt 2 give (31 + 1)*31 + 2 = 994.
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GoogleOAuthAccount(subject=");
        sb.append(this.subject);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
