package app.tracking.base

import app.data.EventData
import app.event.PlayerEvent2
import app.feature.Source2
import app.statemachine.StateMachine

/** A tracker of player events: it registers its listeners and sources, and builds the event of each moment. */
interface EventTracker {
    fun init(): Collection<Source2<PlayerEvent2, *>>

    fun createEventData(): EventData

    fun getStateMachine(): StateMachine

    /** What the event of this moment holds beside state and device. */
    fun getEventInfo(): Map<String, Any?>
}
