/*
 * ClassCastException subtype whose only constructor requires a detail message.
 */
package app.util;

public class TypedCastException extends ClassCastException {
    public TypedCastException(String str) {
        super(str);
    }
}
