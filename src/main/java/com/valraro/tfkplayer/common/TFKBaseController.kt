package com.valraro.tfkplayer.common

import android.content.Context
import android.util.AttributeSet

open class TFKBaseController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerController(context, attrs, defStyleAttr) {
    protected val players = mutableListOf<BasePlayer<*>>()

    var transferPosition = true

    /**
     * Players are reset so they can be used again, and the current reference is dropped.
     * releaseAllPlayers destroys them instead.
     */
    open fun releasePlayers() {
        for (player in players) {
            player.reset()
        }
        this.player = null
    }

    open fun releaseAllPlayers() {
        for (player in players) {
            player.destroy()
        }
    }

    /**
     * Picks the first player in the list whose active flag is set.
     */
    open fun selectActivePlayer() {
        // Select active player
        val selectedPlayer = players.find { it.active }

        // Check if we have a new active player and if changed transfer progress to the new player
        if (selectedPlayer != this.player) {
            // Check first whether the current player is a remote control player that got disconnected
            if (player?.remoteDisconnected == true) {
                // We have a disconnected remote control player, release it
                player?.close()
                this.player = null
                selectedPlayer?.play(-1L)
                this.player = selectedPlayer
            } else {
                // Either no player or no remote control, continue with normal fallback copy logic
                val progress = player?.progress
                // -1 means no position is handed over. It is used when transfer is off or the old
                // player has no progress.
                val playerTime = if (transferPosition && progress != null) {
                    // Take over the position of the current player
                    progress.position
                } else {
                    -1L
                }

                // Transfer player position
                player?.pause()
                // The current player is null while the new one starts, and it is assigned only
                // after playFrom returns.
                this.player = null
                selectedPlayer?.play(playerTime)
                this.player = selectedPlayer
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Iterate over child views
        for (i in childCount downTo 0) {
            val view = getChildAt(i)

            // Check if we have a player child view
            if (view is BasePlayer<*>) {
                // Set onActive callback on child views to check for switching the active player
                view.activeListeners += {
                    selectActivePlayer()
                }
                // An error on any player also triggers reselection.
                view.errorListeners += {
                    selectActivePlayer()
                }

                // Add the player to the list of players
                players += view
            }
        }
    }

    open fun playOrSelectPlayer() {
        val currentPlayer = this.player
        if (currentPlayer != null) {
            // Call play if we have a current player
            currentPlayer.play()
        } else {
            // ...select an appropriate player if we don't have a current one
            this.selectActivePlayer()
        }
    }

    fun setPlayerEnabled(isEnabled: Boolean) {
        this.player?.setMuted(!isEnabled)
    }

    /**
     * Only players collected in onFinishInflate get the listener. Listeners are appended and never
     * removed.
     */
    override fun observeActive(listener: (player: BasePlayer<*>, active: Boolean) -> Unit) {
        players.forEach { player ->
            player.activeListeners += { active: Boolean ->
                listener(player, active)
            }
        }
    }

    override fun observeError(listener: (player: BasePlayer<*>, error: PlayerException) -> Unit) {
        players.forEach { player ->
            player.errorListeners += { error: PlayerException ->
                listener(player, error)
            }
        }
    }

    override fun observeState(listener: (player: BasePlayer<*>, state: PlayerState) -> Unit) {
        players.forEach { player ->
            player.stateListeners += { state: PlayerState ->
                listener(player, state)
            }
        }
    }

    override fun observeWarning(listener: (player: BasePlayer<*>, warning: PlayerWarning) -> Unit) {
        players.forEach { player ->
            player.warningListeners += { warning: PlayerWarning ->
                listener(player, warning)
            }
        }
    }

    open fun addAnalyticsListener(listener: (player: BasePlayer<*>, event: AnalyticsEvent) -> Unit) {
        players.forEach { player ->
            player.analyticsListeners += { event: AnalyticsEvent ->
                listener(player, event)
            }
        }
    }

    open fun addProgressListener(listener: (player: BasePlayer<*>, progress: PlaybackProgress) -> Unit) {
        players.forEach { player ->
            player.progressListeners += { progress: PlaybackProgress ->
                listener(player, progress)
            }
        }
    }
}
