/*
 * Generic serializer for WalletRpcResponse, built once for each element-type serializer it is
 * given. Each instance builds its own descriptor with the element-type serializer, requestId at
 * index 0 under the key "id", the data at index 1, and a DiscriminatorAnnotation. serialize and
 * deserialize build the data serializer from the stored type serializer each time, through
 * WalletRpcResponseData's companion. Decoding tracks which fields it saw in a bitmask and passes
 * it to the WalletRpcResponse constructor.
 */
package app.ixreren;

import wallet.rpc.DiscriminatorAnnotation;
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the generic WalletRpcResponse. It is created per type serializer, so its
 * descriptor belongs to each instance and refers to this object.
 */
public final class WalletRpcResponseSerializer implements GeneratedSerializer {
    /**
     * Each instance has its own descriptor, because the constructor builds one that refers to this
     * instance.
     */
    private final SerialDescriptor descriptor;
    /**
     * The element-type serializer supplied at construction. Every data serializer this class uses
     * is derived from it.
     */
    public final KSerializer typeSerializer;

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The data serializer is rebuilt from typeSerializer here, in serialize and in
        // deserialize. All three therefore use the same element serializer.
        KSerializer dataSerial = WalletRpcResponseData.Companion.serializer(typeSerializer);
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                dataSerial,
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The single type parameter is reported as the stored element-type serializer.
        return new KSerializer[] {
                typeSerializer,
        };
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        WalletRpcResponse source = (WalletRpcResponse) value;
        // The cast rejects other types, and this check rejects null.
        Intrinsics.checkNotNullParameter(source, "value");
        SerialDescriptor serialDesc = this.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, source.requestId);
        // The data element is written with a serializer built for the stored type, so the payload
        // is encoded with the same element type this instance was created for.
        output.encodeSerializableElement(serialDesc, 1, WalletRpcResponseData.Companion.serializer(this.typeSerializer), source.data);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String tmp0_requestId;
        WalletRpcResponseData tmp1_data;
        int bitMask0;
        // Fields that never arrive keep these defaults, and the mask shows which ones are missing
        // when it reaches the WalletRpcResponse constructor.
        bitMask0 = 0;
        tmp0_requestId = null;
        tmp1_data = null;
        boolean readAll = true;

        // Index -1 ends reading and unknown indices throw UnknownFieldException. Bits 0 and 1 track which of the
        // two fields were seen.
        while (readAll) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
                case 0:
                    // Bits are ORed, so receiving both fields in either order gives mask 3.
                    bitMask0 |= 1;
                    tmp0_requestId = input.decodeStringElement(serialDesc, 0);
                    break;
                case 1:
                    bitMask0 |= 1 << 1;
                    // A data serializer is built for each data element read. It is derived from
                    // the same typeSerializer that serialize uses.
                    KSerializer dataSerial = WalletRpcResponseData.Companion.serializer(this.typeSerializer);
                    tmp1_data = (WalletRpcResponseData) input.decodeSerializableElement(serialDesc, 1, dataSerial, tmp1_data);

            }
        }
        input.endStructure(serialDesc);
        // The WalletRpcResponse constructor receives the mask, the request id and the data, and
        // handles any fields that are missing.
        return new WalletRpcResponse<>(bitMask0, tmp0_requestId, tmp1_data);
    }

    public WalletRpcResponseSerializer(KSerializer typeSerial0) {
        // The descriptor gets this instance and an element count of 2, matching the two addElement
        // calls that follow. The elements are then added in index order: id, then data.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("lanvira:wallets:rpc", this, 2);
        serialDesc.addElement("id", false);
        serialDesc.addElement("data", false);
        // The annotation is attached before the descriptor is stored in the field.
        serialDesc.pushClassAnnotation(new DiscriminatorAnnotation(2));
        this.descriptor = serialDesc;
        // The type serializer is assigned only after the descriptor is built. Nothing in the
        // descriptor setup reads it.
        this.typeSerializer = typeSerial0;
    }
}
