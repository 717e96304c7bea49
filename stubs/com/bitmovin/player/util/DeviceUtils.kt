// Stand-in for an internal of the player SDK (not in the tree): the device facts its components ask for.
package com.bitmovin.player.util

import android.content.Context
import android.os.Build
import com.google.android.exoplayer2.util.Util

object DeviceUtils {
    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    // The player's user agent: the app's name and version, the Android version and the ExoPlayer library version.
    @JvmStatic
    fun getUserAgent(context: Context): String = Util.getUserAgent(context, context.applicationInfo.loadLabel(context.packageManager).toString())
}
