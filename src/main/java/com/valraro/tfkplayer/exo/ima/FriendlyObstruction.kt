package com.valraro.tfkplayer.exo.ima

import android.view.View

/** A view over the player that the ad SDK may ignore when it measures ad visibility, and why it is there. */
class FriendlyObstruction(val view: View, val purpose: Purpose, val reason: String? = null) {
    enum class Purpose { CONTROLS, CLOSE_AD, OTHER, NOT_VISIBLE }
}
