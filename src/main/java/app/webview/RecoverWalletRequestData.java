/*
 * Bundles an access token, an entropy id and that id's verifier into one serializable value.
 * RecoverWalletRequestDataSerializer builds it through the mask constructor, which insists on all
 * three fields. The three-string constructor is for other callers. equals, hashCode and toString
 * read the fields in the same order: accessToken, entropyId, entropyIdVerifier.
 */
package app.webview;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RecoverWalletRequestData {
    public final String accessToken;
    public final String entropyId;
    public final String entropyIdVerifier;
    public static final RecoverWalletRequestDataCompanion Companion = new RecoverWalletRequestDataCompanion();

    /**
     * The mask bits follow the serializer's indices: 1 for accessToken, 2 for entropyId and 4 for
     * entropyIdVerifier. Example: dropping entropyIdVerifier leaves a mask of 3, and 3 & 7 = 3
     * raises the missing-field exception.
     */
    public RecoverWalletRequestData(int seenMask, String accessToken, String entropyId, String entropyIdVerifier) {
        // All three fields are required when decoding.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, RecoverWalletRequestDataSerializer.INSTANCE.getDescriptor());
            // The helper throws MissingFieldException, so this statement only ends the branch
            // before any assignment.
            throw null;
        }
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
    }

    /**
     * The third argument is entropyIdVerifier. Unlike the first two arguments, it is assigned
     * without being passed to Intrinsics.checkNotNullParameter.
     */
    public RecoverWalletRequestData(String accessToken, String entropyId, String entropyIdVerifier) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoverWalletRequestData)) {
            return false;
        }
        RecoverWalletRequestData recoverWalletRequestData = (RecoverWalletRequestData) obj;
        // Compares field by field with null-tolerant equality, so instances built through either
        // constructor compare by value.
        return Intrinsics.areEqual(this.accessToken, recoverWalletRequestData.accessToken) && Intrinsics.areEqual(this.entropyId, recoverWalletRequestData.entropyId) && Intrinsics.areEqual(this.entropyIdVerifier, recoverWalletRequestData.entropyIdVerifier);
    }

    @Override
    public final int hashCode() {
        // accessToken's hash times 31 is combined with entropyId through StringUtils.hashWith.
        // entropyIdVerifier's hash is then added without a further multiplier.
        int hash = StringUtils.hashWith(this.entropyId, this.accessToken.hashCode() * 31, 31);
        return this.entropyIdVerifier.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecoverWalletRequestData(accessToken=");
        sb.append(this.accessToken);
        sb.append(", entropyId=");
        sb.append(this.entropyId);
        sb.append(", entropyIdVerifier=");
        // The final field and the closing parenthesis are handed to StringUtils.appendAndClose,
        // which produces the returned text.
        return StringUtils.appendAndClose(sb, this.entropyIdVerifier, ")");
    }
}
