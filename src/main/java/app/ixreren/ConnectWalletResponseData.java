package app.ixreren;

import B.StringUtils;

@q6.g_2
public final class ConnectWalletResponseData {
    public static final ConnectWalletResponseDataCompanion Companion = new ConnectWalletResponseDataCompanion();
    final public String entropyId;

    /**
     * Only bit 0 is checked and higher bits are ignored, so 1 and 3 both pass. A missing entropyId
     * never yields an object.
     */
    public ConnectWalletResponseData(int seen, String entropyId) {
        if (1 != (seen & 1)) {
            u6.d0_2.k(seen, 1, ConnectWalletResponseDataSerializer.INSTANCE.e());
            throw null;
        }
        this.entropyId = entropyId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectWalletResponseData)) {
            return false;
        } else {
            ConnectWalletResponseData responseData = (ConnectWalletResponseData) other;
            if (!L5.i.a(this.entropyId, responseData.entropyId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Dereferences entropyId, so it must be non-null.
        return this.entropyId.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendWithSuffix(new StringBuilder("ConnectWalletResponseData(entropyId="), this.entropyId, ")");
    }
}
