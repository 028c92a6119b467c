/*
 * Immutable record of an OAuth-linked account: provider subject and username are required, while
 * email and the two verification times are optional. equals checks subject, username, email,
 * firstVerifiedAt and latestVerifiedAt in that order, and hashCode folds the same five fields with
 * multiplier 31 in the same order, so the two stay consistent. toString prints every field, email
 * included.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class DiscordOAuthAccount implements AuthAccount {
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String subject;
    public final String username;

    public DiscordOAuthAccount(String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // A null subject or username makes checkNotNullParameter throw; email, firstVerifiedAt and
        // latestVerifiedAt are stored as given and may be null.
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(username, "username");
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscordOAuthAccount)) {
            return false;
        }
        DiscordOAuthAccount discordOAuthAccount = (DiscordOAuthAccount) obj;
        if (!Intrinsics.areEqual(this.subject, discordOAuthAccount.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, discordOAuthAccount.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, discordOAuthAccount.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, discordOAuthAccount.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.latestVerifiedAt, discordOAuthAccount.latestVerifiedAt);
    }

    public int hashCode() {
        // The first two fields are merged by StringUtils.hashWith, seeded with subject's hash
        // times 31; hashCode dereferences subject directly, which relies on the constructor's null
        // check.
        int subjectUsernameHash = StringUtils.hashWith(this.username, this.subject.hashCode() * 31, 31);
        String email = this.email;
        // From here on each optional field adds 0 when null, and the running sum is multiplied by
        // 31 before the next field is added.
        int emailHash = (subjectUsernameHash + (email == null ? 0 : email.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (emailHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is the final term and is not multiplied; e.g. a running value of 62
        // with latestVerifiedAt 4 gives 66.
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DiscordOAuthAccount(subject=");
        sb.append(this.subject);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
