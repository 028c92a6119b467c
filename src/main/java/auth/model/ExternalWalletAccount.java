/*
 * Externally connected wallet linked to the user, identified by a required address and chain type,
 * with an optional chain id, client and connector types, and verification timestamps. Equality and
 * hashing cover all seven fields, and toApiModel passes every field through to the API-layer type.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;
import app.wallet.embedded.ChainType;

public final class ExternalWalletAccount implements LinkedAccount {

    public final String address;
    /**
     * equals compares this with !=, so two values count as equal only when they are the same
     * instance.
     */
    public final ChainType chainType;
    public final String chainId;
    public final String walletClientType;
    public final String connectorType;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * address and chainType throw on null; every other argument may be null.
     */
    public ExternalWalletAccount(String address, ChainType chainType, String chainId, String walletClientType, String connectorType, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(chainType, "chainType");
        this.address = address;
        this.chainType = chainType;
        this.chainId = chainId;
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final AuthAccount toApiModel() {
        // Fully qualified because the API class shares this simple name. The argument order
        // mirrors this constructor exactly.
        return new app.auth.wallet.ExternalWalletAccount(this.address, this.chainType, this.chainId, this.walletClientType, this.connectorType, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExternalWalletAccount)) return false;
        ExternalWalletAccount other = (ExternalWalletAccount) o;
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        if (this.chainType != other.chainType) return false;
        if (!Intrinsics.areEqual(this.chainId, other.chainId)) return false;
        if (!Intrinsics.areEqual(this.walletClientType, other.walletClientType)) return false;
        if (!Intrinsics.areEqual(this.connectorType, other.connectorType)) return false;
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) return false;
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // address and chainType are non-null by construction, so they are dereferenced directly.
        // Each remaining field adds 0 when null before its multiply by 31.
        int result = this.address.hashCode() * 31;
        result = (this.chainType.hashCode() + result) * 31;
        result = (result + (this.chainId == null ? 0 : this.chainId.hashCode())) * 31;
        result = (result + (this.walletClientType == null ? 0 : this.walletClientType.hashCode())) * 31;
        result = (result + (this.connectorType == null ? 0 : this.connectorType.hashCode())) * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        return result + (this.latestVerifiedAt != null ? this.latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ExternalWalletAccount(address=" + address + ", chainType=" + this.chainType + ", chainId=" + this.chainId + ", walletClientType=" + this.walletClientType + ", connectorType=" + this.connectorType + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
