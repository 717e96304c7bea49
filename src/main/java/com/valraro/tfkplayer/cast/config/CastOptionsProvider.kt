package com.valraro.tfkplayer.cast.config

import android.content.Context
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import ih.c_2
import ih.h_2
import ih.u_2
import java.util.concurrent.TimeUnit

abstract class CastOptionsProvider : h_2 {
    companion object

    protected abstract fun getTargetActivityName(): String

    protected abstract fun getReceiverApplicationId(): String

    /**
     * The order of this list fixes the indices used by getCompactViewActionIndices.
     */
    protected fun createControlActions(): List<String> = arrayListOf(
        "com.google.android.gms.cast.framework.action.REWIND",
        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
        "com.google.android.gms.cast.framework.action.FORWARD",
        "com.google.android.gms.cast.framework.action.STOP_CASTING",
    )

    /**
     * These index createControlActions: 1 is TOGGLE_PLAYBACK and 3 is STOP_CASTING. Reordering the
     * action list requires updating them.
     */
    protected fun getCompactViewActionIndices(): IntArray = intArrayOf(1, 3)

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

    protected fun createCastOptions(): c_2 =
        c_2.a_2()
            .d(getReceiverApplicationId())
            .b(createMediaOptions())
            .a()

    override fun getCastOptions(context: Context): c_2 = createCastOptions()

    /**
     * No extra session providers. Each call returns a new empty list.
     */
    override fun getAdditionalSessionProviders(context: Context): List<u_2> =
        ArrayList()
}
