package app.content

/**
 * Pairs a config with a start position; not Parcelable, unlike config.
 */
data class ContentRequest(
    val uuid: String,
    val config: PlayerConfig2,
    /** At which time the video will playback */
    val position: Long,
)
