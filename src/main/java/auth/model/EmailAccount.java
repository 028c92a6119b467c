/*
 * Linked account identified only by an email address, compared, hashed and converted by that one
 * string.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;

public final class EmailAccount implements LinkedAccount {

    public final String emailAddress;

    public EmailAccount(String emailAddress) {
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    @Override
    public final AuthAccount toApiModel() {
        // Fully qualified to select the API class that has the same simple name.
        return new app.auth.wallet.EmailAccount(this.emailAddress);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailAccount)) return false;
        EmailAccount other = (EmailAccount) o;
        if (!Intrinsics.areEqual(this.emailAddress, other.emailAddress)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals the address string's own hash; for example, the address "a" hashes to 97.
        return this.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "EmailAccount(emailAddress=" + emailAddress + ")";
    }
}
