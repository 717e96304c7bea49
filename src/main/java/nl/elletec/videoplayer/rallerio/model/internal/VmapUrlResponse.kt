package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

/** Answer of the ad schedule service: where the VMAP of a video is. */
@JsonClass(generateAdapter = true)
data class VmapUrlResponse(
    val url: String,
)
