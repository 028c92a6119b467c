/*
 * Carries an access token, a primary wallet address and an integer hdWalletIndex as one
 * serializable value. CreateAdditionalWalletRequestDataSerializer builds it through the mask
 * constructor, which demands all three fields. Other callers use the int-first constructor, which
 * rejects null strings. equals, hashCode and toString cover all three fields.
 */
package app.webview;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateAdditionalWalletRequestData {
    public final String accessToken;
    public final int hdWalletIndex;
    public final String primaryWalletAddress;
    public static final CreateAdditionalWalletRequestDataCompanion Companion = new CreateAdditionalWalletRequestDataCompanion();

    /**
     * This is the decoding constructor. The serializer sets bit 1 for accessToken, bit 2 for
     * primaryWalletAddress and bit 4 for hdWalletIndex. Example: missing hdWalletIndex leaves a
     * mask of 3, and 3 & 7 = 3 fails the check. The int-first parameter order of the other
     * constructor is what tells the two apart.
     */
    public CreateAdditionalWalletRequestData(String accessToken, String primaryWalletAddress, int seenMask, int hdWalletIndex) {
        // All three fields are required when decoding.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, CreateAdditionalWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.primaryWalletAddress = primaryWalletAddress;
        this.hdWalletIndex = hdWalletIndex;
    }

    /**
     * hdWalletIndex is stored as given with no range check, so zero and negative values pass
     * through unchanged.
     */
    public CreateAdditionalWalletRequestData(int hdWalletIndex, String accessToken, String primaryWalletAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(primaryWalletAddress, "primaryWalletAddress");
        this.accessToken = accessToken;
        this.primaryWalletAddress = primaryWalletAddress;
        this.hdWalletIndex = hdWalletIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAdditionalWalletRequestData)) {
            return false;
        }
        CreateAdditionalWalletRequestData createAdditionalWalletRequestData = (CreateAdditionalWalletRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, createAdditionalWalletRequestData.accessToken) && Intrinsics.areEqual(this.primaryWalletAddress, createAdditionalWalletRequestData.primaryWalletAddress) && this.hdWalletIndex == createAdditionalWalletRequestData.hdWalletIndex;
    }

    @Override
    public final int hashCode() {
        // The string part starts at accessToken's hash times 31 and is combined with
        // primaryWalletAddress through StringUtils.hashWith; Integer.hashCode of hdWalletIndex is
        // then added.
        return Integer.hashCode(this.hdWalletIndex) + StringUtils.hashWith(this.primaryWalletAddress, this.accessToken.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Example: accessToken "t", primaryWalletAddress "a" and index 2 produce
        // CreateAdditionalWalletRequestData(accessToken=t, primaryWalletAddress=a,
        // hdWalletIndex=2).
        StringBuilder sb = new StringBuilder("CreateAdditionalWalletRequestData(accessToken=");
        sb.append(this.accessToken);
        sb.append(", primaryWalletAddress=");
        sb.append(this.primaryWalletAddress);
        sb.append(", hdWalletIndex=");
        sb.append(this.hdWalletIndex);
        sb.append(")");
        return sb.toString();
    }
}
