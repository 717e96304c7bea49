/*
 * Turns each logging call into a LogEvent and appends it to a queue supplied by the caller,
 * instead of writing anything out. Every public method reaches enqueue through one of two helpers:
 * one for a single format argument, one for a message with an optional throwable. The level is
 * fixed by which method is called, and the marker is never set, so it is always null.
 */
package app.logging;

import logapi.BaseLogger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

import java.util.Queue;


/**
 * The {@code QueuedLogger} produces {@link LogEvent} objects to be logged in a
 * queue.
 *
 */
public class QueuedLogger implements BaseLogger {
	SubstituteLogger logger;
	String loggerName;
	Queue<LogEvent> queue;

	/**
	 * Caches the name once from the SubstituteLogger; a null logger fails here with a
	 * NullPointerException.
	 */
	public QueuedLogger(SubstituteLogger logger, Queue<LogEvent> queue) {
		this.logger = logger;
		this.loggerName = logger.getName();
		this.queue = queue;
	}

	/**
	 * Stamps the time and the calling thread's name at the moment of the call, not when the queue
	 * is later drained; queue.add throws if a bounded queue has no room.
	 */
	private void enqueue(Level level, Marker marker, String format,
			Object[] arguments, Throwable throwable) {
		LogEvent event = new LogEvent();

		event.setTimestamp(System.currentTimeMillis());
		event.setLevel(level);
		event.setLogger(logger);
		event.setLoggerName(loggerName);
		event.setMarker(marker);
		event.setMessage(format);
		event.setThreadName(Thread.currentThread().getName());
		event.setArguments(arguments);
		event.setThrowable(throwable);

		queue.add(event);
	}

	/**
	 * Wraps the single argument, even a null one, in a one-element array and passes no throwable.
	 */
	private void enqueueWithArgument(Level level, Marker marker, String format,
			Object argument) {
		enqueue(level, marker, format, new Object[] { argument }, null);
	}

	private void enqueueWithThrowable(Level level, Marker marker, String msg,
			Throwable throwable) {
		enqueue(level, marker, msg, null, throwable);
	}

	@Override
	public void debug(String msg) {
		enqueueWithThrowable(Level.DEBUG, null, msg, null);
	}

	@Override
	public void debug(String format, Object arg) {
		enqueueWithArgument(Level.DEBUG, null, format, arg);
	}

	@Override
	public void debug(String msg, Throwable t) {
		enqueueWithThrowable(Level.DEBUG, null, msg, t);
	}

	@Override
	public void error(String msg) {
		enqueueWithThrowable(Level.ERROR, null, msg, null);
	}

	@Override
	public void error(String msg, Throwable t) {
		enqueueWithThrowable(Level.ERROR, null, msg, t);
	}

	@Override
	public void info(String msg) {
		enqueueWithThrowable(Level.INFO, null, msg, null);
	}

	@Override
	public String getName() {
		return loggerName;
	}

	@Override
	public void warn(String msg) {
		enqueueWithThrowable(Level.WARN, null, msg, null);
	}

	@Override
	public void warn(String msg, Throwable t) {
		enqueueWithThrowable(Level.WARN, null, msg, t);
	}
}
