// Stand-in for an internal of the player SDK (not in the tree): the outcome of parsing one EXT-X-DATERANGE tag.
package com.bitmovin.player.hls.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal sealed class PlaylistLoader {
    class Success(val metadata: DateRangeMetadata) : PlaylistLoader()
    class Error(val reason: String) : PlaylistLoader()
}
