// Stand-in for the player SDK's public API (not served): the app's hook on the video quality the player is about to pick.
package com.bitmovin.player.api.media.video.quality

fun interface VideoAdaptation {
    // Returns the id of the quality to play instead of the suggested one.
    fun onVideoAdaptation(data: VideoAdaptationData): String
}

data class VideoAdaptationData(val suggested: String)
