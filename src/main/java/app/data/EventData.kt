package app.data

/** One tracked event: the player state it happened in, what happened and on which device. */
data class EventData(
    val state: String,
    val eventInfo: Map<String, Any?>,
    val deviceInformation: DeviceInformation,
)
