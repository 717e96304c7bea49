// Stand-in for an internal of the player SDK (not in the tree): the subtitle track that stands for "subtitles off".
package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

@JvmField
val OffSubtitleTrack: SubtitleTrack = SubtitleTrack(id = "off", label = "off")
