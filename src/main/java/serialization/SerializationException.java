/*
 * IllegalArgumentException subtype that carries a message and, optionally, a cause.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String str) {
        super(str);
    }

    public SerializationException(String str, Throwable th) {
        super(str, th);
    }
}
