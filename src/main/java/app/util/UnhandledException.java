/*
 * Unchecked exception that can be built with or without a detail message.
 */
package app.util;

public final class UnhandledException extends RuntimeException {
    public UnhandledException() {
    }

    public UnhandledException(String str) {
        super(str);
    }
}
