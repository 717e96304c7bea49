/*
 * Turns a source's subtitle tracks into subtitle media sources that play alongside the main
 * stream. mapSubtitleTracks keeps only text tracks with a non-empty URL and calls
 * createSubtitleSource for each. That method returns null and reports an UnsupportedCodecOrFormat
 * warning when no configuration can be built or the player engine does not support the resulting
 * format.
 */
package com.bitmovin.player.mediasource

import com.google.android.exoplayer2.upstream.DataSource
import com.bitmovin.player.api.media.TrackType
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.SubtitleMediaSource
import com.bitmovin.player.factory2.SourceErrorListener

// Marks an unset time value.
private const val TIME_UNSET = -9223372036854775807L

internal class DefaultSubtitleMediaSourceFactory(
    private val deficiencyService: SourceErrorListener,
    private val exoPlayer: PlayerEngine,
) : SubtitleTrackMapper {

    override fun mapSubtitleTracks(
        tracks: List<SubtitleTrack>,
        dataSourceFactory: m_2.a_2,
    ): List<SubtitleMediaSource> {
        val mappedSubtitleTracks = ArrayList<SubtitleMediaSource>()

        // Input order is kept. Non-text tracks and tracks without a URL are skipped without a
        // warning, and return@forEach moves on to the next track when no source is produced.
        tracks.forEach { track ->
            val subtitleSource = track
                .takeIf { it.type == TrackType.Text && !track.url.isNullOrEmpty() }
                ?.let {
                    createSubtitleSource(
                        dataSourceFactory,
                        track,
                    )
                }
                ?: return@forEach
            mappedSubtitleTracks.add(
                subtitleSource,
            )
        }

        return mappedSubtitleTracks
    }

    private fun createSubtitleSource(
        dataSourceFactory: m_2.a_2,
        track: SubtitleTrack,
    ): SubtitleMediaSource? {
        val subtitleConfiguration = buildSubtitleConfiguration(track)
        if (subtitleConfiguration == null) {
            deficiencyService.reportWarning(SourceWarningCode.UnsupportedCodecOrFormat, track.url)
            return null
        }

        val subtitleMediaSource = SubtitleMediaSource.Factory(dataSourceFactory)
            .apply { setTrackId(track.id) }
            .createMediaSource(subtitleConfiguration, TIME_UNSET)

        // Format support is checked only after the source is built, since the format is read from
        // it; a failure here reports the same warning as a missing configuration.
        return subtitleMediaSource.takeIf {
            supportsTextFormat(exoPlayer, it.subtitleFormat)
        } ?: run {
            deficiencyService.reportWarning(
                SourceWarningCode.UnsupportedCodecOrFormat,
                track.url,
            )
            null
        }
    }
}
