package nl.elletec.videoplayer.rallerio.rating

import com.squareup.moshi.JsonClass

/**
 * data class for holding the content rating metadata. especially the NICAM
 */
@JsonClass(generateAdapter = true)
internal data class ContentMetadata(val rating: Nicam = Nicam())
