/*
 * Serializable holder for a picture frame's fields plus id and type, written under a fixed serial
 * name that does not follow this package.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ApicFrameSurrogate")
internal data class ApicFrameSurrogate(
    val mimeType: String,
    val description: String?,
    val pictureType: Int,
    val pictureData: ByteArray,
    val id: String,
    val type: String,
)
