/*
 * Holds the four strings of one request payload: an access token, a chain type, and an entropy id
 * with its verifier. There are two ways to build it. The mask constructor is the decoding path and
 * rejects input that lacks any field. The other constructor copies the chain and entropy values
 * out of EmbeddedWalletDetails and takes the token from the caller. equals, hashCode and toString
 * all cover the same four fields, and the Companion hands out the serializer used to encode and
 * decode the class.
 */
package app.webview;

import app.wallet.embedded.EmbeddedWalletDetails;
import app.wallet.embedded.EntropyDetails;
import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ConnectWalletRequestData {
    public final String accessToken;
    public final String chainType;
    public final String entropyId;
    public final String entropyIdVerifier;
    public static final ConnectWalletRequestDataCompanion Companion = new ConnectWalletRequestDataCompanion();

    /**
     * Receives a bit mask of the fields a decoder actually saw, and accepts it only when all four
     * low bits are set. Example: a mask of 7 gives 7 & 15 = 7, not 15, so the missing-field
     * exception is raised against the serializer's descriptor. Bits above the low four are ignored
     * by the check.
     */
    public ConnectWalletRequestData(int seenMask, String accessToken, String chainType, String entropyId, String entropyIdVerifier) {
        // All four fields are required when decoding.
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, ConnectWalletRequestDataSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws MissingFieldException, so this line is not reached
            // in normal flow; it only ends the branch before any field is assigned.
            throw null;
        }
        this.accessToken = accessToken;
        this.chainType = chainType;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
    }

    /**
     * Reads chainType from the details and entropyId and entropyIdVerifier from the details'
     * entropy object, then null-checks all three before assigning. A null accessToken or details
     * object is rejected before any field is read.
     */
    public ConnectWalletRequestData(String accessToken, EmbeddedWalletDetails embeddedWalletDetails) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(embeddedWalletDetails, "embeddedWalletDetails");
        EntropyDetails entropy = embeddedWalletDetails.entropy;
        String entropyId = entropy.entropyId;
        String entropyIdVerifier = entropy.entropyIdVerifier;
        String chainType = embeddedWalletDetails.chainType;
        // These checks run after the reads, so a null value is reported under the name of the
        // field it came from.
        Intrinsics.checkNotNullParameter(chainType, "chainType");
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        Intrinsics.checkNotNullParameter(entropyIdVerifier, "entropyIdVerifier");
        this.accessToken = accessToken;
        this.chainType = chainType;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectWalletRequestData)) {
            return false;
        }
        ConnectWalletRequestData connectWalletRequestData = (ConnectWalletRequestData) obj;
        // Compares the four strings with null-tolerant equality, so two instances built through
        // different constructors are equal exactly when their values match.
        return Intrinsics.areEqual(this.accessToken, connectWalletRequestData.accessToken) && Intrinsics.areEqual(this.chainType, connectWalletRequestData.chainType) && Intrinsics.areEqual(this.entropyId, connectWalletRequestData.entropyId) && Intrinsics.areEqual(this.entropyIdVerifier, connectWalletRequestData.entropyIdVerifier);
    }

    @Override
    public final int hashCode() {
        // Starts from accessToken's hash times 31 and feeds chainType, then entropyId, through
        // StringUtils.hashWith with 31. entropyIdVerifier's hash is added last; the fields used
        // match those in equals.
        return this.entropyIdVerifier.hashCode() + StringUtils.hashWith(this.entropyId, StringUtils.hashWith(this.chainType, this.accessToken.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectWalletRequestData(accessToken=");
        sb.append(this.accessToken);
        sb.append(", chainType=");
        sb.append(this.chainType);
        sb.append(", entropyId=");
        sb.append(this.entropyId);
        sb.append(", entropyIdVerifier=");
        // The last field and the closing parenthesis are passed to StringUtils.appendAndClose,
        // whose result is returned.
        return StringUtils.appendAndClose(sb, this.entropyIdVerifier, ")");
    }
}
