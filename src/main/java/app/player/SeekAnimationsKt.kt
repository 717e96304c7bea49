/*
 * Flash animations for seek feedback. An icon rotates and fades out over 300 ms, and a label
 * slides sideways and fades. Each end listener then starts a second animation that brings the view
 * back to its resting state.
 */
package app.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

fun ImageView.showIconFlash(rotation: Float) = flashIconRotated(rotation)

fun TextView.showTextFlash(distance: Float) = flashTextSlide(distance)

private fun ImageView.flashIconRotated(rotation: Float) {
    visibility = View.VISIBLE
    alpha = 1f
    clearAnimation()
    animate()
            .rotation(rotation)
            .alpha(0f)
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // The return leg fades the icon back in and undoes the rotation in 150 ms.
                    // Clearing the listener keeps this end callback from firing again and looping.
                    animate().alpha(1f)
                            .rotation(0f)
                            .setListener(null)
                            .setDuration(150L)
                            .start()
                }
            })
}


private fun TextView.flashTextSlide(distance: Float) {
    visibility = View.VISIBLE
    alpha = 1f
    clearAnimation()
    animate()
            .translationXBy(distance)
            .alpha(0f)
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The label is emptied before it slides back by -distance, so it returns to
                    // its start position blank. The view's shared animator keeps the earlier
                    // duration setting.
                    text = null
                    animate().alpha(1f)
                            .translationXBy(-distance)
                            .setListener(null)
                            .start()
                }
            })
}
