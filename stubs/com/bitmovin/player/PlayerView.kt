package com.bitmovin.player

import android.content.Context
import android.widget.FrameLayout
import com.bitmovin.player.api.Player

/** Stand-in for the Bitmovin player API (not served): the view that shows a player (draws nothing). */
open class PlayerView(context: Context, var player: Player?) : FrameLayout(context) {
    fun onStart() = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onStop() = Unit

    fun onDestroy() {
        player?.destroy()
    }
}
