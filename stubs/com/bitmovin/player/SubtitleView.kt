// Stand-in for the player SDK's public API (not served): the view that draws a player's subtitles.
package com.bitmovin.player

import android.content.Context
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.google.android.exoplayer2.ui.CaptionStyleCompat

open class SubtitleView(context: Context) : FrameLayout(context) {
    var player: Player? = null
    var style: CaptionStyleCompat? = null
    var applyEmbeddedStyles: Boolean = true
}
