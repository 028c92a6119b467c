/*
 * Reads and writes EthSignTransactionResponse as a structure with one required element, data, and
 * hands its contents to SignTransactionRpcResponseDataSerializer. INSTANCE is created in its field
 * initializer, which runs before the static block, so the descriptor built there can refer to it.
 * deserialize collects data and a seen mask and leaves the required-field check to the response
 * constructor; serialize writes the data field back at index 0. The serial name is the same as the
 * request serializer's for this method.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTransactionRpcResponseData;
import app.wallet.ethereum.SignTransactionRpcResponseDataSerializer;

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
 * Serializer for EthSignTransactionResponse, serial name "eth_signTransaction", one element "data"
 * at index 0.
 */
public final class EthSignTransactionResponseSerializer implements GeneratedSerializer {
	
	/**
	 * The field initializer runs before the static block, so INSTANCE is already non-null when the
	 * descriptor is built.
	 */
	public static final EthSignTransactionResponseSerializer INSTANCE = new EthSignTransactionResponseSerializer();
	/**
	 * Created once in the static block and shared by deserialize, serialize and getDescriptor.
	 */
	private static final SerialDescriptor descriptor;
	
	static {
		PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
			"eth_signTransaction", 
			INSTANCE,
			1
		);
		// false makes data required; input without it leaves seen at 0 and the response
		// constructor rejects it.
		pluginDescriptor.addElement("data", false);
		// Discriminator "method": in polymorphic JSON a method value of "eth_signTransaction"
		// selects this serializer.
		pluginDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
		descriptor = pluginDescriptor;
	}
	
	@Override
	public final KSerializer[] childSerializers() {
		// Order must match the descriptor: entry 0 handles data.
		return new KSerializer[] {
			SignTransactionRpcResponseDataSerializer.INSTANCE
		};
	}
	
	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = EthSignTransactionResponseSerializer.descriptor;
		CompositeDecoder composite = decoder.beginStructure(descriptor);
		SignTransactionRpcResponseData value = null;
		// Loop flag: 1 keeps reading, and it is set to 0 once the decoder reports -1.
		int reading = 1;
		// Bitmask of decoded elements. Example: an object with data yields 1; an empty object
		// yields 0.
		int seen = 0;
		while (reading != 0) {
			// -1 is DECODE_DONE and ends the loop.
			int index = composite.decodeElementIndex(descriptor);
			if (index != -1) {
				if (index != 0) {
					// Any index other than 0 or -1 ends decoding here; endStructure is not called
					// and no response is built.
					throw new UnknownFieldException(index);
				}
				// A repeated data key is decoded again with the earlier value passed in as the old
				// value.
				value =
					composite.decodeSerializableElement(
						descriptor,
						0,
						SignTransactionRpcResponseDataSerializer.INSTANCE,
						value
					);
				// Assigned directly rather than OR-ed; with a single element both give 1.
				seen = 1;
			} else {
				reading = 0;
			}
		}
		// Closes the object opened by beginStructure, and runs only after a normal end of the
		// loop.
		composite.endStructure(descriptor);
		// Input without data reaches the constructor with seen 0 and value null, and the
		// constructor throws.
		return new EthSignTransactionResponse(seen, value);
	}
	
	@Override
	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}
	
	@Override
	public final void serialize(Encoder encoder, Object value) {
		// The cast lets null through, so checkNotNullParameter catches null; a value of another
		// type throws ClassCastException.
		EthSignTransactionResponse request = (EthSignTransactionResponse) value;
		Intrinsics.checkNotNullParameter(request, "value");
		SerialDescriptor descriptor = EthSignTransactionResponseSerializer.descriptor;
		CompositeEncoder composite = encoder.beginStructure(descriptor);
		composite.encodeSerializableElement(
			descriptor,
			0,
			SignTransactionRpcResponseDataSerializer.INSTANCE,
			request.data
		);
		// Pairs with beginStructure; data is the only element written.
		composite.endStructure(descriptor);
	}
	
	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
