/*
 * Holds one video material record from JSON and derives, at construction, whether it is a
 * livestream and its duration in milliseconds.
 */
package nl.elletec.videoplayer.rallerio.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Material(
    val uuid: String,
    val title: String?,
    @Json(name = "classname") val className: String?,
    @Json(name = "classlabel") val classLabel: String?,
    val abstractKey: String?,
    val abstractName: String?,
    val duration: String?,
    val episode_key: String?,
    val season_key: String?
) {
    val livestream: Boolean = className?.contains("livestream") == true

    /**
     * Null for livestreams, for a missing duration, or for text the pattern does not match.
     */
    val durationMillis: Long? = if (livestream || duration == null) {
        null
    } else {
        parseDuration(duration)
    }

    private fun parseDuration(duration: String): Long? {
        val pattern = "^([0-9]{2}):([0-9]{2}):([0-9]{2})(\\.([0-9]{3}))?".toRegex()

        // For example, 01:02:03.456 gives 3600000 + 120000 + 3000 + 456 = 3723456. Without the
        // fraction, the empty millis group counts as 0, and the fourth group (the dot) is ignored.
        return pattern.find(duration)?.destructured?.let { (hours, minutes, seconds, _, millis) ->
            val time = seconds.toLong() * 1000 + minutes.toLong() * 60 * 1000 + hours.toLong() * 3600 * 1000
            time.plus(Integer.parseInt(millis.takeIf { it.isNotBlank() } ?: "0"))
        }
    }
}
