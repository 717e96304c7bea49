package model

/** One tracked entry of the tracking store (app.storage.schema.TrackingDao): its key, guid, value and whether it is on. */
data class TrackingItem(
    val key: String,
    val guid: String?,
    val value: String?,
    val enabled: Boolean = true,
)
