/*
 * Carries an access token, an entropy id and its verifier, a chain type, an integer hdWalletIndex
 * and a polymorphic RpcRequestInfo payload. A static serializer table supplies the sealed-class
 * serializer for the payload, and RpcRequestDataSerializer reads that table when both encoding and
 * decoding. The mask constructor is the decoding path and needs all six fields. The other
 * constructor copies the wallet values from EmbeddedWalletDetails and takes the request from the
 * caller. equals, hashCode and toString cover all six fields.
 */
package app.webview;

import app.wallet.embedded.EmbeddedWalletDetails;
import app.wallet.embedded.EntropyDetails;
import app.wallet.rpc.EthereumRpcRequest;
import app.wallet.rpc.EthereumRpcRequestSerializer;
import app.wallet.rpc.RpcRequestInfo;
import app.wallet.rpc.SolanaRpcRequest;
import app.wallet.rpc.SolanaRpcRequestSerializer;
import util.StringUtils;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RpcRequestData {
    public final String accessToken;
    public final String chainType;
    public final String entropyId;
    public final String entropyIdVerifier;
    public final int hdWalletIndex;
    public final RpcRequestInfo request;
    public static final RpcRequestDataCompanion Companion = new RpcRequestDataCompanion();

    // Only the polymorphic request field needs its own serializer.
    public static final KSerializer[] childSerializers;

    static {
        // The sealed serializer receives the base class and two arrays paired by position:
        // EthereumRpcRequest goes with EthereumRpcRequestSerializer, and SolanaRpcRequest goes
        // with SolanaRpcRequestSerializer. A new subclass needs an entry in both arrays at the
        // same position.
        KClass kClass = Reflection.getOrCreateKotlinClass(RpcRequestInfo.class);
        KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(EthereumRpcRequest.class), Reflection.getOrCreateKotlinClass(SolanaRpcRequest.class)};
        KSerializer[] serializers = {EthereumRpcRequestSerializer.INSTANCE, SolanaRpcRequestSerializer.INSTANCE};
        Annotation[] classAnnotations = new Annotation[0];
        // Positions 0 to 4 are null because those fields use built-in string and int serializers.
        // Only position 5 is read, by RpcRequestDataSerializer.
        childSerializers = new KSerializer[] {null, null, null, null, null,
                new SealedClassSerializer("io.lanvira.wallet.rpc.RpcRequestInfo", kClass, kClassArr, serializers, classAnnotations)};
    }

    /**
     * The parameter order follows the descriptor indices. Example: a decoder that never saw
     * request sets 1 + 2 + 4 + 8 + 16 = 31, and 31 & 63 = 31, so the exception is thrown.
     */
    public RpcRequestData(int seenMask, String accessToken, String entropyId, String entropyIdVerifier, String chainType, int hdWalletIndex, RpcRequestInfo request) {
        // All six fields are required when decoding.
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, RpcRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.chainType = chainType;
        this.hdWalletIndex = hdWalletIndex;
        this.request = request;
    }

    /**
     * Copies the chain type, hdWalletIndex and the entropy values out of the wallet details. Only
     * accessToken, the details object and entropyId are passed to Intrinsics.checkNotNullParameter here.
     */
    public RpcRequestData(String accessToken, EmbeddedWalletDetails embeddedWalletDetails, RpcRequestInfo request) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(embeddedWalletDetails, "embeddedWalletDetails");
        EntropyDetails entropy = embeddedWalletDetails.entropy;
        String entropyIdVerifier = entropy.entropyIdVerifier;
        String entropyId = entropy.entropyId;
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        String chainType = embeddedWalletDetails.chainType;
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.chainType = chainType;
        this.hdWalletIndex = embeddedWalletDetails.hdWalletIndex;
        this.request = request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcRequestData)) {
            return false;
        }
        RpcRequestData rpcRequestData = (RpcRequestData) obj;
        // request is compared through Intrinsics.areEqual, which uses its own equals. Equality of
        // two instances therefore depends on the RpcRequestInfo implementation.
        return Intrinsics.areEqual(this.accessToken, rpcRequestData.accessToken) && Intrinsics.areEqual(this.entropyId, rpcRequestData.entropyId) && Intrinsics.areEqual(this.entropyIdVerifier, rpcRequestData.entropyIdVerifier) && Intrinsics.areEqual(this.chainType, rpcRequestData.chainType) && this.hdWalletIndex == rpcRequestData.hdWalletIndex && Intrinsics.areEqual(this.request, rpcRequestData.request);
    }

    @Override
    public final int hashCode() {
        // Works left to right. It takes accessToken's hash times 31, then feeds entropyId,
        // entropyIdVerifier and chainType through StringUtils.hashWith. It adds hdWalletIndex's
        // hash, multiplies that total by 31, and finally adds request's hash.
        return this.request.hashCode() + ((Integer.hashCode(this.hdWalletIndex) + StringUtils.hashWith(this.chainType, StringUtils.hashWith(this.entropyIdVerifier, StringUtils.hashWith(this.entropyId, this.accessToken.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RpcRequestData(accessToken=");
        sb.append(this.accessToken);
        sb.append(", entropyId=");
        sb.append(this.entropyId);
        sb.append(", entropyIdVerifier=");
        sb.append(this.entropyIdVerifier);
        sb.append(", chainType=");
        sb.append(this.chainType);
        sb.append(", hdWalletIndex=");
        sb.append(this.hdWalletIndex);
        sb.append(", request=");
        // request is appended through its own toString.
        sb.append(this.request);
        sb.append(')');
        return sb.toString();
    }
}
