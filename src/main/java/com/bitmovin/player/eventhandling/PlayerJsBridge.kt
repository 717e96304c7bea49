/*
 * Lets a JavaScript web UI read and drive the native player, its user interface, and the cast
 * controls. Getters return numbers and booleans directly, and return structured values as JSON
 * text through PlayerApiJsonProvider.json. Setters decode JSON arguments the same way. play,
 * pause, seek and timeShift are launched on a coroutine scope owned by the bridge, while every
 * other call reaches its target synchronously on the calling thread. The bridge is also a
 * UiEventListener and forwards UI lifecycle callbacks to playerUiListener. dispose must be called
 * to cancel the scope.
 */
package com.bitmovin.player.eventhandling

import android.net.Uri
import android.webkit.JavascriptInterface
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.casting.RemoteControlApi
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.json.PlayerApiJsonProvider
import com.bitmovin.player.support.copyWithUri
import com.bitmovin.player.support.matchesScheme
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * JavaScript interface that exposes the player, user interface and cast APIs to the web UI.
 * Complex values are exchanged as JSON strings.
 */
class PlayerJsBridge(
    private val player: Player,
    private val userInterface: UserInterfaceApi,
    private val playerUiListener: UiEventListener,
    private val cast: RemoteControlApi,
    scopeProvider: ScopeProvider,
) : UiEventListener, Disposable {

    /**
     * Shared only by the four launched playback commands. After dispose cancels it, any new launch
     * is cancelled before its body runs, so those commands silently do nothing.
     */
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    override fun dispose() {
        // Cancelling also drops launched commands that have not started yet, because each runs in
        // a child job of this scope.
        scope.cancel()
    }

    /**
     * Like the other JSON getters, the value is serialized with the shared Json instance, so
     * JavaScript receives a string it has to parse.
     */
    @JavascriptInterface
    fun getAudio() = PlayerApiJsonProvider.json.encodeToString(player.audio)

    @JavascriptInterface
    fun getAudioBufferLength(): Double = player.buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).level

    @JavascriptInterface
    fun getAudioQuality(): String = PlayerApiJsonProvider.json.encodeToString(player.audioQuality)

    @JavascriptInterface
    fun getAvailableAudio() = PlayerApiJsonProvider.json.encodeToString(player.availableAudio)

    @JavascriptInterface
    fun getAvailableAudioQualities() = PlayerApiJsonProvider.json.encodeToString(player.availableAudioQualities)

    @JavascriptInterface
    fun getAvailableSubtitles() = PlayerApiJsonProvider.json.encodeToString(player.availableSubtitles)

    @JavascriptInterface
    fun getAvailableVideoQualities() = PlayerApiJsonProvider.json.encodeToString(player.availableVideoQualities)

    @JavascriptInterface
    fun getConfig() = PlayerApiJsonProvider.json.encodeToString(player.config)

    @JavascriptInterface
    fun getCurrentTime(): Double = player.currentTime

    @JavascriptInterface
    fun getDroppedVideoFrames(): Int = player.droppedVideoFrames

    /**
     * Negative durations are clamped, so JavaScript always sees a non-negative value. For example,
     * -1.0 becomes 0.0 and 42.5 stays 42.5.
     */
    @JavascriptInterface
    fun getDuration() = player.duration.coerceAtLeast(0.0)

    @JavascriptInterface
    fun getMaxTimeShift(): Double = player.maxTimeShift

    @JavascriptInterface
    fun getPlaybackAudioData() = PlayerApiJsonProvider.json.encodeToString(player.playbackAudioData)

    @JavascriptInterface
    fun getPlaybackSpeed(): Float = player.playbackSpeed

    @JavascriptInterface
    fun getPlaybackVideoData() = PlayerApiJsonProvider.json.encodeToString(player.playbackVideoData)

    /**
     * A missing source gives a null loadingState, which fails the Loaded check. Any state other
     * than Loaded returns null instead of JSON.
     */
    @JavascriptInterface
    fun getSource(): String? = if (player.source?.loadingState == LoadingState.Loaded) {
        // The source is read again here, so it is the config of whatever source is current at this
        // moment that gets encoded.
        PlayerApiJsonProvider.json.encodeToString(player.source?.config)
    } else {
        null
    }

    @JavascriptInterface
    fun getStereo(): Boolean = player.vr.isStereo

    @JavascriptInterface
    fun getSubtitle() = PlayerApiJsonProvider.json.encodeToString(player.subtitle)

    @JavascriptInterface
    fun getThumbnail(time: Double): String {
        // Has to be mapped for javascript in javascript compatible format.
        var thumbnail = player.getThumbnail(time)
        // Only URIs whose scheme matches "file" are rewritten. Other schemes pass through
        // unchanged.
        if (thumbnail != null && matchesScheme(thumbnail.uri.scheme, "file")) {
            // On local stuff, the url could contain a line break, but since the url is used on HTML,
            // we have to escape them and explicitly redefine the url.
            val version = thumbnail.uri.toString()
            thumbnail = copyWithUri(thumbnail, Uri.parse(version.replace("\n", "%0A")))
        }
        return PlayerApiJsonProvider.json.encodeToString(thumbnail)
    }

    @JavascriptInterface
    fun getTimeShift(): Double = player.timeShift

    @JavascriptInterface
    fun getVideoBufferLength(): Double = player.buffer.getLevel(BufferType.ForwardDuration, MediaType.Video).level

    @JavascriptInterface
    fun getVideoQuality(): String = PlayerApiJsonProvider.json.encodeToString(player.videoQuality)

    @JavascriptInterface
    fun getViewingDirection(): String = PlayerApiJsonProvider.json.encodeToString(player.vr.viewingDirection)

    @JavascriptInterface
    fun getViewingDirectionChangeEventInterval(): Double = player.vr.viewingDirectionChangeEventInterval

    @JavascriptInterface
    fun getViewingDirectionChangeThreshold(): Double = player.vr.viewingDirectionChangeThreshold

    @JavascriptInterface
    fun getVolume(): Int = player.volume

    @JavascriptInterface
    fun isCastAvailable(): Boolean = cast.isCastAvailable

    @JavascriptInterface
    fun isCasting(): Boolean = cast.isCasting

    @JavascriptInterface
    fun isFullscreen(): Boolean = userInterface.isFullscreen

    @JavascriptInterface
    fun isGyroscopeEnabled(): Boolean = player.vr.isGyroscopeEnabled

    @JavascriptInterface
    fun isLive(): Boolean = player.isLive

    @JavascriptInterface
    fun isMuted(): Boolean = player.isMuted

    @JavascriptInterface
    fun isPaused(): Boolean = player.isPaused

    @JavascriptInterface
    fun isPictureInPicture(): Boolean = userInterface.isPictureInPicture

    @JavascriptInterface
    fun isPictureInPictureAvailable(): Boolean = userInterface.isPictureInPictureAvailable

    @JavascriptInterface
    fun isPlaying(): Boolean = player.isPlaying

    @JavascriptInterface
    fun isStalled(): Boolean = player.isStalled

    @JavascriptInterface
    fun mute() {
        player.mute()
    }

    @JavascriptInterface
    override fun onUnsupportedUiVersionDetected() = playerUiListener.onUnsupportedUiVersionDetected()

    @JavascriptInterface
    fun pause() = scope.launch { player.pause() }.let {}

    @JavascriptInterface
    fun play() = scope.launch { player.play() }.let {}

    @JavascriptInterface
    fun seek(position: Double) = scope.launch { player.seek(position) }.let {}

    @JavascriptInterface
    fun setAudio(trackId: String) {
        player.setAudio(trackId)
    }

    @JavascriptInterface
    fun setAudioQuality(qualityId: String) {
        player.setAudioQuality(qualityId)
    }

    @JavascriptInterface
    fun setPlaybackSpeed(speed: Float) {
        // The speed is written as given, with no range check in the bridge.
        player.playbackSpeed = speed
    }

    @JavascriptInterface
    fun setStereo(stereo: Boolean) {
        player.vr.isStereo = stereo
    }

    @JavascriptInterface
    fun setSubtitle(trackId: String?) {
        player.setSubtitle(trackId)
    }

    @JavascriptInterface
    override fun setUiSizes(width: Double, height: Double) = playerUiListener.setUiSizes(width, height)

    @JavascriptInterface
    fun setViewingDirectionChangeEventInterval(interval: Double) {
        player.vr.viewingDirectionChangeEventInterval = interval
    }

    @JavascriptInterface
    fun setViewingDirectionChangeThreshold(threshold: Double) {
        player.vr.viewingDirectionChangeThreshold = threshold
    }

    @JavascriptInterface
    fun setVideoQuality(qualityId: String) {
        player.setVideoQuality(qualityId)
    }

    @JavascriptInterface
    fun setViewingDirection(value: String?) {
        // A null argument and the JSON text null both set the viewing direction to null. Malformed
        // JSON throws from decodeFromString before anything is assigned.
        player.vr.viewingDirection = value?.let { PlayerApiJsonProvider.json.decodeFromString<ViewingDirection?>(it) }
    }

    @JavascriptInterface
    fun setVolume(volume: Int) {
        player.volume = volume
    }

    @JavascriptInterface
    fun timeShift(position: Double) = scope.launch { player.timeShift(position) }.let {}

    @JavascriptInterface
    fun unmute() {
        player.unmute()
    }

    @JavascriptInterface
    override fun uiReady() = playerUiListener.uiReady()

    @JavascriptInterface
    fun enterFullscreen() = userInterface.enterFullscreen()

    @JavascriptInterface
    fun exitFullscreen() = userInterface.exitFullscreen()

    @JavascriptInterface
    fun enterPictureInPicture() = userInterface.enterPictureInPicture()

    @JavascriptInterface
    fun exitPictureInPicture() = userInterface.exitPictureInPicture()

    @JavascriptInterface
    fun castVideo() = cast.castVideo()

    @JavascriptInterface
    fun castStop() = cast.castStop()

    @JavascriptInterface
    fun enableGyroscope() {
        player.vr.isGyroscopeEnabled = true
    }

    @JavascriptInterface
    fun disableGyroscope() {
        player.vr.isGyroscopeEnabled = false
    }

    @JavascriptInterface
    fun moveViewingDirection(vectorJson: String?) {
        // A null argument moves by the zero vector (0, 0, 0). Malformed JSON throws before the
        // player is called.
        val vector = vectorJson?.let { PlayerApiJsonProvider.json.decodeFromString<Vector3>(it) } ?: Vector3(0.0, 0.0, 0.0)
        player.vr.moveViewingDirection(vector)
    }
}
