package app.event

/** An event of the player that a tracker's sources listen to, by name. */
interface PlayerEvent2 {
    val name: String
}
