/*
 * Map of string labels keyed by string, empty by default.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelsResponse(
    val labels: Map<String, String> = emptyMap(),
)
