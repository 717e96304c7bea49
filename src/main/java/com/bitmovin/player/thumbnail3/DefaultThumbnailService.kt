/*
 * Supplies thumbnails for one source from one of three origins: a thumbnail track configured on
 * the source, DASH thumbnails read from the current timeline on each request, or HLS image media
 * playlists listed in the multivariant playlist. After the source first loads, the configured
 * track is loaded and the existing timeline is inspected. Later timeline changes reach
 * handleTimeline through the player listener. Loaded tracks go into the shared ThumbnailController
 * through loadThumbnails. dispose detaches the listener, cancels the coroutines and empties the
 * controller.
 */
package com.bitmovin.player.thumbnail3

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.bitmovin.player.adapter.DashThumbnailProvider
import com.bitmovin.player.adapter.ThumbnailResult
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.dash.TrackLabelFormatter
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.findPeriodIndexAtPosition
import com.bitmovin.player.engine.getDashManifest
import com.bitmovin.player.engine.getWindowBySource
import com.bitmovin.player.factory.ImageMediaPlaylistParser
import com.bitmovin.player.factory.ImageStreamParseResult
import com.bitmovin.player.factory.parseImageStreamInfo
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.onInitialLoad
import com.bitmovin.player.thumbnail.SessionManager
import com.bitmovin.player.util.HeaderParser
import com.bitmovin.player.util.ResolutionProvider
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultThumbnailService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ConfigStateHolder,
    private val sourceProvider: SourceRegistry,
    private val playerConfig: PlayerConfig,
    private val exoPlayer: PlayerEngine,
    private val deviceInformationProvider: ResolutionProvider,
    private val deficiencyService: SourceErrorListener,
    private val thumbnailTimelineStore: ThumbnailController,
    private val webVttThumbnailTrackParser: SessionManager,
    private val impThumbnailParser: ImageMediaPlaylistParser,
    private val dashThumbnailTranslator: DashThumbnailProvider,
    private val hlsManifestParser: HeaderParser,
    private val dashBaseUrlRetrievalStrategy: TrackLabelFormatter,
) : ThumbnailService {

    private val scope = scopeProvider.createMainScope()
    /**
     * Last HLS manifest seen by handleTimeline, kept so that the same manifest is not processed
     * twice.
     */
    private var hlsManifest: HlsManifest? = null
    /**
     * Job of the most recent loadThumbnails call, kept so that a newer load can cancel it.
     */
    private var scopeJob: Job? = null
    /**
     * Set only when a configured track with a url is loaded. After that, getThumbnail reads only
     * the controller and handleTimeline ignores every timeline.
     */
    private var thumbnailTrackLoaded = false

    private val playerListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            handleTimeline(timeline)
        }
    }

    init {
        // When the source has just loaded, check if there's already a preconfigured thumbnail track
        onInitialLoad(store.config, scope) {
            // Runs before handleTimeline, so a configured url sets thumbnailTrackLoaded and the
            // timeline step below returns at once.
            loadConfiguredThumbnailTrack()

            // Handle the timeline that already exists at this point
            handleTimeline(exoPlayer.currentTimeline)
        }

        exoPlayer.addListener(playerListener)
    }

    private fun loadConfiguredThumbnailTrack() {
        // A thumbnail track without a url only logs a warning and leaves thumbnailTrackLoaded
        // false, so DASH and HLS thumbnails stay in use.
        sourceProvider.getSourceById(sourceId).config.thumbnailTrack?.let { thumbnailTrack ->
            thumbnailTrack.url?.let { source ->
                loadThumbnails(ThumbnailSource2.WebVttThumbnailSource(source))
                thumbnailTrackLoaded = true
            } ?: ThumbnailUtils2.logger.warn("Thumbnail track was provided without an url.")
        }
    }

    override fun dispose() {
        exoPlayer.removeListener(playerListener)
        // Cancelling the scope also stops in-flight thumbnail loads, and the clear below drops
        // tracks that were already added.
        scope.cancel()
        thumbnailTimelineStore.clear()
    }

    override fun getThumbnail(position: Double): Thumbnail? {
        val requiredResolution = deviceInformationProvider.getResolution()

        // If it is backed by a preconfigured thumbnail track, we don't need to try to scan for a DashManifest
        if (!thumbnailTrackLoaded) {
            val currentTimeline = exoPlayer.currentTimeline
            // The manifest is looked up on every call rather than cached, so the result follows
            // the current timeline. A source without a DASH manifest falls through to the
            // controller.
            getDashManifest(currentTimeline, sourceId)?.let { dashManifest ->
                val periodIndex = currentTimeline.findPeriodIndexAtPosition(position, sourceId)

                // When no period of this source covers the position, null is returned without
                // consulting the controller.
                if (periodIndex != null) {
                    return when (
                        val translatedThumbnail = dashThumbnailTranslator.getThumbnail(
                            position,
                            requiredResolution,
                            dashManifest,
                            periodIndex,
                            dashBaseUrlRetrievalStrategy::selectBaseUrl,
                        )
                    ) {
                        is ThumbnailResult.Success -> translatedThumbnail.thumbnail
                        is ThumbnailResult.Failure -> {
                            // Each failing call emits a source warning, and the request yields no
                            // thumbnail.
                            deficiencyService.emitWarning(
                                SourceEvent.Warning(
                                    SourceWarningCode.ThumbnailParsingFailed,
                                    translatedThumbnail.message,
                                ),
                            )

                            null
                        }
                    }
                }

                return null
            }
        }

        return thumbnailTimelineStore.findThumbnail(position, requiredResolution)
    }

    private fun loadThumbnails(source: ThumbnailSource2) {
        // The previous job is cancelled and the controller cleared before the new launch, so
        // tracks from an earlier source are dropped rather than mixed with the new ones.
        scopeJob?.cancel()
        // Reset the thumbnail store before loading the new source
        thumbnailTimelineStore.clear()

        scopeJob = scope.launch {
            val thumbnails = when (source) {
                is ThumbnailSource2.WebVttThumbnailSource ->
                    webVttThumbnailTrackParser.loadThumbnails(source)
                is ThumbnailSource2.ImageMediaPlaylistSource ->
                    impThumbnailParser.parse(source)
            }

            // Tracks are appended, so every track from one parse is available to the controller's
            // resolution-based selection.
            thumbnailTimelineStore.addThumbnailTracks(thumbnails)
        }
    }

    private fun maybeLoadImp(manifest: HlsManifest) {
        scope.launch {
            // A playlist with no image stream tags still reaches loadThumbnails with an empty
            // list, which clears the controller.
            val entries = manifest.multivariantPlaylist.tags
                .filter { it.contains("#EXT-X-IMAGE-STREAM-INF") }

            val imageMediaPlaylists = entries
                .mapNotNull { tag ->
                    when (val result = parseImageStreamInfo(hlsManifestParser, tag)) {
                        is ImageStreamParseResult.Success -> result.info
                        is ImageStreamParseResult.Failure -> {
                            // A malformed tag emits a warning and is dropped, so the remaining
                            // image playlists still load.
                            deficiencyService.emitWarning(result.message)
                            null
                        }
                    }
                }

            loadThumbnails(
                ThumbnailSource2.ImageMediaPlaylistSource(
                    manifest.multivariantPlaylist.baseUri,
                    imageMediaPlaylists,
                ),
            )
        }
    }

    private fun handleTimeline(timeline: Timeline) {
        // We don't want to start loading images after the source has been unloaded
        if (thumbnailTrackLoaded || isSourceUnloaded()) return

        val window = timeline.getWindowBySource(sourceId)
        // Null when the source has no window or its manifest is not HLS, for example for DASH
        // sources.
        val hlsMan = window?.manifest as? HlsManifest

        // Repeated timeline events for an unchanged manifest do nothing here. Two nulls in a row
        // also return here.
        if (hlsManifest == hlsMan) {
            return
        }

        // Stored before the live check, so a skipped live manifest is not revisited until a
        // different manifest arrives.
        hlsManifest = hlsMan
        window?.takeIf { ThumbnailUtils2.shouldSkipImageTrack(it, playerConfig.tweaksConfig) }?.let {
            // Live windows are skipped unless enabled in the tweaks config
            return
        }

        // A change to a null manifest loads nothing and leaves the controller's tracks as they
        // are.
        hlsManifest?.let { maybeLoadImp(it) }
    }

    private fun isSourceUnloaded(): Boolean {
        // Read from the config state at call time, so a source unloaded between timeline events
        // stops further image loading.
        return store.config.loadingState.value == LoadingState.Unloaded
    }
}
