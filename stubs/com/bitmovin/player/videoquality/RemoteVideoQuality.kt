// Stand-in for an internal of the player SDK (not in the tree): the video quality reported while a cast
// receiver plays and picks the quality itself.
package com.bitmovin.player.videoquality

import com.bitmovin.player.api.media.video.quality.VideoQuality

internal val REMOTE_SELECTED_VIDEO_QUALITY = VideoQuality("remote", "remote", -1, null, -1.0F, -1, -1)
