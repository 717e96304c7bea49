/*
 * NullPointerException subtype that can be built with or without a detail message.
 */
package app.util;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String str) {
        super(str);
    }
}
