/* Stand-in for Firebase encoders' Protobuf annotation: only the type. */
package app.codec;

/**
 * Declares no elements, unlike Firebase's Protobuf annotation, which has tag() and intEncoding().
 */
public @interface FieldTag {
}
