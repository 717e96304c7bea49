/*
 * A mutable holder for one SLF4J logging event. Its fields are package-visible and start empty
 * after the no-argument constructor. They are filled through the setters and read back through the
 * LoggingEvent getters. QueuedLogger creates one per logging call and sets every field before
 * adding it to its queue.
 */
package app.logging;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.event.LoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

public class LogEvent implements LoggingEvent {
	SubstituteLogger logger;
	Marker marker;
	Level level;
	String loggerName;
	String message;
	/**
	 * Milliseconds since the epoch, as taken from System.currentTimeMillis by QueuedLogger.
	 */
	long timestamp;
	String threadName;
	/**
	 * Null for events built from a plain message or a message-and-throwable call; a one-element
	 * array for single-argument calls.
	 */
	Object[] arguments;
	Throwable throwable;

	public LogEvent() {

	}

	public SubstituteLogger getLogger() {
		return logger;
	}

	@Override
	public Level getLevel() {
		return level;
	}

	@Override
	public Marker getMarker() {
		return marker;
	}

	@Override
	public String getLoggerName() {
		return loggerName;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getThreadName() {
		return threadName;
	}

	@Override
	public Object[] getArgumentArray() {
		return arguments;
	}

	@Override
	public long getTimeStamp() {
		return timestamp;
	}

	@Override
	public Throwable getThrowable() {
		return throwable;
	}

	public void setArguments(Object[] arguments) {
		this.arguments = arguments;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void setLogger(SubstituteLogger logger) {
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
