/*
 * Abstract player view whose subclasses publish their state by assigning the protected-set
 * properties; each setter ignores a value equal to the current one and passes new values to its
 * listener set. State, error, progress and warning listeners stay silent while state.isActive is
 * false. Entering an active state starts polling getCurrentProgress every REFRESH_TIME_MILLIS
 * until close, reset or destroy cancels it.
 */
package com.valraro.tfkplayer.common

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import ads.AdInfo
import ads.AdType
import quality.Quality

abstract class BasePlayer<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val type: PlayerType

    companion object {
        const val TAG = "TFKPlayer"
        const val REFRESH_TIME_MILLIS = 500L
    }

    abstract fun play(position: Long? = null)

    abstract fun pause()

    abstract fun seekTo(position: Long)

    abstract fun setMuted(muted: Boolean)

    /**
     * Ends in CLOSE, where reset ends in IDLE; nulling error, progress and warning notifies no
     * one.
     */
    open fun close() {
        state = PlayerState.CLOSE
        active = false
        error = null
        progress = null
        warning = null
        removeCallbacks(progressUpdater)
    }

    /**
     * Clears five listener sets but keeps the ad type, quality and analytics sets.
     */
    open fun destroy() {
        state = PlayerState.DESTROY
        activeListeners.clear()
        errorListeners.clear()
        progressListeners.clear()
        warningListeners.clear()
        stateListeners.clear()
        removeCallbacks(progressUpdater)
    }

    open fun reset() {
        state = PlayerState.IDLE
        active = false
        error = null
        progress = null
        warning = null
        removeCallbacks(progressUpdater)
    }

    protected fun notifyActiveChanged(newActive: Boolean, notify: Boolean = true) {
        active = newActive
        // Listeners hear the change only if the state is active or the new value is true; notify =
        // false always skips them.
        if (notify && (state.isActive || newActive)) {
            activeListeners.forEach { it.invoke(newActive) }
        }
    }

    protected abstract val activeProperty: Boolean

    protected abstract fun getCurrentProgress(): PlaybackProgress?


    var state: PlayerState = PlayerState.IDLE
        protected set(value) {
            if (field != value) {
                Log.d(TAG, "State has changed $field ==> $value")
                field = value
                // Restarting the poller on each switch into an active state reports progress at
                // once and leaves only one pending callback.
                if (value.isActive) {
                    // NOTA: Esto lo hacemos por si queda algún callback ejecutándose
                    removeCallbacks(progressUpdater)
                    progressUpdater.run()
                }
                stateListeners.forEach {
                    // Listeners always run on the main thread; from any other thread each call is
                    // posted to a main-looper Handler and runs after this setter returns.
                    if (Thread.currentThread() != android.os.Looper.getMainLooper().thread) {
                        android.os.Handler(android.os.Looper.getMainLooper()).post {
                            it.invoke(value)
                        }
                    } else {
                        it.invoke(value)
                    }
                }
            }
        }

    /**
     * Reads return the subclass's activeProperty, not the value that close, reset or
     * notifyActiveChanged assign.
     */
    var active = false
        get() = activeProperty
        private set

    var error: PlayerException? = null
        protected set(value) {
            if (field != value) {
                field = value
                // Errors set while inactive are stored but not reported.
                if (state.isActive && value != null) {
                    errorListeners.forEach { it(value) }
                }
            }
        }

    var progress: PlaybackProgress? = null
        protected set(value) {
            // PlaybackProgress is a data class, so a poll with unchanged position, duration and
            // buffer notifies no one.
            if (field != value) {
                field = value
                if (state.isActive && value != null) {
                    progressListeners.forEach { it.invoke(value) }
                }
            }
        }

    var warning: PlayerWarning? = null
        protected set(value) {
            if (field != value) {
                field = value
                if (state.isActive && value != null) {
                    warningListeners.forEach { it.invoke(value) }
                }
            }
        }

    private val progressUpdater = object : Runnable {
        override fun run() {
            getCurrentProgress()?.let {
                progress = it
            }
            // A null progress keeps the last value but still reschedules, so polling continues
            // until removeCallbacks.
            postDelayed(this, REFRESH_TIME_MILLIS)
        }
    }

    val activeListeners = mutableSetOf<(Boolean) -> Unit>()
    val errorListeners = mutableSetOf<(PlayerException) -> Unit>()
    val progressListeners = mutableSetOf<(PlaybackProgress) -> Unit>()
    val stateListeners = mutableSetOf<(PlayerState) -> Unit>()
    val warningListeners = mutableSetOf<(PlayerWarning) -> Unit>()
    val adTypeListeners = mutableSetOf<(AdType) -> Unit>()
    val qualityListener = mutableSetOf<(Quality) -> Unit>()
    val analyticsListeners = mutableSetOf<(AnalyticsEvent) -> Unit>()


    var adInfo : AdInfo? = null

    var adType: AdType? = null
        protected set(value) {
            if (field != value) {
                field = value
                // Ad type, quality and analytics changes are reported in any state.
                if (value != null) {
                    adTypeListeners.forEach { it.invoke(value) }
                }
            }
        }

    var quality: Quality? = null
        protected set(value) {
            if (field != value) {
                field = value
                if (value != null) {
                    qualityListener.forEach { it.invoke(value) }
                }
            }
        }

    var analyticsEvent: AnalyticsEvent? = null
        protected set(value) {
            // The object cases of AnalyticsEvent are singletons, so emitting Buffering twice in a
            // row reports it once.
            if (field != value) {
                field = value
                if (value != null) {
                    analyticsListeners.forEach { it.invoke(value) }
                }
            }
        }


    var settings: T? = null

    var remoteDisconnected = false
}
