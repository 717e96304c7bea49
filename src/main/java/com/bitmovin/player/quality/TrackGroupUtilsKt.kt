/*
 * Index lookups over ExoPlayer's MappedTrackInfo, each returning -1 when nothing matches.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

fun getSelectedTrackIndex(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, renderer: Int): Int =
    findSelectedTrackIndex(mappedTrackInfo, renderer)

/**
 * Returns the index of the first renderer whose type equals renderer, not a track index; for
 * renderer types [2, 1, 1] and renderer 1 the result is 1.
 */
private fun findSelectedTrackIndex(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, renderer: Int): Int {
    var selectedTrackIndex = -1
    for (i in 0 until mappedTrackInfo.rendererCount) {
        if (mappedTrackInfo.getRendererType(i) == renderer) {
            selectedTrackIndex = i
            break
        }
    }
    return selectedTrackIndex
}

fun getTrackGroupIndex(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, renderer: Int, trackGroup: TrackGroup?): Int {
    return findTrackGroupIndex(mappedTrackInfo, renderer, trackGroup)
}

/**
 * Here renderer serves as a renderer index into getTrackGroups, and groups are compared with
 * TrackGroup equals, so a null trackGroup never matches and gives -1.
 */
private fun findTrackGroupIndex(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, renderer: Int, trackGroup: TrackGroup?): Int {
    val trackGroups = mappedTrackInfo.getTrackGroups(renderer)
    for (trackGroupIndex in 0 until trackGroups.length) {
        if (trackGroups.get(trackGroupIndex) == trackGroup) {
            return trackGroupIndex
        }
    }
    return -1
}
