/*
 * Linked account identified only by a phone number, compared, hashed and converted by that one
 * string.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneAccount implements LinkedAccount {

    public final String phoneNumber;

    /**
     * Rejects null. The number is stored as given with no format check, so two differently written
     * forms of one number compare unequal.
     */
    public PhoneAccount(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final AuthAccount toApiModel() {
        return new app.auth.wallet.PhoneAccount(this.phoneNumber);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhoneAccount)) return false;
        PhoneAccount other = (PhoneAccount) o;
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals the number string's own hash, which keeps it consistent with equals on that
        // single field.
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "PhoneAccount(phoneNumber=" + phoneNumber + ")";
    }
}
