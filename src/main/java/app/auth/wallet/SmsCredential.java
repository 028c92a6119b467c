package app.auth.wallet;

public final class SmsCredential implements AuthCredential {
    public final String code;
    public final String phoneNumber;

    public SmsCredential(String phoneNumber, String code) {
        // Only code is checked here, but hashCode also dereferences phoneNumber, so a null number
        // makes hashCode throw.
        L5.i.e(code, "code");
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsCredential)) {
            return false;
        }
        SmsCredential smsCredential = (SmsCredential) obj;
        if (!L5.i.a(this.phoneNumber, smsCredential.phoneNumber)) {
            return false;
        }
        return L5.i.a(this.code, smsCredential.code);
    }

    public int hashCode() {
        // Example: phoneNumber "5" (53) and code "1" (49) give 49 + 53*31 = 1692.
        return this.code.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Sms(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", code=");
        return B.n0_2.o(sb, this.code, ")");
    }
}
