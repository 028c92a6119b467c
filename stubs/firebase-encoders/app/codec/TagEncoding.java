/* Stand-in for Firebase encoders' Protobuf.IntEncoding: how an integer field is written. */
package app.codec;

public enum TagEncoding {
    /**
     * Only DEFAULT is here; Firebase's Protobuf.IntEncoding also has SIGNED and FIXED.
     */
    DEFAULT
}
