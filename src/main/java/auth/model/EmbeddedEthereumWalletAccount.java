/*
 * Embedded Ethereum wallet linked to the user. The address is required, while id, chain id,
 * recovery method, wallet version and both verification timestamps may be null. Its getters
 * satisfy EmbeddedWalletAccount, so callers can handle Ethereum and Solana embedded wallets alike,
 * and toApiModel converts it to the API-layer type.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class EmbeddedEthereumWalletAccount implements EmbeddedWalletAccount {

    public final String id;
    public final String address;
    public final String chainId;
    public final String recoveryMethod;
    /**
     * Primitive, so it cannot be null. equals compares it with ==, and hashCode uses
     * Integer.hashCode, which returns the value itself.
     */
    public final int hdWalletIndex;
    // The wallet API version of a server wallet; null for an iframe wallet.
    public final String walletVersion;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * The constructor order differs from the Solana class: hdWalletIndex is fifth and
     * walletVersion comes last, so check positional calls against this signature.
     */
    public EmbeddedEthereumWalletAccount(String id, String address, String chainId, String recoveryMethod, int hdWalletIndex, Integer firstVerifiedAt, Integer latestVerifiedAt, String walletVersion) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
        this.walletVersion = walletVersion;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getAddress() {
        return this.address;
    }

    @Override
    public final AuthAccount toApiModel() {
        // The API constructor takes hdWalletIndex first, reordered from this class's constructor.
        // Keep the int first when editing this call.
        return new app.auth.wallet.EmbeddedEthereumWalletAccount(this.hdWalletIndex, this.id, this.address, this.chainId, this.recoveryMethod);
    }

    @Override
    public final String getChainId() {
        return this.chainId;
    }

    @Override
    public final int getHdWalletIndex() {
        return this.hdWalletIndex;
    }

    @Override
    public final String getRecoveryMethod() {
        return this.recoveryMethod;
    }

    @Override
    public final String getWalletVersion() {
        return this.walletVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmbeddedEthereumWalletAccount)) return false;
        EmbeddedEthereumWalletAccount other = (EmbeddedEthereumWalletAccount) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        if (!Intrinsics.areEqual(this.chainId, other.chainId)) return false;
        if (!Intrinsics.areEqual(this.recoveryMethod, other.recoveryMethod)) return false;
        if (!(this.hdWalletIndex == other.hdWalletIndex)) return false;
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) return false;
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // id is nullable here, so the chain starts from 0 when id is absent instead of
        // dereferencing it.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = StringUtils.accumulateHash(this.address, result, 31);
        result = (result + (this.chainId == null ? 0 : this.chainId.hashCode())) * 31;
        result = (result + (this.recoveryMethod == null ? 0 : this.recoveryMethod.hashCode())) * 31;
        // Integer.hashCode returns the int itself, so an index of 2 adds exactly 2 before the next
        // multiply by 31.
        result = (Integer.hashCode(this.hdWalletIndex) + result) * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        return result + (this.latestVerifiedAt != null ? this.latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmbeddedEthereumWalletAccount(id=" + this.id + ", address=" + this.address + ", chainId=" + this.chainId + ", recoveryMethod=" + this.recoveryMethod + ", hdWalletIndex=" + this.hdWalletIndex + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
