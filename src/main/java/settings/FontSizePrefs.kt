package settings

import mz.EventTrigger

/**
 * The text sizes a reader can choose, stored under [key]; [scale] multiplies the system's font
 * scale. The analytics values say which choice was made.
 */
enum class FontSizePrefs(
    val key: String,
    val scale: Float,
    val interactionInputForAnalytics: EventTrigger,
    val interactionTitleForAnalytics: String,
) {
    SMALL("small", 0.85f, EventTrigger.FONT_SIZE_SMALL, "klein"),
    DEFAULT("default", 1f, EventTrigger.FONT_SIZE_DEFAULT, "standaard"),
    LARGE("large", 1.2f, EventTrigger.FONT_SIZE_LARGE, "groot");

    companion object {
        /** The size stored under [key]; an unknown or missing key gives [DEFAULT]. */
        fun fromKey(key: String?): FontSizePrefs = entries.firstOrNull { it.key == key } ?: DEFAULT
    }
}
