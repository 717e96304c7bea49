package com.bitmovin.player

import android.content.Context
import android.view.View
import com.bitmovin.player.api.Player
import com.google.android.exoplayer2.ui.CaptionStyleCompat

/** Stand-in for the Bitmovin player API (not served): the view that shows the player's subtitles (draws nothing). */
open class SubtitleView(context: Context) : View(context) {
    var player: Player? = null
    var style: CaptionStyleCompat? = null
    var applyEmbeddedStyles: Boolean = true
}
