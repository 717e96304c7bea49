package app.task

/** A unit of work that can be scheduled. */
abstract class Task(val name: String, private val daemon: Boolean = true) {

    /** The scheduled [TaskQueue], or null if unscheduled. */
    var queue: TaskQueue? = null
        private set

    /** This task's scheduled time. */
    var scheduledTime = -1L

    val isDaemon: Boolean
        get() = daemon

    abstract fun runOnce(): Long

    fun attachQueue(newQueue: TaskQueue) {
        if (queue === newQueue) return
        // Attaching the same queue again does nothing; attaching a different one while queued
        // throws IllegalStateException.
        check(queue == null) { "task is in multiple queues" }
        queue = newQueue
    }

    override fun toString(): String = name
}
