package app.listener

import app.config.TrackerConfig
import app.data.EventData
import app.tracking.base.EventTracker

/** Keeps the events of one tracker, under its configured key, until they are taken ([drain]). */
class TrackerListener(private val tracker: EventTracker, private val config: TrackerConfig) : EventListener {
    private val pending = mutableListOf<EventData>()

    @Synchronized
    override fun onEventData(data: EventData) {
        pending += data
    }

    /** The events kept so far for [TrackerConfig.key]; they are forgotten here. */
    @Synchronized
    fun drain(): Pair<String, List<EventData>> = (config.key to pending.toList()).also { pending.clear() }
}
