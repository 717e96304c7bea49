package app.statemachine

/** The playback state a tracker is in (e.g. "playing", "paused", "buffering"), by name. */
fun interface StateMachine {
    fun getCurrentState(): String
}
