/*
 * Holds a season's id and type, both empty when absent.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Season(
    val id: String = "",
    val type: String = "",
)
