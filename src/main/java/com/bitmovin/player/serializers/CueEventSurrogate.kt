/*
 * Serializable data holder for a subtitle cue: start and end values, optional text, HTML and
 * image, and VTT properties, registered under a fixed serial name.
 */
package com.bitmovin.player.serializers

import android.graphics.Bitmap
import com.bitmovin.player.media.subtitle.vtt.VttProperties
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.CueEventSurrogate")
internal data class CueEventSurrogate(
    val start: Double,
    val end: Double,
    val text: String? = null,

    val html: String? = null,

    @Serializable(with = ContextualSerializer::class)
    val image: Bitmap? = null,

    @Contextual
    val vtt: VttProperties
)
