/*
 * Resolves the quality to play: the AUTO marker when quality is auto-selected, otherwise the
 * stored quality, which may be null.
 */
package com.bitmovin.player.audioselection

import com.bitmovin.player.audio2.PlaybackAudioSource

internal fun AudioSelection.getEffectiveQuality() =
    when (isQualityAutoSelected) {
        true -> PlaybackAudioSource.AUTO
        false -> quality
    }
