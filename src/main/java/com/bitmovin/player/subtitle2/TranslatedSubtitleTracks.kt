/*
 * Groups subtitle tracks into side-loaded ones and ones taken from the manifest.
 */
package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

data class TranslatedSubtitleTracks(
    val sideLoadedSubtitleTracks: List<SubtitleTrack>,
    val manifestSubtitleTracks: List<SubtitleTrack>,
)
