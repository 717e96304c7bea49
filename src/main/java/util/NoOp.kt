package util

/** Does nothing; marks a branch that deliberately has no effect. */
fun noOp() = Unit

/** Does nothing; the name the player code gives to [noOp]. */
fun doNothing() = Unit

/** Does nothing; the form some screens call ([Noop.call]). */
object Noop {
    fun call() = Unit
}

/** Does nothing; what a player listener does with a state it has no use for. */
object UnknownStateHandler {
    fun handle() = Unit
}
