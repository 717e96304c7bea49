/*
 * Turns a pair of lambdas into an animation listener, calling the first on animation start and the
 * second on animation end, with repeat events ignored.
 */
package nl.elletec.rtlnl.main

import android.view.animation.Animation

class StartEndAnimationListenerAlt(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        onStart()
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // NOOP
    }
}
