/*
 * Linked account for a Discord OAuth login, holding a required subject and username plus an
 * optional email and verification timestamps. Equality covers all five fields, and toApiModel
 * converts them one-to-one to the API model.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class DiscordOAuthAccount implements LinkedAccount {

    public final String subject;
    public final String username;
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * subject and username throw on null; email and both timestamps may be null.
     */
    public DiscordOAuthAccount(String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(username, "username");
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final AuthAccount toApiModel() {
        // Arguments go across in the same order as this constructor. Swapping positions in either
        // class would compile but silently exchange same-typed strings or timestamps.
        return new app.auth.wallet.DiscordOAuthAccount(this.subject, this.username, this.email, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiscordOAuthAccount)) return false;
        DiscordOAuthAccount other = (DiscordOAuthAccount) o;
        if (!Intrinsics.areEqual(this.subject, other.subject)) return false;
        if (!Intrinsics.areEqual(this.username, other.username)) return false;
        if (!Intrinsics.areEqual(this.email, other.email)) return false;
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) return false;
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Nullable fields add 0 when absent, and the multiply by 31 still runs for each of them,
        // so every later field keeps a fixed position in the chain.
        int result = this.subject.hashCode() * 31;
        result = StringUtils.accumulateHash(this.username, result, 31);
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        return result + (this.latestVerifiedAt != null ? this.latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DiscordOAuthAccount(subject=" + subject + ", username=" + username + ", email=" + email + ", firstVerifiedAt=" + firstVerifiedAt + ", latestVerifiedAt=" + latestVerifiedAt + ")";
    }
}
