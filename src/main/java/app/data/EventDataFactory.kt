package app.data

import app.listener.EventListener

/** Builds the tracked events and hands each one to the listeners registered so far, in their order. */
class EventDataFactory {
    private val listeners = mutableListOf<EventListener>()

    fun registerListener(listener: EventListener) {
        listeners += listener
    }

    fun create(state: String, eventInfo: Map<String, Any?>, deviceInformation: DeviceInformation): EventData =
        EventData(state, eventInfo, deviceInformation).also { data -> listeners.forEach { it.onEventData(data) } }
}
