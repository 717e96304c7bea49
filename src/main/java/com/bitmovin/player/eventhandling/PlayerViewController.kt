/*
 * Shows a view when a source loads and hides it on each time update, and may also hide it on the
 * first rendered frame depending on the style config. setPlayer moves the three listeners from the
 * current player to a new one, so only the most recent player drives the view. The constructor
 * shows the view first, then attaches to the given player.
 */
package com.bitmovin.player.eventhandling

import android.view.View
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

internal class PlayerViewController(private var player: Player?, private val view: View?) {

    init {
        view?.show()
        setPlayer(player)
    }

    /**
     * The old player is detached before the new one is attached and stored; passing null only
     * detaches.
     */
    fun setPlayer(player: Player?) {
        this.player?.removeListeners()
        player?.addListeners()
        this.player = player
    }

    private fun Player.addListeners() {
        on(SourceEvent.Load::class, ::onSourceLoad)
        on(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    private fun Player.removeListeners() {
        // Removal uses the same bound member references that addListeners registered.
        off(::onSourceLoad)
        off(::onRenderFirstFrame)
        off(::onTimeChanged)
    }

    private fun onSourceLoad(load: SourceEvent.Load): Unit? = view?.show()

    // The view is only hidden on the first frame when the style config does not ask to hide that frame.
    private fun onRenderFirstFrame(frame: PlayerEvent.RenderFirstFrame) {
        // A null player, config, style config or flag also returns early, so hiding happens only
        // when the flag is explicitly false.
        if (player?.config?.styleConfig?.isHideFirstFrame != false) return

        view?.hide()
    }

    private fun onTimeChanged(changed: PlayerEvent.TimeChanged): Unit? = view?.hide()
}
