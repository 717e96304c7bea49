package nl.elletec.rng.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;

public class CrashLogger {

    /**
     * This method checks the throwable if it is of a specific instance and prevents logging it to Crashlytics when
     * this is the case.
     *
     * @param tag       String.
     * @param message   String.
     * @param throwable Throwable.
     */
    public static void logException(String tag, String message, Throwable throwable) {
        // ConnectException and its subclasses are never recorded. Other throwables are wrapped so
        // the tag and message appear in the report.
        if (throwable instanceof ConnectException) {
            return;
        }
        Exception e = new Exception(tag + ": " + message, throwable);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Each line starts with a level letter and the tag, e.g. "D/Tag: message".
     */
    public static void logDebug(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(String.format("D/%s: %s", tag, message));
    }

    public static void logError(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(String.format("E/%s: %s", tag, message));
    }

    public static void logInfo(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(String.format("I/%s: %s", tag, message));
    }

    public static void logWarning(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(String.format("W/%s: %s", tag, message));
    }
}
