package app.auth.wallet;

/**
 * Equality and hash depend only on emailAddress. It must be non-null, since hashCode dereferences
 * it.
 */
public final class EmailAccount implements AuthAccount {
    public final String emailAddress;

    public EmailAccount(String emailAddress) {
        L5.i.e(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailAccount)) {
            return false;
        }
        return L5.i.a(this.emailAddress, ((EmailAccount) obj).emailAddress);
    }

    public int hashCode() {
        return this.emailAddress.hashCode();
    }

    public String toString() {
        return B.n0_2.o(new StringBuilder("EmailAccount(emailAddress="), this.emailAddress, ")");
    }
}
