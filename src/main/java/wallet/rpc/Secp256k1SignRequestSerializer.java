/*
 * Converts Secp256k1SignRequest to and from a one-element structure whose only element, params, is
 * handled by Secp256k1SignParamsSerializer. deserialize loops over element indices, records what
 * it saw in a bitmask, and leaves the missing-field check to the request's seen constructor;
 * serialize writes ethereumParams back at index 0. The static block builds the descriptor once and
 * every method reads that same descriptor, so the element order there, in childSerializers and in
 * both methods must stay in step.
 */
package wallet.rpc;

import app.wallet.ethereum.Secp256k1SignParamsSerializer;
import app.wallet.ethereum.Secp256k1SignParams;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


/**
 * Serializer for Secp256k1SignRequest, serial name "secp256k1_sign";
 * Secp256k1SignResponse uses Secp256k1SignResponseSerializer instead.
 */
public final class Secp256k1SignRequestSerializer implements GeneratedSerializer {
	
	/**
	 * Field initializers run before the static block, so INSTANCE is already set when the
	 * descriptor is given it; moving this line below the block would pass null.
	 */
	public static final Secp256k1SignRequestSerializer INSTANCE = new Secp256k1SignRequestSerializer();
	private static final SerialDescriptor descriptor;
	
	static {
		PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("secp256k1_sign", INSTANCE, 1);
		// false makes params required; input without it leaves seen at 0 and the request
		// constructor rejects it.
		pluginDescriptor.addElement("params", false);
		// Kind 0 yields discriminator "method", so a method value of "secp256k1_sign" selects this
		// serializer.
		pluginDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
		descriptor = pluginDescriptor;
	}
	
	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[] {
			Secp256k1SignParamsSerializer.INSTANCE
		};
	}
	
	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = Secp256k1SignRequestSerializer.descriptor;
		CompositeDecoder composite = decoder.beginStructure(descriptor);
		Secp256k1SignParams value = null;
		// An int flag: 1 keeps the loop going, and only the -1 index sets it to 0.
		int reading = 1;
		// Bitmask of decoded elements. Example: an object with params yields 1; an empty object
		// yields 0.
		int seen = 0;
		while (reading != 0) {
			// -1 is DECODE_DONE and ends the loop.
			int index = composite.decodeElementIndex(descriptor);
			if (index != -1) {
				// Any index other than 0 cannot match the one-element descriptor, so it is refused
				// rather than skipped.
				if (index != 0) {
					throw new UnknownFieldException(index);
				}
				// A repeated params key is decoded again with the earlier value passed in as the
				// old value.
				value =
					composite.decodeSerializableElement(
						descriptor,
						0,
						Secp256k1SignParamsSerializer.INSTANCE,
						value
					);
				seen = 1;
			} else {
				reading = 0;
			}
		}
		composite.endStructure(descriptor);
		// The request is built after endStructure, so a missing params is reported only once the
		// whole object has been consumed.
		return new Secp256k1SignRequest(seen, value);
	}
	
	@Override
	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}
	
	@Override
	public final void serialize(
		Encoder encoder,
		Object value
	) {
		Secp256k1SignRequest request = (Secp256k1SignRequest) value;
		// The cast runs first, so a value of the wrong type fails with ClassCastException, while
		// null passes the cast and is caught here.
		Intrinsics.checkNotNullParameter(request, "value");
		SerialDescriptor descriptor = Secp256k1SignRequestSerializer.descriptor;
		CompositeEncoder composite = encoder.beginStructure(descriptor);
		// The field ethereumParams is written under the element name "params".
		composite.encodeSerializableElement(
			descriptor,
			0,
			Secp256k1SignParamsSerializer.INSTANCE,
			request.ethereumParams
		);
		composite.endStructure(descriptor);
	}
	
	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
