/*
 * Login request pairing an email address with a one-time code; equality compares the address and
 * then the code, and the hash combines both.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class EmailCredential implements LoginRequest {
    public final String code;
    public final String emailAddress;

    public EmailCredential(String emailAddress, String code) {
        // Only code is checked for null; emailAddress is stored exactly as passed.
        Intrinsics.checkNotNullParameter(code, "code");
        this.emailAddress = emailAddress;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailCredential)) {
            return false;
        }
        EmailCredential emailCredential = (EmailCredential) obj;
        if (!Intrinsics.areEqual(this.emailAddress, emailCredential.emailAddress)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, emailCredential.code);
    }

    public int hashCode() {
        // Hash is codeHash + 31 × addressHash; e.g. address hash 3 and code hash 4 give 4 + 93 =
        // 97.
        return this.code.hashCode() + (this.emailAddress.hashCode() * 31);
    }

    public String toString() {
        // Printed with the label Email and includes the code value itself.
        StringBuilder sb = new StringBuilder("Email(emailAddress=");
        sb.append(this.emailAddress);
        sb.append(", code=");
        return StringUtils.appendAndClose(sb, this.code, ")");
    }
}
