package com.bitmovin.player.access

/**
 * An extension function that returns whether the playback state is one of [PlaybackState.Play],
 * [PlaybackState.Playing] or [PlaybackState.Stalled].
 */
public fun PlaybackState.isPlaybackActive(): Boolean = when(this) {
    // Any other state, including one added later, counts as inactive unless listed here.
    PlaybackState.Play,
    PlaybackState.Playing,
    PlaybackState.Stalled -> true
    else -> false
}

/**
 * The same check as a property, as some callers read it.
 */
val PlaybackState.isPlaybackActive: Boolean
    @JvmName("isPlaybackActiveValue") get() = isPlaybackActive()
