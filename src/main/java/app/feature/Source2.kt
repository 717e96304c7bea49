package app.feature

/** A source of tracked data that listens to events of type [E] and yields values of type [T]. */
interface Source2<E, T> {
    fun onEvent(event: E): T?
}
