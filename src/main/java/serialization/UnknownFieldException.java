/*
 * Error for an unknown field. For example, index 3 yields the message "An unknown field for index
 * 3".
 */
package serialization;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String msg) {
        super(msg);
    }

    public UnknownFieldException(int index) {
        this("An unknown field for index " + index);
    }
}
