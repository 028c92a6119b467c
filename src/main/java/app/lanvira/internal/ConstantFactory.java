/*
 * Builds a fixed value chosen by kind: kotlinx.serialization serializers for object singletons,
 * for enums written with custom names and for two sealed RPC hierarchies, JSON element
 * descriptors, or empty collections and helper objects. The kind is fixed by the constructor and
 * invoke switches on it once per call. Kinds 0 to 25 have their own branches, and every other
 * value, negatives included, yields the JSON array descriptor. Nothing is cached, so each call
 * builds a new object unless the branch returns a singleton or a shared instance.
 */
package app.lanvira.internal;

import analytics.AnalyticsPathAnnotation;
import analytics.AnalyticsResource;

import appconfig.EmbeddedWalletMode;

import app.auth.wallet.RefreshSessionResource;
import app.auth.wallet.ResourcePathAnnotation;

import app.wallet.embedded.ChainType;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.collections.CollectionsKt;

import app.wallet.ethereum.MessageEncoding;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.functions.Function0;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.reflect.KClass;

import resolve.CompositeResolver;

import kotlin.Unit;

import wallet.rpc.EthSendTransactionResponse;
import wallet.rpc.EthSendTransactionRequest;
import wallet.rpc.EthSendTransactionResponseSerializer;
import wallet.rpc.EthSendTransactionRequestSerializer;
import wallet.rpc.EthSignTransactionResponse;
import wallet.rpc.EthSignTransactionRequest;
import wallet.rpc.EthSignTransactionResponseSerializer;
import wallet.rpc.EthSignTransactionRequestSerializer;
import wallet.rpc.EthSignTypedDataV4Response;
import wallet.rpc.EthSignTypedDataV4Request;
import wallet.rpc.EthSignTypedDataV4ResponseSerializer;
import wallet.rpc.EthSignTypedDataV4RequestSerializer;
import wallet.rpc.PersonalSignResponse;
import wallet.rpc.PersonalSignRequest;
import wallet.rpc.PersonalSignRequestSerializer;
import wallet.rpc.PersonalSignResponseSerializer;
import wallet.rpc.DiscriminatorAnnotation;
import wallet.rpc.WalletApiRpcResponse;
import wallet.rpc.WalletApiRpcRequest;
import wallet.rpc.Secp256k1SignResponse;
import wallet.rpc.Secp256k1SignRequest;
import wallet.rpc.Secp256k1SignRequestSerializer;
import wallet.rpc.Secp256k1SignResponseSerializer;
import wallet.rpc.SolanaSignMessageRequestSerializer;
import wallet.rpc.SolanaSignMessageResponse;
import wallet.rpc.SolanaSignMessageRequest;
import wallet.rpc.SolanaSignMessageResponseSerializer;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import app.client.ConfigBlocks;

import share.ShareState;
import share.ShareStateHolder;

import app.wallet.solana.SolanaEncoding;

import state.StateStore;

import tasks.TaskFactory;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import walletapi.WalletCreateResource;

import app.ixreren.WebViewRequestType;

/** No-argument provider whose result is chosen by {@code kind}. */
public final class ConstantFactory implements Function0 {
  /**
   * Read on every invoke; it never changes after construction, so one instance always yields the
   * same kind of value.
   */
  public final int kind;

