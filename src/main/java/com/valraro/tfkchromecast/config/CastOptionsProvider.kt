/*
 * Supplies the Cast framework with its startup options. getCastOptions combines the receiver id
 * with media options, and those media options wrap notification options built from the button
 * list, compact indices, skip step and target activity. Every property getter builds a new object
 * on each read. Subclasses provide only the receiver id and the target activity class name.
 */
package com.valraro.tfkchromecast.config

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

import java.util.concurrent.TimeUnit

/**
 * Container of the Google Play Services Cast framework metadata regarding the initialization of the context.
 */
abstract class  CastOptionsProvider : OptionsProvider {

    companion object{
        /**
         * Positions in buttonActions: 1 is toggle playback and 3 is stop casting, so reordering
         * that list changes which buttons these select.
         */
        protected const val ACTION_INDEX_STOP_CASTING = 3
        protected const val ACTION_INDEX_PLAY_PAUSE =1
        /**
         * In seconds; the notification receives 30 × 1000 = 30000 ms as its skip step.
         */
        protected const val DEFAULT_SKIP_TIME = 30L
    }

    /**
     * No extra session providers are registered, so only the default Cast session is available.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider> {
        return mutableListOf()
    }

    /**
     * The context is not used; the options depend only on subclass values.
     */
    override fun getCastOptions(context: Context): CastOptions
        = getCastOptions()

    protected fun getCastOptions(): CastOptions  =
        CastOptions.Builder().apply {
            setReceiverApplicationId(receiverId)
            setCastMediaOptions(castMediaOptions)
        }.build()

    protected val castMediaOptions: CastMediaOptions
        get() =
         CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions).build()

    protected val notificationOptions: NotificationOptions
        get() = NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonIndicies)
                .setSkipStepMs(TimeUnit.SECONDS.toMillis(DEFAULT_SKIP_TIME))
                .setTargetActivityClassName(targetActivityClassName)
                .build()

    /**
     * Method that takes care of creating the list with the actions to be used in the remote controls.
     */
    protected val buttonActions: List<String>
        get() = mutableListOf(MediaIntentReceiver.ACTION_REWIND,
                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_FORWARD,
                MediaIntentReceiver.ACTION_STOP_CASTING)


    protected val compatButtonIndicies: IntArray
        get() = intArrayOf(ACTION_INDEX_PLAY_PAUSE, ACTION_INDEX_STOP_CASTING)

    protected abstract val targetActivityClassName: String
    protected abstract val receiverId: String
}
