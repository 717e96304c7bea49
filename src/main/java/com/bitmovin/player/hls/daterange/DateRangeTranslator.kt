/*
 * Turns HLS date-range tags into metadata events and scheduled entries, driven by changes in the
 * playback window. On each distinct window value, the current HLS manifest for this source is
 * looked up, and its playlist is parsed only if it differs from the last one. Parsed ranges are
 * shifted by the window's session start time. New IDs are emitted once as events, and all ranges
 * are rescheduled. Parse failures become a source warning. The lastPlaylist and handledIds state
 * is touched by the collector running in the scope created here; dispose cancels that scope and
 * forgets the handled IDs.
 */
package com.bitmovin.player.hls.daterange

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getHlsManifest
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.metadata.MetadataHolder
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.util.Scheduler
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toMillis
import com.bitmovin.player.util.toSecondsDouble
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DateRangeTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
    private val exoPlayer: PlayerEngine,
    private val schedule: Scheduler<MetadataHolder>,
    private val metadataParser: PlaylistMapper,
    private val deficiencyService: SourceErrorListener
) : MetadataEventListener {

    /**
     * Compared by equality, so an equal playlist delivered again after a window change is not
     * parsed a second time.
     */
    private var lastPlaylist: HlsMediaPlaylist? = null
    private val scope = scopeProvider.createMainScope()
    /**
     * IDs already emitted as events. Entries are only removed on dispose, so a range whose ID was
     * seen before is never emitted again, even if its other attributes change.
     */
    private val handledIds = mutableSetOf<String>()

    init {
        store
            .playbackState
            .window
            .flowInt()
            .distinctUntilChanged()
            .onEach { windowInformation ->
                val metadataInformation = exoPlayer.currentTimeline.getHlsManifest(sourceId) ?: return@onEach
                // No manifest for this source means the window change is ignored, and lastPlaylist
                // is left as it was.
                if (lastPlaylist != metadataInformation.mediaPlaylist) {
                    lastPlaylist = metadataInformation.mediaPlaylist
                    processPlaylist(
                        metadataInformation.mediaPlaylist,
                        windowInformation.sessionStartTime.toSecondsDouble()
                    )
                }
            }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
        handledIds.clear()
    }

    /**
     * The offset is the session start time in seconds, matching the seconds-based start dates
     * produced by the tag parser.
     */
    private fun processPlaylist(mediaPlaylist: HlsMediaPlaylist, offset: Double) {
        when (val result = metadataParser.mapPlaylist(mediaPlaylist)) {
            is ParsedPlaylist.Success -> {
                // A playlist can be processed multiple times,
                // so only date ranges that were not handled before are emitted
                val adjustedDateRanges = DateRangeShifter.offsetDateRanges(result.metadata, offset)
                // Filtering happens before marking, so this batch's new IDs are still emitted.
                // Marking before the emit loop also covers duplicate IDs within one playlist only
                // from later playlists onward.
                val filteredDateRanges = filterUnhandled(adjustedDateRanges)
                markHandled(filteredDateRanges.map { it.id })

                filteredDateRanges.forEach { metadata ->
                    val metadataEvent = SourceEvent.MetadataParsed(
                        Metadata(
                            listOf(metadata),
                            metadata.startDate
                        ),
                        "DATERANGE"
                    )
                    eventEmitter.emit(metadataEvent)
                }

                // Unlike events, scheduling covers every range on each pass. Clearing first stops
                // ranges from an earlier playlist from being scheduled twice.
                schedule.clear()
                adjustedDateRanges.forEach { metadata ->
                    val metadataHolder = MetadataHolder(
                        metadata = Metadata(listOf(metadata), metadata.startDate),
                        type = "DATERANGE"
                    )

                    // Start and duration are converted to milliseconds. A range without a duration
                    // is scheduled with a length of 0.
                    schedule.schedule(
                        metadataHolder,
                        metadata.startDate.toMillis(),
                        metadata.duration?.toMillis() ?: 0L
                    )
                }
            }

            is ParsedPlaylist.Error -> {
                deficiencyService.reportWarning(SourceWarningCode.MetadataParsingFailed, result.reason)
            }
        }
    }

    private fun markHandled(ids: List<String>) {
        handledIds.addAll(ids)
    }

    private fun filterUnhandled(list: List<DateRangeMetadata>): List<DateRangeMetadata> {
        return list.filterNot { handledIds.contains(it.id) }
    }
}
