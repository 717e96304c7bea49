// Stand-in for internals of the player SDK (not in the tree): the base of the source config surrogates (elements 0-4
// of their descriptors: the url under the key of its type, dash, hls, smooth or progressive, and the start options),
// the start options' surrogate and the mapping back from the keys to the url and its type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

internal abstract class BaseSourceConfigSurrogate() {
    var dash: String? = null
        private set
    var hls: String? = null
        private set
    var smooth: String? = null
        private set
    var progressive: String? = null
        private set
    var sourceOptions: SourceOptionsSurrogate? = null
        private set

    abstract val title: String?
    abstract val description: String?
    abstract val subtitleTracks: List<SubtitleTrack>
    abstract val thumbnailTrack: ThumbnailTrack?
    abstract val drm: DrmConfig?
    abstract val vr: VrConfig
    abstract val videoCodecPriority: List<String>
    abstract val audioCodecPriority: List<String>
    abstract val metadata: Map<String, String>?

    // The poster settings belong to the subclasses; the url goes under its type's key.
    constructor(url: String, type: SourceType, poster: String?, isPersistentPoster: Boolean, options: SourceOptions?) : this() {
        when (type) {
            SourceType.Dash -> dash = url
            SourceType.Hls -> hls = url
            SourceType.Smooth -> smooth = url
            else -> progressive = url
        }
        sourceOptions = options?.let { SourceOptionsSurrogate(it.startOffset, it.startOffsetTimelineReference) }
    }

    // Decoding constructor: bits 0-4 of seen1 tell which of the five elements were read.
    constructor(
        seen1: Int,
        dash: String?,
        hls: String?,
        smooth: String?,
        progressive: String?,
        options: SourceOptionsSurrogate?,
        @Suppress("UNUSED_PARAMETER") marker: SerializationConstructorMarker?,
    ) : this() {
        this.dash = if ((seen1 and 0x1) == 0) null else dash
        this.hls = if ((seen1 and 0x2) == 0) null else hls
        this.smooth = if ((seen1 and 0x4) == 0) null else smooth
        this.progressive = if ((seen1 and 0x8) == 0) null else progressive
        this.sourceOptions = if ((seen1 and 0x10) == 0) null else options
    }

    companion object {
        // Writes elements 0-4; a null key or options is left out unless the format encodes defaults.
        @JvmStatic
        fun `write$Self`(self: BaseSourceConfigSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val stringSerializer = String.serializer()
            listOf(self.dash, self.hls, self.smooth, self.progressive).forEachIndexed { index, value ->
                if (output.shouldEncodeElementDefault(serialDesc, index) || value != null) {
                    output.encodeNullableSerializableElement(serialDesc, index, stringSerializer, value)
                }
            }
            self.sourceOptions?.let { output.encodeSerializableElement(serialDesc, 4, SourceOptionsSurrogateSerializer, it) }
        }
    }
}

@Serializable
internal data class SourceOptionsSurrogate(
    val startOffset: Double? = null,
    val startOffsetTimelineReference: TimelineReferencePoint? = null,
)

internal object SourceOptionsSurrogateSerializer : KSerializer<SourceOptionsSurrogate> by SourceOptionsSurrogate.serializer()

// The url of a decoded source config and its type, from whichever key holds it (dash first, progressive last).
internal object SourceConfigUrlTypeMapper {
    fun map(sourceConfig: BaseSourceConfigSurrogate): Pair<String, SourceType> = with(sourceConfig) {
        when {
            dash != null -> dash!! to SourceType.Dash
            hls != null -> hls!! to SourceType.Hls
            smooth != null -> smooth!! to SourceType.Smooth
            progressive != null -> progressive!! to SourceType.Progressive
            else -> throw kotlinx.serialization.SerializationException("A source config needs a dash, hls, smooth or progressive url")
        }
    }
}
