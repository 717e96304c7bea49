package app.task

import java.util.logging.Logger

/** Runs the tasks of [TaskQueue]s; its [logger] records what each queue does (TaskLogger). */
class TaskRunner {
    companion object {
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
    }
}
