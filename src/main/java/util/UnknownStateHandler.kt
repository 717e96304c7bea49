package util

/** What a player listener does with a state it does not react to: nothing. */
object UnknownStateHandler {
    fun handle() = Unit
}
