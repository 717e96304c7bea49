/*
 * Reads device and app details from Android's Build fields and the app's resources, and checks the
 * classpath for React Native classes.
 */
package com.bitmovin.player.util

import android.content.Context
import android.os.Build
import com.bitmovin.player.R
import com.google.android.exoplayer2.util.Util

internal fun getUserAgent(context: Context): String {
    // ExoPlayer's Util.getUserAgent combines this name with the app and Android versions.
    val appName = context.getString(R.string.app_name)
    return com.google.android.exoplayer2.util.Util.getUserAgent(context, appName)
}

internal fun isReactNativePlayerPresent(): Boolean {
    // Loading the class by name only tests whether it is on the classpath; when it is missing, the
    // result is false instead of an exception.
    return try {
        Class.forName("com.bitmovin.player.reactnative.RNPlayerView")
        true
    } catch (ignore: ClassNotFoundException) {
        false
    }
}

internal fun isReactPresent(): Boolean {
    return try {
        Class.forName("com.facebook.react.ReactRootView")
        true
    } catch (ignore: ClassNotFoundException) {
        false
    }
}

internal val sdkVersion: Int
    get() = Build.VERSION.SDK_INT

internal val deviceName: String?
    get() = Build.DEVICE

internal val deviceModel: String?
    get() = Build.MODEL

internal val osVersion: String
    get() = Build.VERSION.RELEASE
