package com.bitmovin.player.drm2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LoggerHolder {
    /**
     * Created on first use and tagged with the DrmErrorListener class.
     */
    private val lazyLogger: b_2 by lazy { c_2.i(DrmErrorListener::class.java) }

    fun getLogger(): b_2 {
        return loadLogger()
    }

    private fun loadLogger(): b_2 {
        return lazyLogger
    }
}
