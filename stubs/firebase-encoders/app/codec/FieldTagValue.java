/* Stand-in for a Firebase encoders' Protobuf annotation value (the one AtProtobuf builds): a field tag and its encoding. */
package app.codec;

public final class FieldTagValue {
    public final int tag;
    public final TagEncoding intEncoding;

    public FieldTagValue(int tag, TagEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
