/*
 * Gathers helpers for event handling: it keeps two lists of event classes, maps an event instance
 * to a handler-name string, and wraps strings in single quotes with escaping. It also shares one
 * slf4j logger and checks URLs through Android's URLUtil. The public functions are thin internal
 * wrappers over private helpers or lazy state, so callers never touch those directly.
 */
package com.bitmovin.player.eventhandling

import android.webkit.URLUtil
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Fullscreen and picture-in-picture event classes, kept apart from allEvents: none of these five
 * appear in that list.
 */
internal val fullscreenEvents = listOf(
    PlayerEvent.FullscreenEnabled::class,
    PlayerEvent.FullscreenDisabled::class,
    PlayerEvent.PictureInPictureAvailabilityChanged::class,
    PlayerEvent.FullscreenEnter::class,
    PlayerEvent.FullscreenExit::class
)

/**
 * General player and source event classes; the special names in resolveHandlerName cover both
 * Error classes plus SourceEvent.Load and SourceEvent.Loaded from this list.
 */
internal val allEvents = listOf(
    PlayerEvent.Play::class,
    PlayerEvent.Paused::class,
    PlayerEvent.StallStarted::class,
    PlayerEvent.StallEnded::class,
    PlayerEvent.PlaybackFinished::class,
    PlayerEvent.Seek::class,
    PlayerEvent.Seeked::class,
    PlayerEvent.TimeChanged::class,
    PlayerEvent.CastStart::class,
    PlayerEvent.CastTimeUpdated::class,
    PlayerEvent.CastAvailable::class,
    PlayerEvent.CastPaused::class,
    PlayerEvent.CastPlaying::class,
    PlayerEvent.CastPlaybackFinished::class,
    PlayerEvent.Error::class,
    SourceEvent.Error::class,
    PlayerEvent.CueEnter::class,
    PlayerEvent.CueExit::class,
    SourceEvent.Load::class,
    SourceEvent.Loaded::class,
    SourceEvent.Unloaded::class,
    PlayerEvent.TimeShifted::class,
    PlayerEvent.TimeShift::class,
    PlayerEvent.DvrWindowExceeded::class,
    PlayerEvent.Muted::class,
    PlayerEvent.Unmuted::class,
    SourceEvent.SubtitleAdded::class,
    SourceEvent.SubtitleTrackAdded::class,
    SourceEvent.SubtitleTrackChanged::class,
    SourceEvent.SubtitleChanged::class,
    SourceEvent.SubtitleRemoved::class,
    SourceEvent.SubtitleTrackRemoved::class,
    PlayerEvent.AdStarted::class,
    SourceEvent.AudioAdded::class,
    SourceEvent.AudioTrackAdded::class,
    PlayerEvent.AdSkipped::class,
    PlayerEvent.AdError::class,
    PlayerEvent.AdFinished::class,
    PlayerEvent.AdClicked::class,
    PlayerEvent.AdScheduled::class,
    SourceEvent.VideoDownloadQualityChanged::class,
    PlayerEvent.VideoPlaybackQualityChanged::class,
    SourceEvent.VideoQualityChanged::class,
    SourceEvent.VideoQualityAdded::class,
    SourceEvent.VideoQualityRemoved::class,
    SourceEvent.AudioQualityChanged::class,
    SourceEvent.AudioDownloadQualityChanged::class,
    PlayerEvent.AudioPlaybackQualityChanged::class,
    SourceEvent.AudioTrackChanged::class,
    SourceEvent.AudioChanged::class,
    SourceEvent.AudioRemoved::class,
    SourceEvent.AudioTrackRemoved::class,
    PlayerEvent.VrStereoChanged::class,
    PlayerEvent.VrViewingDirectionChanged::class,
    PlayerEvent.VrViewingDirectionChange::class,
    PlayerEvent.Ready::class,
    PlayerEvent.Playing::class,
    PlayerEvent.PlaylistTransition::class,
)

/**
 * The logger is created on the first getLogger call, and Kotlin's default lazy is synchronized, so
 * concurrent first calls still share one instance.
 */
private val lazyLogger = lazy { org.slf4j.LoggerFactory.getLogger(PlayerWebUi::class.java) }

/**
 * For example, PlayerEvent.Play yields "onPlay", while PlayerEvent.Error yields "onPlayerError".
 */
internal fun getHandlerName(event: Event): String {
    return event.resolveHandlerName()
}

internal fun getLogger(): org.slf4j.Logger {
    return lazyLogger.value
}

// Error and source load events get dedicated handler names, all others use "on" + class name.
private fun <T : Event> T.resolveHandlerName(): String {
    // The when matches the exact runtime class, so a subclass of a listed event falls to the else
    // branch. Both Error classes have the simple name "Error", so without the first two branches
    // they would both map to "onError". An anonymous event class has a null simpleName, and the !!
    // would throw.
    return when (this::class) {
        PlayerEvent.Error::class -> "onPlayerError"
        SourceEvent.Error::class -> "onSourceError"
        SourceEvent.Load::class -> "onSourceLoad"
        SourceEvent.Loaded::class -> "onSourceLoaded"
        else -> "on${this::class.simpleName!!}"
    }
}

// Wraps the value in single quotes, escaping any single quotes it contains.
internal fun quoteString(s: String): String {
    fun String.wrapInQuotes(): String {
        // For example, it's becomes 'it\'s'; only single quotes are changed.
        val escaped = this.replace("'", "\\'")
        return "'$escaped'"
    }
    return s.wrapInQuotes()
}

internal fun isValidUrl(url: String): Boolean {
    return URLUtil.isValidUrl(url)
}
