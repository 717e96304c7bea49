/*
 * Holds the content rating read from the JSON key nicam, defaulting to ContentRating().
 */
package nl.elletec.videoplayer.rallerio.rating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nicam(
    @Json(name = "nicam") val contentRating: ContentRating = ContentRating()
)
