package com.bitmovin.player.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.event.PrivateCastSourceEvent
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.TimeUnits
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import kotlinx.coroutines.launch

/**
 * Class used to load content to the cast receiver based upon an instance of [BitmovinMediaQueue].
 */
internal class CastMediaLoader(
    private val castMessagingService: CastMessagingService,
    private val dependencyCreator: ComponentFactory,
    private val scopeProvider: ScopeProvider,
    private val sourceProvider: SourceRegistry,
) {
    /**
     * The load requests in loadMediaQueue run in this scope.
     */
    private val scope = scopeProvider.createMainScope("CastMediaLoader")

    /**
     * The ID of the current loadMediaQueue request that is in progress.
     */
    private var currentRequestId: String? = null

    /**
     * The pending result of the current loadMediaQueue request that is in progress.
     */
    private var pendingResult: PendingResult<RemoteMediaClient.MediaChannelResult>? = null

    /**
     * SourceLoaded events are handled from construction on, before start is called.
     */
    init {
        subscribeToSourceEvents()
    }

    private fun subscribeToSourceEvents() {
        castMessagingService.subscribe(PrivateCastSourceEvent.SourceLoaded::class, ::onSourceLoaded)
    }

    private fun onSourceLoaded(event: PrivateCastSourceEvent.SourceLoaded) {
        // The source is matched by manifest URL and the first match wins. An unknown URL sends no
        // subtitles.
        val loadedSource = sourceProvider.sources.find { source -> source.config.url == event.newManifest } ?: return
        addSubtitles(loadedSource.config.subtitleTracks)
    }

    fun start() {
        subscribeSourceLoads()
    }

    private fun subscribeSourceLoads() {
        castMessagingService.subscribeAll(::onSourceLoaded)
    }

    /**
     * Creates the media queue for sources and loads them to the receiver asynchronously. If a previous call to load is still pending,
     * it is canceled and the new call overrides it.
     *
     * @param cast The cast session to load the media to.
     * @param sources The sources to load to the receiver.
     * @param remoteControlConfig The remote control config used to create the media queue.
     * @param autoplay If true, the receiver should start playback automatically.
     * @param playbackRate The playback rate the media is loaded with.
     * @param mediaQueueStartIndex The index of the media queue item from which the receiver should start loading.
     * @param mediaQueueStartPosition If specified, the playback position from which the receiver should start.
     * @param force If true, the sources are loaded on the receiver even if they are the same as the currently loaded sources.
     */
    fun loadMediaQueue(
        cast: CastSession?,
        sources: List<SourceBase2>,
        remoteControlConfig: RemoteControlConfig,
        autoplay: Boolean,
        playbackRate: Double,
        mediaQueueStartIndex: Int,
        mediaQueueStartPosition: Double?,
        force: Boolean,
    ) {
        // The queue is built before the session check. Without a connected session nothing is sent
        // to the receiver.
        val mediaQueue = dependencyCreator.createPlaylist(sources, remoteControlConfig)
        if (cast == null || !cast.isConnected) return

        val receiverVersion = CastReceiverVersion.V3

        scope.launch {
            // The previous request is cancelled first, so only the latest call can complete a
            // load.
            pendingResult?.cancel()
            pendingResult = null
            currentRequestId = null

            // With no remote client nothing is loaded, but the earlier request stays cancelled.
            val remoteMediaClient = cast.remoteMediaClient ?: return@launch

            // The load is skipped when the receiver already holds an equal queue, unless force is
            // set.
            if (force || !hasEqualMediaQueue(remoteMediaClient, mediaQueue, receiverVersion, dependencyCreator, scopeProvider)) {
                val request = MediaLoadRequestData.Builder().apply {
                    setQueueData(mediaQueue.buildMediaQueueItem(receiverVersion, mediaQueueStartIndex))
                    setPlaybackRate(playbackRate)
                    setAutoplay(autoplay)
                    // Tells the receiver which events to forward back to the sender.
                    setCustomData(buildEventForwardingJson())
                    mediaQueueStartPosition?.let {
                        setCurrentTime(TimeUnits.toSeconds(it))
                    }
                }.build()

                val result = remoteMediaClient.load(request)
                // A failed load clears the tracking. A successful one stays in pendingResult until
                // the next call cancels it.
                result.setResultCallback {
                    // Only a failed load resets the current and pending request
                    if (!it.status.isSuccess) {
                        currentRequestId = null
                        pendingResult = null
                    }
                }
                pendingResult = result
            }
        }
    }

    private fun addSubtitles(tracks: List<SubtitleTrack>) {
        tracks.forEach {
            // One message per track, sent in list order.
            castMessagingService.dispatch("addSubtitle", it)
        }
    }
}
