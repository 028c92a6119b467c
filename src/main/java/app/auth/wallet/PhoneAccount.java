package app.auth.wallet;

/**
 * Equality and hash depend only on phoneNumber. It must be non-null, since hashCode dereferences
 * it.
 */
public final class PhoneAccount implements AuthAccount {
    public final String phoneNumber;

    public PhoneAccount(String phoneNumber) {
        L5.i.e(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneAccount)) {
            return false;
        }
        return L5.i.a(this.phoneNumber, ((PhoneAccount) obj).phoneNumber);
    }

    public int hashCode() {
        return this.phoneNumber.hashCode();
    }

    public String toString() {
        return B.n0_2.o(new StringBuilder("PhoneAccount(phoneNumber="), this.phoneNumber, ")");
    }
}
