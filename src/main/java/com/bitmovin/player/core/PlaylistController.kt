/*
 * Turns a playlist config into engine media sources and keeps the codec track selector in step
 * with the playlist. load builds one media source per internal source, resets the selector's
 * priority maps and bitrate cap, registers each source's codec priorities under its id, recomputes
 * tunneling and then hands the list to the engine. add and remove need a non-empty source
 * registry, and they update per-source priorities and tunneling before changing the engine's list
 * at the given index. A failure while building a source becomes a SourceError carrying that
 * source's id, and a failure in setMediaSources becomes a general PlayerError.
 */
package com.bitmovin.player.core

import android.content.Context
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.MediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.error.PlayerError
import com.bitmovin.player.factory2.DeficiencyMessages
import com.bitmovin.player.playlist.toInternalSources
import com.bitmovin.player.trackselection.CodecParametersAdjuster
import com.bitmovin.player.trackselection.CodecTrackSelector
import com.bitmovin.player.util.DeviceUtils

internal class PlaylistController(
    private val context: Context,
    private val playerConfig: PlayerConfig,
    private val sourceProvider: SourceRegistry,
    private val trackSelector: CodecTrackSelector,
    private val trackSelectorParameterConfigurator: CodecParametersAdjuster,
    private val exoPlayer: PlayerEngine,
) {
    @Throws(PlayerError::class)
    fun load(playlistConfig: PlaylistConfig) {
        val internalSources = playlistConfig.toInternalSources()
        // Media sources are built before the selector is touched, so one bad source throws a
        // SourceError and leaves the selector as it was.
        val mediaSources = internalSources.map { createMediaSource(it) }

        // This replaces both priority maps with empty ones, so it must run before
        // applyCodecPriorities, or the priorities just added would be wiped.
        configureTrackSelector()
        playlistConfig.toInternalSources().forEach {
            applyCodecPriorities(it)
        }

        enableTunneling(sourceProvider.sources)

        try {
            // The second flag is the negation of preloadAllSources, so preloadAllSources=false
            // passes true.
            exoPlayer.setMediaSources(mediaSources, !playlistConfig.options.preloadAllSources)
        } catch (e: Exception) {
            logger.error("could not prepare video source", e)
            throwPlayerError(e)
        }
    }

    fun remove(source: SourceBase, index: Int) {
        val sources = sourceProvider.sources
        // Disallow removing from an uninitialized playlist
        if (sources.isEmpty()) throw IllegalStateException("Tried to remove a source from the " +
                "playlist, but the playlist is not initialized")

        // The source's entries are dropped by id before tunneling is recomputed from the registry
        // list read above.
        clearCodecPriorities(source)
        enableTunneling(sources)
        try {
            // Engine failures here are only logged, unlike load, so the caller gets no exception.
            exoPlayer.removeMediaSource(index)
        } catch (e: Exception) {
            logger.error("could not remove video source from playlist at index $index", e)
        }
    }

    private fun createMediaSource(source: SourceBase): MediaSource {
        return try {
            // Any exception from building the source, including a DRM one, is turned into a
            // SourceError by throwSourceError.
            source.adConfig.createMediaSource(source.thumbnailTrack)
        } catch (e: Exception) {
            print(e)
            logger.error("could not create media source", e)
            throwSourceError(source, e)
        }
    }

    fun add(source: SourceBase, index: Int) {
        val sources = sourceProvider.sources
        // Disallow adding to an uninitialized playlist
        if (sources.isEmpty()) throw IllegalStateException("Tried to add a source to the " +
                "playlist, but the playlist is not initialized")

        // A throw here happens before any priority or tunneling change, so the selector keeps its
        // previous state.
        val mediaSource = createMediaSource(source)
        applyCodecPriorities(source)
        // The new source is appended to the check, so adding a VR source to a non-VR playlist
        // switches tunneling off.
        enableTunneling(sources + source)
        try {
            exoPlayer.addMediaSource(index, mediaSource)
        } catch (e: Exception) {
            logger.error("could not add video source to playlist at index $index", e)
        }
    }

    private fun configureTrackSelector() {
        trackSelector.apply {
            parametersAdjuster = trackSelectorParameterConfigurator
            audioCodecPriorities = mutableMapOf()
            videoCodecPriorities = mutableMapOf()
            // Unsupported tracks are reported back through onTrackNotSupported using the
            // identifier the selector passes in.
            unsupportedTrackListener = ::onTrackNotSupported

            val trackSelectorParamsBuilder = buildUponParameters()
            // The video bitrate cap comes from the adaptation config and is set each time load
            // runs.
            trackSelectorParamsBuilder.setMaxVideoBitrate(playerConfig.adaptationConfig.maxSelectableVideoBitrate)
            setParameters(trackSelectorParamsBuilder)
        }
    }

    private fun onTrackNotSupported(identifier: String, format: Format) {
        // If no source matches the identifier, or it has no error listener, the safe calls skip
        // the warning.
        sourceProvider.getSourceById(identifier)?.errorListener?.emitWarning(
            SourceEvent.Warning(
                SourceWarningCode.UnsupportedCodecOrFormat,
                "Track not supported for automatic adaptive selection: $format"
            )
        )
    }

    private fun applyCodecPriorities(source: SourceBase) {
        // A source's own list wins when non-empty; an empty source audio list falls back to the
        // player's playback config.
        val finalAudioPriority = source.config.audioCodecPriority.ifEmpty { playerConfig.playbackConfig.audioCodecPriority }
        val finalVideoPriority = source.config.videoCodecPriority.ifEmpty { playerConfig.playbackConfig.videoCodecPriority }

        trackSelector.putAudioCodecPriorities(source.id, finalAudioPriority)
        trackSelector.putVideoCodecPriorities(source.id, finalVideoPriority)
    }

    private fun clearCodecPriorities(source: SourceBase) {
        trackSelector.removeVideoCodecPriorities(source.id)
        trackSelector.removeAudioCodecPriorities(source.id)
    }

    private fun throwPlayerError(e: Exception) : Nothing {
        val code = PlayerErrorCode.General
        // The message is looked up from the code and the exception's text, and the exception
        // itself is kept as the cause.
        val message = DeficiencyMessages.instance.getMessage(context, code, e.toString())
        throw PlayerError.PlayerEventError(PlayerEvent.Error(code, message, e))
    }

    private fun throwSourceError(source: SourceBase, e: Exception) : Nothing {
        // UnsupportedDrmException maps to DrmUnsupported; every other exception maps to General.
        val code = when (e) {
            is UnsupportedDrmException -> SourceErrorCode.DrmUnsupported
            else -> SourceErrorCode.General
        }
        val message = DeficiencyMessages.instance.getMessage(context, code, e.toString())
        throw PlayerError.SourceError(source.id, SourceEvent.Error(code, message, e))
    }

    /**
     * Enables tunneling if none of the sources contains VR content, the device runs
     * Android API level 21 or above and tunneled playback is enabled in the playback config.
     */
    private fun enableTunneling(sources: List<SourceBase>) {
        val containsVrSource = sources.any { it.config.vrConfig.vrContentType != VrContentType.None }
        // When any condition fails, tunneling is switched off.
        val tunnelingEnabled = !containsVrSource && DeviceUtils.getSdkVersion() >= 21 && playerConfig.playbackConfig.isTunneledPlaybackEnabled

        // Only the tunneling flag is changed, on a builder taken from the selector's current
        // parameters.
        val trackSelectorParamsBuilder = trackSelector.buildUponParameters().setTunnelingEnabled(tunnelingEnabled)
        trackSelector.setParameters(trackSelectorParamsBuilder)
    }
}
