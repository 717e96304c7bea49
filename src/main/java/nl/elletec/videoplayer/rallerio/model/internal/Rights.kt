/*
 * Holds one model string, which takes its default when the JSON key is absent.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rights(
    val model: String = "",
)
