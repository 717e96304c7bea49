/*
 * Holds a series' id, title and slug, each defaulting to "".
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Series(
    val id: String = "",
    val title: String = "",
    val slug: String = "",
)
