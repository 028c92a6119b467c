/*
 * Linked account for a custom-token login, holding a required user id and two optional
 * verification timestamps, convertible to the API-layer account of the same simple name.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;

public final class CustomAuthAccount implements LinkedAccount {

    public final String customUserId;
    /**
     * Nullable Integer rather than int, so an absent timestamp is kept distinct from zero.
     */
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    public CustomAuthAccount(String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(customUserId, "customUserId");
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final AuthAccount toApiModel() {
        // Fully qualified because this class shares its simple name with the API type. The three
        // fields are passed in the same order as this constructor takes them.
        return new app.auth.wallet.CustomAuthAccount(this.customUserId, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomAuthAccount)) return false;
        CustomAuthAccount other = (CustomAuthAccount) o;
        if (!Intrinsics.areEqual(this.customUserId, other.customUserId)) return false;
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) return false;
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: for customUserId "a" with both timestamps null, 97 * 31 = 3007, then
        // (3007 + 0) * 31 = 93217, and adding 0 gives 93217.
        int result = this.customUserId.hashCode() * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        return result + (this.latestVerifiedAt != null ? this.latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CustomAuth(customUserId=" + customUserId + ", firstVerifiedAt=" + firstVerifiedAt + ", latestVerifiedAt=" + latestVerifiedAt + ")";
    }
}
