// Stand-in for the player SDK's public API (not served): app hooks that relabel tracks and qualities.
package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

data class LabelingConfig(
    var audioLabeler: AudioLabeler? = null,
    var subtitleLabeler: SubtitleLabeler? = null,
    var videoQualityLabeler: VideoQualityLabeler? = null,
    var audioQualityLabeler: AudioQualityLabeler? = null,
) {
    fun interface AudioLabeler { fun getAudioLabel(track: AudioTrack): String? }
    fun interface SubtitleLabeler { fun getSubtitleLabel(track: SubtitleTrack): String? }
    fun interface VideoQualityLabeler { fun getVideoQualityLabel(quality: VideoQuality): String? }
    fun interface AudioQualityLabeler { fun getAudioQualityLabel(quality: AudioQuality): String? }
}
