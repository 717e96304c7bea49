/*
 * Gives kotlinx.serialization a storable form of an offline source configuration, written under
 * the listed serial names. The url, type and options arguments are @Transient and are handed to
 * BaseSourceConfigSurrogate. The two File arguments are also @Transient and are kept only as
 * absolute path strings. After decoding, every transient argument holds its declared default.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import java.io.File
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

/**
 * title, thumbnailTrack, drmKey and restrictToOffline have no defaults, so each must be given when
 * constructing and must be present when decoding; the other parameters fall back to their
 * defaults.
 */
@Serializable
internal class OfflineSourceConfigSurrogate(
    @Transient private val url: String = "",
    @Transient private val type: SourceType = SourceType.Progressive,
    @SerialName("title") override val title: String?,
    @SerialName("description") override val description: String? = null,
    @SerialName("poster") private val poster: String? = null,
    @SerialName("isPersistentPoster") private val isPersistentPoster: Boolean = false,
    @Transient private val options: SourceOptions? = null,
    @SerialName("subtitleTracks") override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    @SerialName("thumbnailTrack") @Contextual override val thumbnailTrack: ThumbnailTrack?,
    @SerialName("drm") @Serializable(with = DrmConfigSerializer::class) override val drm: DrmConfig? = null,
    @SerialName("vr") @Contextual override val vr: VrConfig = VrConfig(),
    @SerialName("videoCodecPriority") override val videoCodecPriority: List<String> = emptyList(),
    @SerialName("audioCodecPriority") override val audioCodecPriority: List<String> = emptyList(),
    @SerialName("metadata") override val metadata: Map<String, String>? = null,
    @SerialName("drm_key") val drmKey: ByteArray?,
    @Transient private val cacheDir: File? = null,
    @Transient private val stateFile: File? = null,
    @SerialName("restrict_to_offline") val restrictToOffline: Boolean
) : BaseSourceConfigSurrogate(url, type, poster, isPersistentPoster, options) {

    // Only the absolute paths are persisted, not the File values themselves.
    @SerialName("cache_dir") val cacheDirPath: String? = cacheDir?.absolutePath

    /**
     * Set from stateFile at construction; when decoding, the "state_file" value replaces it, and
     * if that key is absent the initializer runs with stateFile null, giving null.
     */
    @SerialName("state_file") val stateFilePath: String? = stateFile?.absolutePath
}
