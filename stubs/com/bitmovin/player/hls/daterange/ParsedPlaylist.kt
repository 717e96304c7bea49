// Stand-in for an internal of the player SDK (not in the tree): the outcome of reading the date ranges of one playlist.
package com.bitmovin.player.hls.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal sealed class ParsedPlaylist {
    class Success(val metadata: List<DateRangeMetadata>) : ParsedPlaylist()
    class Error(val reason: String) : ParsedPlaylist()
}
