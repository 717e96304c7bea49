package logapi;

/**
 * The logging calls the app's queued logger (app.logging.QueuedLogger) answers: debug, info, warn and
 * error messages, with an optional argument or throwable, under the logger's name.
 */
public interface BaseLogger {
    String getName();

    void debug(String msg);

    void debug(String format, Object arg);

    void debug(String msg, Throwable t);

    void info(String msg);

    void warn(String msg);

    void warn(String msg, Throwable t);

    void error(String msg);

    void error(String msg, Throwable t);
}
