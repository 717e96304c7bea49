package app.logging;

import logapi.Marker;

import loghelpers.Logger;

/**
 * A mutable holder filled field by field by QueuedLogger. setArguments stores the given array
 * reference as is.
 */
public class LogEvent implements LogRecord {
	Logger logger;
	Marker marker;
	Level level;
	String loggerName;
	String message;
	long timestamp;
	String threadName;
	Object[] arguments;
	Throwable throwable;

	/**
	 * Fields stay null or 0 until their setters are called.
	 */
	public LogEvent() {

	}

	public Logger getLogger() {
		return logger;
	}

	public void setArguments(Object[] arguments) {
		this.arguments = arguments;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}

	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
