/*
 * Builds the Google Cast framework options for the app. Subclasses supply the receiver application
 * id and the activity class that the media notification opens, and the base class assembles the
 * notification, media and cast options from them. Each getCastOptions call builds a fresh chain,
 * createCastOptions → createMediaOptions → createNotificationOptions → createControlActions, and
 * no extra session providers are registered.
 */
package com.valraro.tfkplayer.cast.config

import android.content.Context
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import java.util.concurrent.TimeUnit

abstract class CastOptionsProvider : OptionsProvider {
    companion object

    protected abstract fun getTargetActivityName(): String

    protected abstract fun getReceiverApplicationId(): String

    protected fun createControlActions(): List<String> = arrayListOf(
        "com.google.android.gms.cast.framework.action.REWIND",
        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
        "com.google.android.gms.cast.framework.action.FORWARD",
        "com.google.android.gms.cast.framework.action.STOP_CASTING",
    )

    /**
     * Indices into createControlActions: 1 and 3 pick TOGGLE_PLAYBACK and STOP_CASTING for the
     * compact notification view.
     */
    protected fun getCompactViewActionIndices(): IntArray = intArrayOf(1, 3)

    /**
     * The 30-second skip step becomes 30000 ms for the rewind and forward actions.
     */
    protected fun createNotificationOptions(): NotificationOptions =
        NotificationOptions.Builder()
            .setActions(createControlActions(), getCompactViewActionIndices())
            .setSkipStepMs(TimeUnit.SECONDS.toMillis(30))
            .setTargetActivityClassName(getTargetActivityName())
            .build()

    protected fun createMediaOptions(): CastMediaOptions =
        CastMediaOptions.Builder()
            .setNotificationOptions(createNotificationOptions())
            .build()

    protected fun createCastOptions(): CastOptions =
        CastOptions.Builder()
            .setReceiverApplicationId(getReceiverApplicationId())
            .setCastMediaOptions(createMediaOptions())
            .build()

    override fun getCastOptions(context: Context): CastOptions = createCastOptions()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> =
        ArrayList()
}
