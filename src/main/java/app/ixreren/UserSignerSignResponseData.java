/*
 * Wraps a raw signature byte array, comparing, hashing and printing it by content rather than by
 * array identity.
 */
package app.ixreren;

import java.util.Arrays;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import util.StringUtils;

@Serializable
public final class UserSignerSignResponseData {
    public static final UserSignerSignResponseDataCompanion Companion = new UserSignerSignResponseDataCompanion();
    public final byte[] signature;

    /**
     * The array is stored as passed, without a copy. seen must have bit 0 set, so seen 0 raises
     * the missing-field error built from UserSignerSignResponseDataSerializer's descriptor.
     */
    public UserSignerSignResponseData(int seen, byte[] signature) {
        // The signature field is required
        if (1 == (seen & 1)) {
            this.signature = signature;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UserSignerSignResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSignerSignResponseData)) {
            return false;
        }
        byte[] otherSignature = ((UserSignerSignResponseData) obj).signature;
        // Arrays.equals compares element by element, so two distinct arrays holding {1, 2} are
        // equal here.
        return !Arrays.equals(this.signature, otherSignature) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.signature);
    }

    @Override
    public final String toString() {
        // Bytes print as signed numbers; for example {1, -2} gives signature=[1, -2].
        return StringUtils.concat("UserSignerSignResponseData(signature=", Arrays.toString(this.signature), ")");
    }
}
