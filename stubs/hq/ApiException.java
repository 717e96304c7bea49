// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions
// uses: error of a failed API call.
package hq;

public class ApiException extends io.msgs.common.APIException {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
