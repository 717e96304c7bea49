/*
 * Turns the DASH event streams in this source's manifest into Metadata, reports new entries as
 * MetadataParsed events and schedules all of them. In init, each distinct window information value
 * makes it look up the source's window in the current timeline and take its manifest. Only a
 * manifest unequal to the last one is extracted. Extraction rebuilds the full metadata set and
 * emits only entries that were not in the previous set. It then stores the new set and clears and
 * refills the schedule, while dispose cancels the collecting scope and empties the stored set.
 */
package com.bitmovin.player.metadata

import com.google.android.exoplayer2.source.dash.manifest.DashManifest

import com.bitmovin.player.api.event.SourceEvent

import com.bitmovin.player.api.metadata.Metadata

import com.bitmovin.player.core.Disposable

import com.bitmovin.player.engine.PlayerEngine

import com.bitmovin.player.engine.getWindowBySource

import com.bitmovin.player.events.SourceEventListener

import com.bitmovin.player.state.ConfigStateHolder

import com.bitmovin.player.time.WindowInformation

import com.bitmovin.player.time.isLiveWindow

import com.bitmovin.player.util.Scheduler

import com.bitmovin.player.util.ScopeProvider

import com.bitmovin.player.util.microsToSeconds

import com.bitmovin.player.util.msToSeconds

import com.bitmovin.player.util.secondsToMillis

import com.bitmovin.player.util.toScheduleDuration

import kotlinx.coroutines.cancel

import kotlinx.coroutines.flow.distinctUntilChanged

import kotlinx.coroutines.flow.launchIn

import kotlinx.coroutines.flow.onEach

internal class DashEventStreamMetadataTranslator(
    scopeProvider: ScopeProvider,
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
    private val exoPlayer: PlayerEngine,
    private val schedule: Scheduler<MetadataHolder>,
) : Disposable {
    private val scope = scopeProvider.createMainScope()

    /**
     * Metadata from the last extraction. New entries are found by comparing against it, so this
     * relies on Metadata equality.
     */
    private var metadataSet = emptySet<Metadata>()
    /**
     * Last manifest handed to extractMetadata; a window whose manifest equals it is skipped.
     */
    private var manifest: c_2? = null

    init {
        store.config.windowInformation.flow
            .distinctUntilChanged()
            .onEach { windowInformation ->
                val window = exoPlayer.currentTimeline.getWindowBySource(sourceId)
                // Only a manifest that differs from the last handled one is processed
                val newManifest = window?.toManifest()?.takeIf { it != manifest } ?: return@onEach
                // Stored before extraction, so a later emission carrying the same manifest stops
                // at the takeIf.
                manifest = newManifest
                extractMetadata(newManifest, windowInformation)
            }.launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
        metadataSet = emptySet()
    }

    private fun extractMetadata(
        manifest: c_2,
        windowF: WindowInformation,
    ) {
        // This local set shadows the field, which keeps the previous pass's metadata until it is
        // replaced below.
        val metadataSet = mutableSetOf<Metadata>()

        manifest.asPeriods().forEach { period ->
            period.d.forEach { eventStream ->
                eventStream.b.zip(eventStream.a)
                    .forEach { (timeUs, event) ->
                        var time = timeUs / 1000.0 + period.b
                        if (windowF.isLiveWindow()) {
                            time += manifest.a
                        }
                        val metadata =
                            Metadata(
                                listOf(event.toEventMessage()),
                                time.msToSeconds(),
                            )
                        metadataSet.add(metadata)
                        // Only metadata missing from the previous pass is reported, so a manifest
                        // refresh that repeats an event does not emit it again.
                        if (metadata !in this.metadataSet) {
                            eventEmitter.emit(
                                SourceEvent.MetadataParsed(metadata, "EMSG"),
                            )
                        }
                    }
            }
        }

        metadataSet.also {
            this.metadataSet = it
            publishMetadata(it.toList())
        }
    }

    private fun publishMetadata(metadataList: List<Metadata>) {
        // Clearing first makes the schedule hold exactly the latest set, which drops events that
        // have left the manifest.
        schedule.clear()
        metadataList.forEach { metadata ->
            schedule.schedule(
                value = MetadataHolder(metadata, "EMSG"),
                startTime = metadata.startTime.secondsToMillis(),
                duration = metadata.asEventMessages().firstOrNull()?.durationMs?.toScheduleDuration() ?: 0L,
            )
        }
    }

}
