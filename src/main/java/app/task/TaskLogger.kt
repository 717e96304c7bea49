/*
 * Formats task durations for logging and writes task log lines. formatDuration takes nanoseconds,
 * rounds to the nearest µs, ms or s, and pads the text to six characters. Task.log sends a line to
 * TaskRunner's logger at FINE level.
 */
package app.task

import java.util.logging.Logger

fun formatDuration(duration: Long): String {
    val value: Long
    val unit: String
    when {
        // Negative values mirror the positive cases and round away from zero.
        duration <= -999_500_000 -> {
            value = (duration - 500_000_000) / 1_000_000_000
            unit = " s "
        }
        duration <= -999_500 -> {
            value = (duration - 500_000) / 1_000_000
            unit = " ms"
        }
        duration <= 0 -> {
            value = (duration - 500) / 1_000
            unit = " µs"
        }
        // The 999_500 cut-off sends any value that would round up to 1000 µs to the ms case
        // instead; for example, 999_499 gives 999 µs, while 1_499_999 gives 1 ms.
        duration < 999_500 -> {
            value = (duration + 500) / 1_000
            unit = " µs"
        }
        duration < 999_500_000 -> {
            value = (duration + 500_000) / 1_000_000
            unit = " ms"
        }
        else -> {
            value = (duration + 500_000_000) / 1_000_000_000
            unit = " s "
        }
    }
    return "%6s".format("$value$unit")
}

fun Task.log(queue: TaskQueue, message: String) {
    writeLog(this, queue, message)
}

private fun writeLog(task: Task, queue: TaskQueue, message: String) {
    val logger: Logger = TaskRunner.logger
    // The message is padded to 22 characters so that task names line up, for example "q1 starting"
    // followed by padding, then ": task".
    logger.fine(queue.name + " " + "%-22s".format(message) + ": " + task.name)
}
