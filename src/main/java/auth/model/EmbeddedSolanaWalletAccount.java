/*
 * Embedded Solana wallet linked to the user, holding a required address, an optional id, chain id,
 * recovery method and wallet version, and an HD wallet index. It shares the EmbeddedWalletAccount
 * getters with the Ethereum variant but has no verification timestamps.
 */
package auth.model;

import app.auth.wallet.AuthAccount;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class EmbeddedSolanaWalletAccount implements EmbeddedWalletAccount {

    public final String id;
    public final String address;
    public final String chainId;
    public final String recoveryMethod;
    public final int hdWalletIndex;
    // The wallet API version of a server wallet; null for an iframe wallet.
    public final String walletVersion;

    /**
     * hdWalletIndex comes first here, unlike the Ethereum class where it is the fifth parameter,
     * so positional calls differ between the two.
     */
    public EmbeddedSolanaWalletAccount(int hdWalletIndex, String id, String address, String chainId, String recoveryMethod, String walletVersion) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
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
        // Arguments keep this constructor's leading order, with the index first, followed by id,
        // address, chain id and recovery method.
        return new app.auth.wallet.EmbeddedSolanaWalletAccount(this.hdWalletIndex, this.id, this.address, this.chainId, this.recoveryMethod);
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
        if (!(o instanceof EmbeddedSolanaWalletAccount)) return false;
        EmbeddedSolanaWalletAccount other = (EmbeddedSolanaWalletAccount) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        if (!Intrinsics.areEqual(this.chainId, other.chainId)) return false;
        if (!Intrinsics.areEqual(this.recoveryMethod, other.recoveryMethod)) return false;
        if (!(this.hdWalletIndex == other.hdWalletIndex)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain runs as in the Ethereum class up to the recovery method. The index then enters
        // last with no trailing multiply, so an index of 3 yields exactly 3 more than an index of
        // 0 with all else equal.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = StringUtils.accumulateHash(this.address, result, 31);
        result = (result + (this.chainId == null ? 0 : this.chainId.hashCode())) * 31;
        result = (result + (this.recoveryMethod != null ? this.recoveryMethod.hashCode() : 0)) * 31;
        return Integer.hashCode(this.hdWalletIndex) + result;
    }

    @Override
    public final String toString() {
        return "EmbeddedSolanaWalletAccount(id=" + this.id + ", address=" + this.address + ", chainId=" + this.chainId + ", recoveryMethod=" + this.recoveryMethod + ", hdWalletIndex=" + this.hdWalletIndex + ")";
    }
}
