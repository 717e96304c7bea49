/*
 * Changes a view's visibility by posting the change to the view's queue, and skips the write when
 * the view already has the target state.
 */
package com.bitmovin.player.eventhandling

import android.view.View

private fun View.setInvisible() {
    post {
        if (visibility == View.INVISIBLE) return@post
        visibility = View.INVISIBLE
    }
}

private fun View.setVisible() {
    post {
        if (visibility == View.VISIBLE) return@post
        visibility = View.VISIBLE
    }
}

internal fun View.hide() {
    setInvisible()
}

internal fun View.show() {
    setVisible()
}
