/*
 * Joins video, audio and text options into one list, in that order, for callers that treat all
 * entries alike.
 */
package com.bitmovin.player.offline2

import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntry

internal fun OfflineContentOptions.getAllOptions(): List<OfflineOptionEntry> {
    return videoOptions + audioOptions + textOptions
}
