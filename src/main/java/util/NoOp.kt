package util

/** Does nothing; marks a branch that deliberately has no effect. */
fun noOp() = Unit
