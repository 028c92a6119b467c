/*
 * Immutable record of an externally connected wallet: address and a ChainType are required, while
 * chainId, walletClientType, connectorType and the two verification times are optional. equals
 * tests all seven fields in declaration order, and hashCode folds the same seven in the same order
 * with multiplier 31, so equal instances give equal hashes. toString lists every field in that
 * order as well.
 */
package app.auth.wallet;

import app.wallet.embedded.ChainType;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalWalletAccount implements AuthAccount {
    public final String address;
    public final ChainType chainType;
    public final String chainId;
    public final String connectorType;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String walletClientType;

    public ExternalWalletAccount(String address, ChainType chainType, String chainId, String walletClientType, String connectorType, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // A null address or chainType throws here; hashCode later calls hashCode on both without
        // checking, so this check is what keeps it from failing.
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalWalletAccount)) {
            return false;
        }
        ExternalWalletAccount externalWalletAccount = (ExternalWalletAccount) obj;
        if (!Intrinsics.areEqual(this.address, externalWalletAccount.address)) {
            return false;
        }
        // chainType is compared by reference with != rather than through equals.
        if (this.chainType != externalWalletAccount.chainType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainId, externalWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletClientType, externalWalletAccount.walletClientType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectorType, externalWalletAccount.connectorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, externalWalletAccount.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.latestVerifiedAt, externalWalletAccount.latestVerifiedAt);
    }

    public int hashCode() {
        // Seeds the fold with addressHash*31 + chainTypeHash, then multiplies by 31; e.g. address
        // hash 1 and chainType hash 2 give (31 + 2)*31 = 1023 before chainId is added.
        int chainTypeHash = (this.chainType.hashCode() + (this.address.hashCode() * 31)) * 31;
        String chainId = this.chainId;
        // Each optional field adds 0 when null, and the sum is multiplied by 31 before the next
        // field, so the order of these steps determines the final value.
        int chainIdHash = (chainTypeHash + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String walletClientType = this.walletClientType;
        int walletClientTypeHash = (chainIdHash + (walletClientType == null ? 0 : walletClientType.hashCode())) * 31;
        String connectorType = this.connectorType;
        int connectorTypeHash = (walletClientTypeHash + (connectorType == null ? 0 : connectorType.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (connectorTypeHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is the last term and is added without a further multiply.
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    public String toString() {
        // Fields are printed in the same order that equals compares them.
        StringBuilder sb = new StringBuilder("ExternalWalletAccount(address=");
        sb.append(this.address);
        sb.append(", chainType=");
        sb.append(this.chainType);
        sb.append(", chainId=");
        sb.append(this.chainId);
        sb.append(", walletClientType=");
        sb.append(this.walletClientType);
        sb.append(", connectorType=");
        sb.append(this.connectorType);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
