/*
 * Base of the wallet API RPC responses, with a lazily built polymorphic serializer that
 * WalletApiRpcResponseCompanion reads.
 */
package wallet.rpc;

import app.codec.LazyFactory;
import app.lanvira.internal.ConstantFactory;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Subclasses are told apart by the JSON "method" field, whose value must match a subclass serial
 * name.
 */
@JsonClassDiscriminator(discriminator = "method")
@Serializable
public abstract class WalletApiRpcResponse {
	
	/**
	 * Companion is the way in to the serializer. The lazy holder below is typed Object and is cast
	 * back to Lazy there.
	 */
	public static final WalletApiRpcResponseCompanion Companion = new WalletApiRpcResponseCompanion();
	/**
	 * PUBLICATION mode: racing first reads may each run the factory, but all of them see one
	 * published value.
	 */
	public static final Object serializerLazy =
		LazyFactory.createLazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(16));
}
