package app.wallet.ethereum;

import B.StringUtils;

import u6.d0_2;

@q6.g_2
public final class SignTypedDataV4RpcResponse {
    public static final SignTypedDataV4RpcResponseCompanion Companion = new SignTypedDataV4RpcResponseCompanion();
    public final String signature;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignTypedDataV4RpcResponse)) {
            return false;
        }
        SignTypedDataV4RpcResponse other = (SignTypedDataV4RpcResponse) obj;
        if (!L5.i.a(this.signature, other.signature)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.signature.hashCode();
    }

    /**
     * Prints the long serial name rather than the Java class name.
     */
    public final String toString() {
        return StringUtils.concat(new StringBuilder("WalletApiEthereumSignTypedDataV4RpcResponse(signature="), this.signature, ")");
    }

    /**
     * Decoding constructor: a seenMask without bit 0 leads to d0_2.k, then throw null raises
     * NullPointerException.
     */
    public SignTypedDataV4RpcResponse(int seenMask, String signature) {
        if (1 == (seenMask & 1)) {
            this.signature = signature;
        } else {
            d0_2.k(seenMask, 1, SignTypedDataV4RpcResponseSerializer.INSTANCE.e());
            throw null;
        }
    }
}
