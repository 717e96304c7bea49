/*
 * Abstract view that holds at most one BasePlayer, which only subclasses can assign; the observe
 * methods let outside code follow that player's active, error, state and warning changes, and each
 * callback also receives the player.
 */
package com.valraro.tfkplayer.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class PlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var player: BasePlayer<*>? = null
        protected set

    abstract fun observeActive(callback: (BasePlayer<*>, Boolean) -> Unit)
    abstract fun observeError(callback: (BasePlayer<*>, PlayerException) -> Unit)
    abstract fun observeState(callback: (BasePlayer<*>, PlayerState) -> Unit)
    abstract fun observeWarning(callback: (BasePlayer<*>, PlayerWarning) -> Unit)
}
