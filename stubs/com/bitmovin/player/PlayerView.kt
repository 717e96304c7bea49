// Stand-in for the player SDK's public API (not served): the view that shows a player and forwards the lifecycle to it.
package com.bitmovin.player

import android.content.Context
import android.widget.FrameLayout
import com.bitmovin.player.api.Player

open class PlayerView(context: Context, var player: Player?) : FrameLayout(context) {
    fun onStart() { player?.onStart() }
    fun onResume() { player?.onResume() }
    fun onPause() { player?.onPause() }
    fun onStop() { player?.onStop() }
    fun onDestroy() { player?.destroy() }
}
