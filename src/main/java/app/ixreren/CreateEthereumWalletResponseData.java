package app.ixreren;

import B.StringUtils;

@q6.g_2
public final class CreateEthereumWalletResponseData {
    public static final CreateEthereumWalletResponseDataCompanion Companion = new CreateEthereumWalletResponseDataCompanion();
    final public String address;

    /**
     * Requires bit 0 in seen and ignores higher bits. A missing address never produces an object.
     */
    public CreateEthereumWalletResponseData(int seen, String address) {
        if (1 != (seen & 1)) {
            u6.d0_2.k(seen, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE.e());
            throw null;
        }
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateEthereumWalletResponseData)) {
            return false;
        } else {
            CreateEthereumWalletResponseData responseData = (CreateEthereumWalletResponseData) other;
            if (!L5.i.a(this.address, responseData.address)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Requires a non-null address. The hash is the address's own hash.
        return this.address.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendWithSuffix(new StringBuilder("CreateEthereumWalletResponseData(address="), this.address, ")");
    }
}
