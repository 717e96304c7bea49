/*
 * Bridges java.util.logging to AppLogger: each record goes on with its logger name, converted
 * level, formatted message and throwable.
 */
package app.logging

import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.SimpleFormatter

object AppLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        AppLogger.instance.log(
            record.loggerName, record.toAppLevel(), SimpleFormatter().formatMessage(record), record.thrown
        )
    }

    override fun flush() {}

    override fun close() {}
}
