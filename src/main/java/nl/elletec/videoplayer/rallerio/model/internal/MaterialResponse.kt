/*
 * Models a response holding a nullable Material, plus a nested Meta holding a nullable uuid; both
 * use generated Moshi adapters.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass
import nl.elletec.videoplayer.rallerio.model.Material

@JsonClass(generateAdapter = true)
data class MaterialResponse(
    val material: Material?,
) {
    /** The id block of an answer. */
    @JsonClass(generateAdapter = true)
    data class Meta(
        val uuid: String?,
    )
}
