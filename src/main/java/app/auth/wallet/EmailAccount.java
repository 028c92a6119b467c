/*
 * Value type for an account identified only by an email address; equality and hash come straight
 * from that string, so two accounts match only when their addresses are equal character for
 * character, case included.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class EmailAccount implements AuthAccount {
    public final String emailAddress;

    public EmailAccount(String emailAddress) {
        // Rejecting null here is what lets hashCode call emailAddress.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.emailAddress, ((EmailAccount) obj).emailAddress);
    }

    public int hashCode() {
        return this.emailAddress.hashCode();
    }

    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("EmailAccount(emailAddress="), this.emailAddress, ")");
    }
}
