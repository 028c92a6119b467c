/*
 * Login request pairing a phone number with a one-time code; equality compares the number and then
 * the code, and the hash combines both.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class SmsCredential implements LoginRequest {
    public final String code;
    public final String phoneNumber;

    public SmsCredential(String phoneNumber, String code) {
        // Only code is checked for null; phoneNumber is stored as passed.
        Intrinsics.checkNotNullParameter(code, "code");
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
        if (!Intrinsics.areEqual(this.phoneNumber, smsCredential.phoneNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, smsCredential.code);
    }

    public int hashCode() {
        // Hash is codeHash + 31 × phoneHash; e.g. phone hash 2 and code hash 5 give 5 + 62 = 67.
        return this.code.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    public String toString() {
        // Printed with the label Sms, and the code value appears in the output.
        StringBuilder sb = new StringBuilder("Sms(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", code=");
        return StringUtils.appendAndClose(sb, this.code, ")");
    }
}
