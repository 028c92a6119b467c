/*
 * Immutable record of an account linked through a custom user id, with optional first and latest
 * verification times held as Integer values that may be null. equals compares all three fields,
 * and hashCode folds the same three in the same order, so equal instances always hash alike.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAuthAccount implements AuthAccount {
    public final String customUserId;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    public CustomAuthAccount(String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // customUserId is required: a null argument makes checkNotNullParameter throw before any
        // field is set, while both verification times may stay null.
        Intrinsics.checkNotNullParameter(customUserId, "customUserId");
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAuthAccount)) {
            return false;
        }
        CustomAuthAccount customAuthAccount = (CustomAuthAccount) obj;
        if (!Intrinsics.areEqual(this.customUserId, customAuthAccount.customUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, customAuthAccount.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.latestVerifiedAt, customAuthAccount.latestVerifiedAt);
    }

    public int hashCode() {
        int customUserIdHash = this.customUserId.hashCode() * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        // Folds as ((idHash*31 + first)*31 + latest), with a null time counting as 0; e.g. id hash
        // 2, first 5 and latest null give (62 + 5)*31 + 0 = 2077.
        int firstVerifiedHash = (customUserIdHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    public String toString() {
        // The printed label is CustomAuth rather than the class name, so log searches must use
        // that prefix.
        return "CustomAuth(customUserId=" + this.customUserId + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
