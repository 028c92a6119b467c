/*
 * Value type for an account identified only by a phone number; equality and hash come straight
 * from that string, so numbers written differently count as different accounts.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class PhoneAccount implements AuthAccount {
    public final String phoneNumber;

    public PhoneAccount(String phoneNumber) {
        // Rejecting null here is what lets hashCode call phoneNumber.hashCode() directly.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, ((PhoneAccount) obj).phoneNumber);
    }

    public int hashCode() {
        return this.phoneNumber.hashCode();
    }

    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("PhoneAccount(phoneNumber="), this.phoneNumber, ")");
    }
}
