/*
 * Reads a window's manifest as an HLS manifest, giving null for other types.
 */
@file:JvmName("WindowExtensionsKt")

package com.bitmovin.player.engine

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest

internal fun Timeline.Window.getHlsManifest(): HlsManifest? {
    return manifest as? HlsManifest
}
