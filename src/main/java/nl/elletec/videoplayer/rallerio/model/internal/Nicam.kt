/*
 * Wraps the content rating read from the JSON key "nicam", falling back to a fresh ContentRating
 * when that key is absent.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nicam(
    @Json(name = "nicam")
    val contentRating: ContentRating = ContentRating(),
)
