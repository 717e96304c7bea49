package app.feature

import app.event.PlayerEvent2

/** Creates the sources a tracker listens to once its listeners are registered. */
fun interface SourceProvider {
    fun createFeatures(): Collection<Source2<PlayerEvent2, *>>
}
