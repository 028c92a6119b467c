/*
 * Success is a WalletResult wrapping one WebviewResponse, which may be null. Equality, hash and
 * text form all follow that value.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;

public final class Success implements WalletResult {
    public final WebviewResponse value;

    public Success(WebviewResponse value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Success) && Intrinsics.areEqual(this.value, ((Success) other).value);
    }

    @Override
    public final int hashCode() {
        WebviewResponse webviewResponse = this.value;
        // A null value hashes to 0, and toString prints it as null.
        if (webviewResponse == null) {
            return 0;
        }
        return webviewResponse.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
