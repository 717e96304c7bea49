/*
 * Wraps the given file in a new OfflineLicenseSession and returns it.
 */
package com.bitmovin.player.cache

import java.io.File

internal fun createCache(file: File) = OfflineLicenseSession(file)
