// Stand-in for the msgs.io push-subscription SDK (not served): error of a failed API call.
package io.msgs.common;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }

    public APIException(String message, Throwable cause) {
        super(message, cause);
    }
}