  public ConstantFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Set only by branches that break; the other branches return at once, and both routes hand the
    // value straight to the caller.
    Object result;
    switch (kind) {
      case 0:
        // Autoboxed to an Integer because invoke returns Object.
        return 33554432;
      case 1:
        AnalyticsResource analyticsResource = AnalyticsResource.INSTANCE;
        // Class-level annotations stored with the serializer and exposed through its descriptor.
        Annotation[] annotations = {new AnalyticsPathAnnotation(0)};
        // An ObjectSerializer always decodes to the given singleton instance and writes it as an
        // empty structure under the serial name.
        result =
            new ObjectSerializer("io.lanvira.analytics.AnalyticsResource", analyticsResource, annotations);
        break;
      case 2:
        // Names pair with constants by position: values()[0] is written as
        // "legacy-embedded-wallets-only" and values()[1] as "user-controlled-server-wallets-only".
        // The names array and the annotations array must have one entry per constant, and a null
        // entry means that constant has no annotations.
        result =
            EnumsKt.createMarkedEnumSerializer(
                "io.lanvira.appconfig.EmbeddedWalletMode",
                EmbeddedWalletMode.values(),
                new String[] {
                  "legacy-embedded-wallets-only",
                  "user-controlled-server-wallets-only"
                },
                new Annotation[][] {null, null});
        break;
      case 3:
        return "";
      case 4:
        // Kotlin's shared immutable empty list, so callers cannot add to it.
        return CollectionsKt.emptyList();
      case 5:
        RefreshSessionResource refreshSessionResource = RefreshSessionResource.INSTANCE;
        Annotation[] sessionAnnotations = {new ResourcePathAnnotation("sessions", 0)};
        result =
            new ObjectSerializer("io.lanvira.auth.RefreshSessionResource", refreshSessionResource, sessionAnnotations);
        break;
      case 6:
        ConfigBlocks config = new ConfigBlocks(8);
        // Starts from the settings of Json.Default and then applies the ConfigBlocks action to the
        // builder, giving a separate Json instance on each call.
        Object apiMapper = JsonKt.Json(Json.Default, config);
        return apiMapper;
      case 7:
        // Kinds 7 to 10 build a new object on every call, so callers that need one shared instance
        // must keep the result.
        return new TaskFactory(1);
      case 8:
        return new StateStore();
      case 9:
        return new CompositeResolver();
      case 10:
        result =
            new ShareStateHolder(
                new ShareState());
        break;
      case 11:
        // Returns the shared Unit singleton, so repeated calls give the same object.
        result = Unit.INSTANCE;
        break;
      case 12:
        // By position, values()[0] is written as "ethereum" and values()[1] as "solana".
        result =
            EnumsKt.createMarkedEnumSerializer(
                "io.lanvira.wallet.ChainType",
                ChainType.values(),
                new String[] {
                  "ethereum",
                  "solana"
                },
                new Annotation[][] {null, null});
        break;
      case 13:
        WalletCreateResource walletCreateResource = WalletCreateResource.INSTANCE;
        // Same serializer shape as kind 5, with a different path annotation attached to the class.
        Annotation[] walletAnnotations = {new ResourcePathAnnotation("wallets", 1)};
        result =
            new ObjectSerializer(
                "io.lanvira.wallet.walletApi.RealWalletApiRepository.WalletCreateResource",
                walletCreateResource,
                walletAnnotations);
        break;
      case 14:
        // A new insertion-ordered map on each call.
        result = new LinkedHashMap();
        break;
      case 15:
        // The subclass array and the serializer array are parallel, so index i of one must match
        // index i of the other, as PersonalSignRequest pairs with PersonalSignRequestSerializer.
        // The constructor rejects arrays of unequal length. On decode, the class discriminator
        // value is matched against each subclass serializer's serial name to pick the subclass.
        return
            new SealedClassSerializer(
                "io.lanvira.wallet.walletApi.rpc.WalletApiRpcRequest",
                Reflection.getOrCreateKotlinClass(WalletApiRpcRequest.class),
                new KClass[] {
                  Reflection.getOrCreateKotlinClass(PersonalSignRequest.class),
                  Reflection.getOrCreateKotlinClass(Secp256k1SignRequest.class),
                  Reflection.getOrCreateKotlinClass(EthSendTransactionRequest.class),
                  Reflection.getOrCreateKotlinClass(EthSignTransactionRequest.class),
                  Reflection.getOrCreateKotlinClass(EthSignTypedDataV4Request.class),
                  Reflection.getOrCreateKotlinClass(SolanaSignMessageRequest.class)
                },
                new KSerializer[] {
                  PersonalSignRequestSerializer.INSTANCE,
                  Secp256k1SignRequestSerializer.INSTANCE,
                  EthSendTransactionRequestSerializer.INSTANCE,
                  EthSignTransactionRequestSerializer.INSTANCE,
                  EthSignTypedDataV4RequestSerializer.INSTANCE,
                  SolanaSignMessageRequestSerializer.INSTANCE
                },
                new Annotation[] {new DiscriminatorAnnotation(0)});
      case 16:
        // Same parallel-array layout as kind 15, for the response side of the RPC hierarchy.
        return
            new SealedClassSerializer(
                "io.lanvira.wallet.walletApi.rpc.WalletApiRpcResponse",
                Reflection.getOrCreateKotlinClass(WalletApiRpcResponse.class),
                new KClass[] {
                  Reflection.getOrCreateKotlinClass(PersonalSignResponse.class),
                  Reflection.getOrCreateKotlinClass(Secp256k1SignResponse.class),
                  Reflection.getOrCreateKotlinClass(EthSendTransactionResponse.class),
                  Reflection.getOrCreateKotlinClass(EthSignTransactionResponse.class),
                  Reflection.getOrCreateKotlinClass(EthSignTypedDataV4Response.class),
                  Reflection.getOrCreateKotlinClass(SolanaSignMessageResponse.class)
                },
                new KSerializer[] {
                  PersonalSignResponseSerializer.INSTANCE,
                  Secp256k1SignResponseSerializer.INSTANCE,
                  EthSendTransactionResponseSerializer.INSTANCE,
                  EthSignTransactionResponseSerializer.INSTANCE,
                  EthSignTypedDataV4ResponseSerializer.INSTANCE,
                  SolanaSignMessageResponseSerializer.INSTANCE
                },
                new Annotation[] {new DiscriminatorAnnotation(1)});
      case 17:
        // By position, values()[0] is written as "utf-8" and values()[1] as "hex".
        result =
            EnumsKt.createMarkedEnumSerializer(
                "io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumPersonalSignRpcParams.MessageEncoding",
                MessageEncoding.values(),
                new String[] {
                  "utf-8",
                  "hex"
                },
                new Annotation[][] {null, null});
        break;
      case 18:
        // A one-constant enum, so each array holds exactly one entry.
        result =
            EnumsKt.createMarkedEnumSerializer(
                "io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignMessageRpcParams.MessageEncoding",
                SolanaEncoding.values(),
                new String[] {"base64"},
                new Annotation[][] {null});
        break;
      case 19:
        // Kinds 19 and 20 both yield a new empty ArrayList; one goes through result and the other
        // returns at once.
        result = new ArrayList();
        break;
      case 20:
        return new ArrayList();
      case 21:
        // Eight names in declaration order; for example values()[0] is written as
        // "lanvira:iframe:ready" and values()[7] as "lanvira:user-signer:sign".
        result =
            EnumsKt.createMarkedEnumSerializer(
                "io.lanvira.wallet.webview.LanviraEventType",
                WebViewRequestType.values(),
                new String[] {
                  "lanvira:iframe:ready",
                  "lanvira:wallet:create",
                  "lanvira:solana-wallet:create",
                  "lanvira:wallet:create-additional",
                  "lanvira:wallets:connect",
                  "lanvira:wallets:recover",
                  "lanvira:wallets:rpc",
                  "lanvira:user-signer:sign"
                },
                new Annotation[][] {null, null, null, null, null, null, null, null});
        break;
      case 22:
        // Kinds 22 to 25 and the default return descriptors, not serializers, for the JSON element
        // types.
        result = JsonPrimitiveSerializer.INSTANCE.getDescriptor();
        break;
      case 23:
        result = JsonNullSerializer.INSTANCE.getDescriptor();
        break;
      case 24:
        // The literal serializer is not public: its descriptor is reached as the element of the
        // element serializer's descriptor that defers to it.
        result = JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
        break;
      case 25:
        result = JsonObjectSerializer.INSTANCE.getDescriptor();
        break;
      default:
        // Reached for any kind outside 0 to 25.
        result = JsonArraySerializer.INSTANCE.getDescriptor();
        break;
    }
    return result;
  }
}
