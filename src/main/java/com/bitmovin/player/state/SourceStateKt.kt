package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.audioselection.AudioSelection
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.time.LiveWindowInformation
import com.bitmovin.player.time.VodWindowInformation
import com.bitmovin.player.util.TimeUnits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> StateObservable<T>.asMutable(): MutableStateObservable<T> {
    return castToMutableValue()
}

/**
 * The element type is unchecked under erasure; a receiver that is not a MutableStateObservable throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> StateObservable<T>.castToMutableValue() = this as MutableStateObservable<T>

/**
 * List of all subtitle tracks that are visible in the player context
 */
internal fun SourceStore.subtitleTracks(): List<SubtitleTrack> {
    // The first key matching the active period wins; with no match the lookup uses a null key, and
    // orEmpty turns a missing entry into an empty list.
    val thisPeriodId = manifestSubtitleTracks.value
        .keys
        .find { it matchesKey activePeriodId.value }
    // minus removes every occurrence of each denylisted track, side-loaded ones included.
    return sideLoadedSubtitleTracks.value.plus(
        manifestSubtitleTracks.value[thisPeriodId].orEmpty()
    ).minus(denylistedSubtitleTracks.value)
}

internal fun SourceStore.videoQualities(): List<VideoQuality>? {
    val thisPeriodId = availableVideoQualities.value.keys.find { it matchesKey activePeriodId.value }
    val qualities = availableVideoQualities.value[thisPeriodId]
    return qualities
}

internal fun SourceStore.selectedAudioInfo(): AudioSelection? {
    val thisPeriodId = selectedAudio.value.keys.find { it matchesKey activePeriodId.value }
    return selectedAudio.value[thisPeriodId]
}

internal fun SourceStore.loadingDuration(): Double? {
    // Live streams report an infinite duration; null means no window information is set.
    return when (val window = windowInformation.value) {
        is LiveWindowInformation -> Double.POSITIVE_INFINITY
        is VodWindowInformation -> TimeUnits.toSecondsDouble(window.duration)
        else -> null
    }
}

/**
 * Runs [block] for each loading state other than [LoadingState.Unloaded], skipping the first such state.
 *
 * @param scope The [CoroutineScope] to launch the collection in.
 * @param block The suspending block to invoke.
 *
 * @return A [Job] representing the collecting coroutine.
 */
internal fun SourceStore.onInitialLoad(scope: CoroutineScope, block: suspend () -> Unit): Job {
    // 'Unloaded' states are filtered out first, then the first remaining state is dropped.
    return loadingState.asFlow()
        .filter { it != LoadingState.Unloaded }
        .drop(1)
        .onEach { block() }
        .launchIn(scope)
}

internal fun SourceStore.audioTracks(): List<AudioTrack>? {
    val thisPeriodId = availableAudio.value.keys.find { it matchesKey activePeriodId.value }
    // Track order follows the key order of the inner map.
    return availableAudio.value[thisPeriodId]?.keys?.toList()
}

internal fun SourceStore.audioQualities(): List<AudioQuality>? {
    val thisPeriodId = availableAudio.value.keys.find { it matchesKey activePeriodId.value }
    // Null when no period key matches, no audio is selected, or the selected track has no entry.
    return availableAudio.value[thisPeriodId]?.get(selectedAudio.value[thisPeriodId]?.track)
}
