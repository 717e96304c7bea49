// Stand-in for an internal of the player SDK (not in the tree): the "off" entry the player lists first among the
// subtitle tracks; choosing it shows no subtitles.
package com.bitmovin.player.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

val NONE_SUBTITLE_TRACK = SubtitleTrack(label = "off", id = "bitmovin-off")
