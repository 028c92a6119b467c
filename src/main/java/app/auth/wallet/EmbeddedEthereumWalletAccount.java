/*
 * Immutable record of an embedded Ethereum wallet tied to an account: address is required, id,
 * chainId and recoveryMethod may be null, and hdWalletIndex is a primitive int. equals compares
 * id, address, chainId, recoveryMethod and then the index; hashCode folds those same five values
 * with multiplier 31 in that order, so equal objects hash alike.
 */
package app.auth.wallet;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;


public final class EmbeddedEthereumWalletAccount implements AuthAccount {
    public final String address;
    public final String chainId;
    public final int hdWalletIndex;
    public final String id;
    public final String recoveryMethod;

    /**
     * hdWalletIndex comes first among the arguments but last in equals, hashCode and toString;
     * since most parameters are Strings, callers must keep this positional order or values land in
     * the wrong fields silently.
     */
    public EmbeddedEthereumWalletAccount(int hdWalletIndex, String id, String address, String chainId, String recoveryMethod) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbeddedEthereumWalletAccount)) {
            return false;
        }
        EmbeddedEthereumWalletAccount embeddedEthereumWalletAccount = (EmbeddedEthereumWalletAccount) obj;
        if (!Intrinsics.areEqual(this.id, embeddedEthereumWalletAccount.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, embeddedEthereumWalletAccount.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainId, embeddedEthereumWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveryMethod, embeddedEthereumWalletAccount.recoveryMethod)) {
            return false;
        }
        return this.hdWalletIndex == embeddedEthereumWalletAccount.hdWalletIndex;
    }

    public int hashCode() {
        String id = this.id;
        // A null id counts as 0; its hash times 31 seeds StringUtils.hashWith, which merges in
        // address.
        int idAddressHash = StringUtils.hashWith(this.address, (id == null ? 0 : id.hashCode()) * 31, 31);
        String chainId = this.chainId;
        int chainIdHash = (idAddressHash + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String recoveryMethod = this.recoveryMethod;
        // Integer.hashCode of an int is the int itself; e.g. if the chainId step plus the
        // recoveryMethod hash is 10 and the index is 2, the result is 10*31 + 2 = 312.
        return Integer.hashCode(this.hdWalletIndex) + ((chainIdHash + (recoveryMethod != null ? recoveryMethod.hashCode() : 0)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EmbeddedEthereumWalletAccount(id=");
        sb.append(this.id);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", chainId=");
        sb.append(this.chainId);
        sb.append(", recoveryMethod=");
        sb.append(this.recoveryMethod);
        sb.append(", hdWalletIndex=");
        sb.append(this.hdWalletIndex);
        sb.append(")");
        return sb.toString();
    }
}
