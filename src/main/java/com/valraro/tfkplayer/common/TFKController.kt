/*
 * Abstract FrameLayout base for player views that exposes the attached player and makes subclasses
 * supply listener registration, play, pause, stop and destroy. @JvmOverloads generates the Java
 * constructor overloads that Android view inflation calls.
 */
package com.valraro.tfkplayer.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class TFKController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    /**
     * Anyone can read this, but only subclasses can assign it; it is null until a subclass sets
     * it.
     */
    var player: TFKPlayer<*>? = null
        protected set

    /**
     * Every callback receives the emitting player along with the payload.
     */
    abstract fun addStateListener(callback: (player: TFKPlayer<*>, state: TFKState) -> Unit)
    abstract fun addProgressListener(callback: (player: TFKPlayer<*>, progress: TFKProgress) -> Unit)
    abstract fun addWarningListener(callback: (player: TFKPlayer<*>, warning: TFKWarning) -> Unit)
    abstract fun addErrorListener(callback: (player: TFKPlayer<*>, error: TFKError) -> Unit)
    abstract fun addAnalyticsEventListener(callback: (player: TFKPlayer<*>, event: TFKAnalyticsEvent) -> Unit)
    abstract fun addActiveListener(callback: (player: TFKPlayer<*>, locked: Boolean) -> Unit)

    abstract fun play()
    abstract fun pause()
    abstract fun stop()

    abstract fun destroy()
}
