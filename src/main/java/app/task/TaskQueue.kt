package app.task

/** A named queue that [Task]s are attached to (see [Task.attachQueue]); its name tags the task log. */
class TaskQueue(val name: String)
