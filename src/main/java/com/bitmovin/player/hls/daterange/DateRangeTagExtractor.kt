/*
 * Picks the raw date-range tag lines out of a media playlist's tags, keeping their order, so they
 * can be parsed later.
 */
package com.bitmovin.player.hls.daterange

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

internal object DateRangeTagExtractor {
    private fun HlsMediaPlaylist.filterDateRangeTags(): List<String> {
        return tags.filter { it.startsWith("#EXT-X-DATERANGE") }
    }

    fun extractDateRangeTags(playlist: HlsMediaPlaylist): List<String> = playlist.filterDateRangeTags()
}
