/*
 * Extension functions that copy ExoPlayer's index-based containers into Kotlin lists, so callers
 * can use collection operators. Each walks indices from 0 upward into a new list, keeping the
 * order.
 */
package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Renderer 0's groups come first, then renderer 1's, and so on; with no renderers the result is
 * empty.
 */
fun MappingTrackSelector.MappedTrackInfo.trackGroupList(): List<TrackGroup> {
    fun TrackGroupArray.tracks(): List<TrackGroup> {
        val track = mutableListOf<TrackGroup>()
        for (i in 0 until length) {
            track.add(get(i))
        }
        return track
    }

    val track = mutableListOf<TrackGroup>()
    for (i in 0 until rendererCount) {
        track.addAll(getTrackGroups(i).tracks())
    }
    return track
}

/**
 * A group of length 2 yields [getFormat(0), getFormat(1)]; a group of length 0 yields an empty
 * list.
 */
fun TrackGroup.formatList(): List<Format> {
    val formats = mutableListOf<Format>()
    for (i in 0 until length) {
        formats.add(getFormat(i))
    }
    return formats
}

fun TrackSelectionArray.selectionList(): List<TrackSelection> {
    // Null entries are dropped, so the result may be shorter than length.
    return mutableListOf<TrackSelection?>().apply {
        for (i in 0 until length) {
            add(get(i))
        }
    }.filterNotNull()
}
