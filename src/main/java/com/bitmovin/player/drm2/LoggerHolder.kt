/*
 * Gives the DRM classes one shared SLF4J logger, named after DrmErrorListener and created on first
 * use.
 */
package com.bitmovin.player.drm2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LoggerHolder {
    private val lazyLogger: Logger by lazy { LoggerFactory.getLogger(DrmErrorListener::class.java) }

    fun getLogger(): Logger {
        return loadLogger()
    }

    private fun loadLogger(): Logger {
        return lazyLogger
    }
}
