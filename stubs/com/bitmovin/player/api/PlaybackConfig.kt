// Stand-in for the player SDK's public API (not served): how a player starts and plays.
package com.bitmovin.player.api

data class PlaybackConfig(
    var isAutoplayEnabled: Boolean = false,
    var isMuted: Boolean = false,
    var isTimeShiftEnabled: Boolean = true,
    var isTunneledPlaybackEnabled: Boolean = false,
    var videoCodecPriority: List<String> = emptyList(),
    var audioCodecPriority: List<String> = emptyList(),
    var audioFilter: com.bitmovin.player.api.media.MediaFilter = com.bitmovin.player.api.media.MediaFilter.Loose,
    var videoFilter: com.bitmovin.player.api.media.MediaFilter = com.bitmovin.player.api.media.MediaFilter.Loose,
)
