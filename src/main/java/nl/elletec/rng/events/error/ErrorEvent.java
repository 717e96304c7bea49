/*
 * Holds an error message for later reading and, when built, passes the tag and message to Log.e.
 */
package nl.elletec.rng.events.error;

import nl.elletec.rng.utils.Log;

public class ErrorEvent {

    private final String _errorMessage;

    public ErrorEvent(String tag, String errorMessage) {
        _errorMessage = errorMessage;
        Log.e(tag, errorMessage);
    }

    public String getErrorMessage() {
        return _errorMessage;
    }
}
