package app.listener

import app.data.EventData

/** Told about each event that a tracker's EventDataFactory builds. */
fun interface EventListener {
    fun onEventData(data: EventData)
}
