/*
 * Watches the configured window information and, on each change, reads this source's HLS playlist
 * from the current timeline. A playlist equal to the last one seen is ignored. Otherwise its tags
 * are shifted by the session offset, the tags that filterNewMetadata selects against
 * handledScteTags are emitted as MetadataParsed source events labelled "SCTE", and all shifted
 * tags are converted and handed to the scheduler, replacing what was scheduled before. Collection
 * runs on a main scope that dispose cancels.
 */
package com.bitmovin.player.metadata

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.m_2
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getHlsManifest
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.support.MetadataConverter.convertScteTagToScteMetadata
import com.bitmovin.player.time.WindowInformation
import com.bitmovin.player.time.getSessionOffset
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.Scheduler
import com.bitmovin.player.util.toMillis
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DefaultScteMetadataTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
    private val exoPlayer: PlayerEngine,
    private val schedule: Scheduler<MetadataHolder>,
) : ScteMetadataTranslator {

    /**
     * Last playlist processed, compared by equality to skip repeats. It is null before any
     * playlist is seen and whenever the manifest is absent.
     */
    private var currentPlaylist: g_2? = null
    /**
     * Passed to filterNewMetadata on every playlist update.
     */
    private val handledScteTags = HashSet<m_2>()
    private val scope = scopeProvider.createMainScope()

    init {
        // distinctUntilChanged drops repeated equal window information, so updatePlaylist runs
        // only when it changes. The flow stays active until dispose cancels the scope.
        store.config.windowInformation.asFlow()
            .distinctUntilChanged()
            .onEach { windowInformation ->
                updatePlaylist(exoPlayer.currentTimeline, windowInformation)
            }
            .launchIn(scope)
    }

    private fun updatePlaylist(timeline: Timeline, windowInformation: WindowInformation) {
        // Null when the current timeline has no HLS manifest for this source.
        val newPlaylist = timeline.getHlsManifest(sourceId)?.c
        // Only a changed playlist is processed
        if (newPlaylist == currentPlaylist)
            return
        // A null result is stored too, so a playlist that reappears counts as new. For example,
        // playlist A, then null, then A again means A is processed twice.
        currentPlaylist = newPlaylist

        newPlaylist?.let { hlsMediaPlaylist ->
            emitScteMetadata(hlsMediaPlaylist, getSessionOffset(windowInformation).toMillis())
        }
    }

    private fun emitScteMetadata(newPlaylist: g_2, windowStartOffset: Long) {
        val currentSegmentTags = newPlaylist.w
        // The same shifted list feeds both emission and scheduling, so both use the same times.
        val tagsWithRelativeTimeMs = shiftMetadataTimes(currentSegmentTags, windowStartOffset)
        val scteTagsToEmit = filterNewMetadata(tagsWithRelativeTimeMs, handledScteTags)
        scteTagsToEmit.forEach { scteTag ->
            eventEmitter.emit(SourceEvent.MetadataParsed(scteTag, "SCTE"))
        }
        // Every shifted tag is scheduled, not only those emitted above.
        scheduleScteTags(tagsWithRelativeTimeMs)
    }

    private fun scheduleScteTags(scteTags: List<m_2>) {
        // Clearing first leaves the schedule holding only tags from the latest playlist.
        schedule.clear()
        scteTags.forEach { scteMetadata ->
            val scteTag = convertScteTagToScteMetadata(scteMetadata)
            // Each entry is scheduled at the tag's own b value, wrapped with the "SCTE" label.
            schedule.schedule(
                MetadataHolder(scteTag, "SCTE"),
                scteMetadata.b,
            )
        }
    }

    override fun dispose() {
        // Stops the window-information collection, so no further playlists are processed.
        scope.cancel()
    }
}
