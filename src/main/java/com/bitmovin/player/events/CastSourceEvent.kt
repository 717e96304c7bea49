/*
 * Defines the closed set of events sent as PrivateCastEvent: an audio or subtitle track added or
 * removed, and a source loaded with a manifest string.
 */
package com.bitmovin.player.events

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.event.PrivateCastEvent

/**
 * Sealed, so a when over these subclasses can be exhaustive without an else branch.
 */
sealed class CastSourceEvent protected constructor() : PrivateCastEvent() {
    data class AudioAdded(val audioTrack: AudioTrack, val time: Double) : CastSourceEvent()

    data class AudioRemoved(val audioTrack: AudioTrack, val time: Double) : CastSourceEvent()

    data class SubtitleAdded(val subtitleTrack: SubtitleTrack) : CastSourceEvent()

    data class SubtitleRemoved(val subtitleTrack: SubtitleTrack) : CastSourceEvent()

    data class SourceLoaded(val newManifest: String) : CastSourceEvent()
}
