/*
 * Provides a base view for players of settings type T. It holds the state, progress, error,
 * warning, quality, ad and analytics values and tells each value's listener set when the value
 * changes. Subclasses supply play, pause, seek and currentProgress, and they move state through
 * the protected setters. Entering any active state starts a self-rescheduling poll that copies
 * currentProgress into progress every 500 ms. stop and close reset the values and cancel the poll,
 * and destroy also clears most of the listener sets.
 */
package com.valraro.tfkplayer.common

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import com.valraro.tfkplayer.common.ad.TFKAdType
import com.valraro.tfkplayer.common.quality.TFKQuality

abstract class TFKPlayer<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    companion object {
        private const val PROGRESS_INTERVAL = 500L
    }

    abstract val type: TFKType

    private var activeFlag: Boolean = false
    var active: Boolean
        get() {
            return activeProperty
        }
        private set(value) {
            activeFlag = value
        }
    protected abstract val activeProperty: Boolean
    /**
     * Notifies activeListeners only while the state is active or when switching on. For example,
     * setActive(false) in IDLE stays silent, while setActive(true) in IDLE notifies.
     */
    protected fun setActive(active: Boolean, notify: Boolean = true) {
        this.active = active
        if (notify && (state.isActive() || active)) {
            activeListeners.forEach { it.invoke(active) }
        }
    }

    val activeListeners = mutableSetOf<(Boolean) -> Unit>()

    var settings: T? = null

    var error: TFKError? = null
        /**
         * Listeners hear only non-null changes made while the state is active. A value set during
         * IDLE is stored but not announced, and clearing it to null is never announced.
         */
        protected set(value)  {
            if (field != value) {
                field = value
                if (this.state.isActive() && field != null) {
                    errorListeners.forEach { it.invoke(field!!) }
                }
            }
        }
    val errorListeners = mutableSetOf<(TFKError) -> Unit>()

    var progress : TFKProgress? = null
        protected set(value) {
            // The equality check uses TFKProgress data-class equality, so a poll that returns the
            // same position, duration and buffer notifies no one.
            if (field != value) {
                field = value
                if (this.state.isActive() && field != null) {
                    progressListeners.forEach { it.invoke(field!!) }
                }
            }
        }
    protected abstract val currentProgress : TFKProgress?
    val progressListeners = mutableSetOf<(TFKProgress) -> Unit>()

    var quality: TFKQuality? = null
        /**
         * Unlike error, progress and warning, the quality, adType and analyticsEvent setters
         * notify whatever the current state is.
         */
        protected set(value) {
            if (field != value) {
                field = value
                if (field != null) {
                    qualityListener.forEach { it.invoke(field!!) }
                }
            }
        }
    val qualityListener = mutableSetOf<(TFKQuality) -> Unit>()

    var state: TFKState = TFKState.IDLE
        protected set(value) {
            if (field != value) {
                Log.d("TFKPlayer", "State has changed $field ==> $value")
                field = value
                // Removing the pending callback before running it keeps only one poll queued.
                // Because field already holds the new state, progress listeners hear before state
                // listeners. Moving to an inactive state here does not cancel the poll.
                if (value.isActive()) {
                    removeCallbacks(progressRunnable)
                    progressRunnable.run()
                }
                stateListeners.forEach { it.invoke(value) }
            }
        }
    val stateListeners = mutableSetOf<(TFKState) -> Unit>()

    var warning : TFKWarning? = null
        protected set(value) {
            if (field != value) {
                field = value
                if (this.state.isActive() && field != null) {
                    warningListeners.forEach { it.invoke(field!!) }
                }
            }
        }
    val warningListeners = mutableSetOf<(TFKWarning) -> Unit>()

    var adType: TFKAdType? = null
        protected set(value) {
            if (field != value) {
                field = value
                if (field != null) {
                    adTypeListeners.forEach { it.invoke(field!!) }
                }
            }
        }
    var adInfo: TFKAdInfo? = null
    val adTypeListeners = mutableSetOf<(TFKAdType) -> Unit>()

    var analyticsEvent: TFKAnalyticsEvent? = null
        protected set(value) {
            if (field != value) {
                field = value
                if (field != null) {
                    analyticsListeners.forEach { it.invoke(field!!) }
                }
            }
        }
    val analyticsListeners = mutableSetOf<(TFKAnalyticsEvent) -> Unit>()

    var remoteDisconnected: Boolean = false

    open fun stop() {
        // Setting IDLE first means the values cleared below reach no listener, and the poll stops
        // only at removeCallbacks.
        state = TFKState.IDLE
        active = false
        error = null
        progress = null
        warning = null
        removeCallbacks(progressRunnable)
    }

    open fun close() {
        // Matches stop but ends in CLOSE, which isStopped does not treat as stopped.
        state = TFKState.CLOSE
        active = false
        error = null
        progress = null
        warning = null
        removeCallbacks(progressRunnable)
    }

    open fun destroy() {
        // State listeners are told about DESTROY before their set is cleared.
        state = TFKState.DESTROY
        activeListeners.clear()
        errorListeners.clear()
        progressListeners.clear()
        warningListeners.clear()
        stateListeners.clear()
        removeCallbacks(progressRunnable)
    }

    abstract fun play(position: Long? = null)
    abstract fun pause()
    abstract fun seek(position: Long)

    // Polls the current progress and reschedules itself
    private val progressRunnable = object : Runnable {
        override fun run() {
            // A null currentProgress leaves the last progress in place while polling continues.
            currentProgress?.let { progress = it }
            postDelayed(this, PROGRESS_INTERVAL)
        }
    }
}
