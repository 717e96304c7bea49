package com.bitmovin.player.eventhandling

import android.view.View

private fun View.setInvisible() {
    if (visibility == View.INVISIBLE) return

    // Posted, so the change runs on the view's UI thread whichever thread calls this.
    post {
        visibility = View.INVISIBLE
    }
}

private fun View.setVisible() {
    if (visibility == View.VISIBLE) return

    post {
        visibility = View.VISIBLE
    }
}

internal fun View.hide() {
    setInvisible()
}

internal fun View.show() {
    setVisible()
}
