/*
 * Turns a source's preferred audio track and quality, video quality and subtitle track into
 * TrackSelectionOverride values passed to H on a parameters builder. Each public apply function
 * delegates to a private helper. That helper finds the renderer of the wanted type in
 * MappedTrackInfo, then the matching group or the track whose format id fits. For video and
 * subtitles, auto or an unmatched id adds no override; a null subtitle track disables the text
 * renderer.
 */
package com.bitmovin.player.trackselection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.audio.MediaSourceMapper
import com.bitmovin.player.source.PeriodUidMapper
import com.bitmovin.player.source.toFormatList
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.selectedAudioInfo
import com.bitmovin.player.videoquality.PlaybackQualityData

internal fun Builder.applyAudioOverride(
    mappedTrackInfo: MappedTrackInfo,
    mediaSourceMapper: MediaSourceMapper,
    track: AudioTrack?,
    quality: AudioQuality,
    secondaryTrack: AudioTrack?
) {
    applyAudioSelection(
        mappedTrackInfo = mappedTrackInfo,
        mediaSourceMapper = mediaSourceMapper,
        track = track,
        quality = quality,
        secondaryTrack = secondaryTrack
    )
}

internal fun Parameters.Builder.applySubtitleOverride(
    mappedTrackInfo: MappedTrackInfo,
    track: SubtitleTrack?
) {
    applySubtitleTrack(mappedTrackInfo = mappedTrackInfo, track = track)
}

internal fun Builder.applyVideoOverride(
    mappedTrackInfo: MappedTrackInfo,
    quality: VideoQuality
) {
    applyVideoQuality(
        mappedTrackInfo = mappedTrackInfo,
        quality = quality
    )
}

/**
 * Yields the selected audio track only when mediaPeriodId maps to the store's active period, and
 * null for any other period.
 */
internal fun findAudioTrack(
    mediaPeriodId: MediaPeriodId,
    sourceStore: SourceStore
): AudioTrack? {
    return findMatchingAudioTrack(mediaPeriodId, sourceStore)
}

private fun findMatchingAudioTrack(
    mediaPeriodId: MediaPeriodId,
    sourceStore: SourceStore
): AudioTrack? {
    return if (PeriodUidMapper.toPeriodId(mediaPeriodId.periodUid) == sourceStore.activePeriodId.value) {
        sourceStore.selectedAudioInfo()?.track
    } else {
        null
    }
}

private fun Builder.applyAudioSelection(
    mappedTrackInfo: MappedTrackInfo,
    mediaSourceMapper: MediaSourceMapper,
    track: AudioTrack?,
    quality: AudioQuality,
    secondaryTrack: AudioTrack?
) {
    // With no preferred track and auto quality nothing is pinned. Auto quality with a track still
    // falls through and selects the whole group of that track.
    if (track == null && quality.id == "auto") {
        return
    }

    // Track ids map to media source groups, which must equal one of the audio renderer's groups.
    // The preferred track wins; the secondary is used only when the preferred is null or
    // unmatched. With neither matched, no override is added.
    val primaryTrackGroup = track?.let {
        findTrackGroup(mappedTrackInfo, mediaSourceMapper.toMediaSource(it.id))
    }

    val secondaryTrackGroup = secondaryTrack?.let {
        findTrackGroup(mappedTrackInfo, mediaSourceMapper.toMediaSource(it.id))
    }

    val trackGroup = primaryTrackGroup ?: secondaryTrackGroup ?: return

    // An auto quality, or a quality id missing from the group, selects every track in the group.
    val trackIndices = getTrackIndices(trackGroup, quality.id).ifEmpty { (0 until trackGroup.length).toList() }
    H(TrackSelectionOverride(trackGroup, trackIndices))
}

/**
 * Yields at most one index, that of the first format with this id. Example: format ids a, b, c
 * give [1] for "b" and [] for "x" or "auto", which the caller widens to [0, 1, 2].
 */
private fun getTrackIndices(trackGroup: TrackGroup, id: String): List<Int> {
    val auto = id == "auto"
    if (auto) {
        return emptyList()
    }
    val formatList = trackGroup.toFormatList()
    val trackIndex = formatList.indexOfFirst { it.id == id }
    val hasTrack = trackIndex != -1
    return if (hasTrack) {
        listOf(trackIndex)
    } else {
        emptyList()
    }
}

private fun Builder.applyVideoQuality(
    mappedTrackInfo: MappedTrackInfo,
    quality: VideoQuality
) {
    // Any quality not equal to AUTO_QUALITY overrides the first video track whose format id equals
    // quality.id; an id found nowhere adds nothing.
    if (quality == PlaybackQualityData.AUTO_QUALITY) {
        return
    }
    findTrackIdentifier(
        mappedTrackInfo = mappedTrackInfo,
        id = quality.id,
        rendererType = C.TRACK_TYPE_VIDEO
    )?.let {
        H(it.toSelectionOverride())
    }
}

private fun Parameters.Builder.applySubtitleTrack(
    mappedTrackInfo: MappedTrackInfo,
    track: SubtitleTrack?
) {
    // A null track only disables the text renderer. A non-null track re-enables it even when its
    // id matches no format, in which case no override is set.
    if (track == null) {
        setRendererDisabled(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_TEXT), true)
        return
    }
    setRendererDisabled(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_TEXT), false)
    findTrackIdentifier(mappedTrackInfo, track.id, C.TRACK_TYPE_TEXT)?.let {
        H(it.toSelectionOverride())
    }
}

private fun findTrackIdentifier(
    mappedTrackInfo: MappedTrackInfo,
    id: String,
    rendererType: Int
): TrackIdentifier? {
    // Scans only the first renderer of rendererType, group by group, then track by track, and
    // returns the first format id match. It returns null when that renderer type is absent or
    // nothing matches.
    val rendererIndex = findRendererIndex(mappedTrackInfo, rendererType)
    if (rendererIndex == -1) return null
    for (groupIndex in 0 until mappedTrackInfo.getTrackGroups(rendererIndex).length) {
        for (trackIndex in 0 until mappedTrackInfo.getTrackGroups(rendererIndex).get(groupIndex).length) {
            val format = mappedTrackInfo.getTrackGroups(rendererIndex)
                .get(groupIndex)
                .getFormat(trackIndex)
            if (format.id == id) {
                return TrackIdentifier(
                    mappedTrackInfo.getTrackGroups(rendererIndex).get(groupIndex),
                    trackIndex
                )
            }
        }
    }
    return null
}

private fun TrackIdentifier.toSelectionOverride() = TrackSelectionOverride(trackGroup, listOf(trackIndex))

/**
 * Returns the first renderer index of the given type, or -1 if none exists.
 */
private fun findRendererIndex(mappedTrackInfo: MappedTrackInfo, rendererType: Int): Int {
    for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
        if (mappedTrackInfo.getRendererType(rendererIndex) == rendererType) {
            return rendererIndex
        }
    }
    return -1
}

private fun findTrackGroup(
    mappedTrackInfo: MappedTrackInfo,
    trackGroup: TrackGroup
): TrackGroup? {
    // Matches by TrackGroup equality among the audio renderer's groups. The loop never stops
    // early, so the last equal group is returned, or null.
    val audioRendererIndex = findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_AUDIO)
    val trackGroups = mappedTrackInfo.getTrackGroups(audioRendererIndex)
    var match: TrackGroup? = null
    for (index in 0 until trackGroups.length) {
        if (trackGroups[index] == trackGroup) {
            match = trackGroups[index]
        }
    }
    return match
}
