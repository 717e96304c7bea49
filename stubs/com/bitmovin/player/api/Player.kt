// Stand-in for the player SDK's public API (not served): the player the app creates, loads and controls.
package com.bitmovin.player.api

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistApi
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi

interface Player : EventEmitter<Event> {
    val config: PlayerConfig
    val source: Source?
    val playlist: PlaylistApi
    val buffer: BufferApi
    val lowLatency: LowLatencyApi
    val vr: VrApi
    val isPlaying: Boolean
    val isPaused: Boolean
    val isStalled: Boolean
    val isLive: Boolean
    val isAd: Boolean
    val isMuted: Boolean
    val isCastAvailable: Boolean
    val isCasting: Boolean
    val currentTime: Double
    val duration: Double
    val timeShift: Double
    val maxTimeShift: Double
    val playbackTimeOffsetToAbsoluteTime: Double
    val playbackTimeOffsetToRelativeTime: Double
    var volume: Int
    var playbackSpeed: Float
    val droppedVideoFrames: Int
    val currentVideoFrameRate: Float
    val availableSubtitles: List<SubtitleTrack>
    val subtitle: SubtitleTrack?
    val availableAudio: List<AudioTrack>
    val audio: AudioTrack?
    val availableAudioQualities: List<AudioQuality>
    val audioQuality: AudioQuality?
    val playbackAudioData: AudioQuality?
    val availableVideoQualities: List<VideoQuality>
    val videoQuality: VideoQuality?
    val playbackVideoData: VideoQuality?

    fun load(sourceConfig: SourceConfig)
    fun load(source: Source)
    fun load(playlistConfig: PlaylistConfig)
    fun unload()
    fun preload()
    fun play()
    fun pause()
    fun seek(to: Double)
    fun timeShift(offset: Double)
    fun mute()
    fun unmute()
    fun destroy()
    fun setSubtitle(trackId: String?)
    fun removeSubtitle(trackId: String)
    fun setAudio(trackId: String)
    fun setAudioQuality(qualityId: String)
    fun setVideoQuality(qualityId: String)
    fun setMaxSelectableVideoBitrate(bitrate: Int)
    fun getThumbnail(time: Double): Thumbnail?
    fun castVideo()
    fun castStop()
    fun scheduleAd(adItem: AdItem)
    fun skipAd()
    fun setAdViewGroup(group: ViewGroup?)
    fun setSurface(surface: Surface?)
    fun setSurface(holder: SurfaceHolder?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()

    /**
     * In this stub create always gives a LocalPlayer, which draws no video and runs its own
     * playback clock, whereas the SDK's create gives a player that decodes and renders the stream.
     */
    companion object {
        /** Creates a player with the given configuration. */
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, playerConfig: PlayerConfig = PlayerConfig()): Player =
            LocalPlayer(context, playerConfig)
    }
}
