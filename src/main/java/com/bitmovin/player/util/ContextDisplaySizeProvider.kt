/*
 * Reports the display mode size from ExoPlayer's Util, read from the context on the first request
 * and cached for every later call.
 */
package com.bitmovin.player.util

import android.content.Context
import com.google.android.exoplayer2.util.Util

internal class ContextDisplaySizeProvider(private val context: Context) : ResolutionProvider {
    private val displaySize: Resolution by lazy {
        ResolutionMapper.toResolution(com.google.android.exoplayer2.util.Util.getCurrentDisplayModeSize(context))
    }

    override fun getResolution(): Resolution = displaySize
}
