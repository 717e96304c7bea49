/*
 * Builds a Cast MediaInfo for one source from its SourceConfig and RemoteControlConfig, taking
 * each piece from the builder functions in CastMediaInfoBuilder. Custom data is attached only when
 * it is non-null, subtitle tracks are added for V3, and matchesReceiverUrl checks whether a
 * receiver URL belongs to this source.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.google.android.gms.cast.MediaInfo

internal class MediaInfoFactory(
    private val sourceConfig: SourceConfig,
    private val remoteControlConfig: RemoteControlConfig,
) {
    fun buildMediaInfo(googleCastReceiverVersion: CastReceiverVersion): MediaInfo {
        val metadata = createMetadata(sourceConfig)
        val sourceUri = resolveSourceUri(sourceConfig, googleCastReceiverVersion)
        val versionSource = resolveVersionSource(sourceConfig, googleCastReceiverVersion)

        val mediaInfo = MediaInfo.Builder(sourceUri)
            .setStreamType(0)
            .setContentType(versionSource)
            .setMetadata(metadata)

        // toJson yields null when there is no custom data, in which case setCustomData is never
        // called.
        createCustomData(sourceConfig, googleCastReceiverVersion, remoteControlConfig)
            .toJson()
            ?.let(mediaInfo::setCustomData)

        if (googleCastReceiverVersion == CastReceiverVersion.V3) {
            sourceConfig.subtitleTracks
                .toCastMediaTracks()
                .let(mediaInfo::setMediaTracks)
        }

        return mediaInfo.build()
    }

    fun matchesReceiverUrl(googleCastReceiverVersion: CastReceiverVersion, url: String?): Boolean {
        return when (googleCastReceiverVersion) {
            // Uses exact string equality with the configured URL, so a null or differently
            // normalised URL does not match.
            CastReceiverVersion.V3 -> sourceConfig.url == url
        }
    }
}
