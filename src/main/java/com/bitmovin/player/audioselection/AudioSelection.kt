/*
 * Pairs a chosen audio track with an optional quality and a flag marking automatic quality choice.
 */
package com.bitmovin.player.audioselection

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality

data class AudioSelection(
    val track: AudioTrack,
    val quality: AudioQuality?,
    val isQualityAutoSelected: Boolean,
)
