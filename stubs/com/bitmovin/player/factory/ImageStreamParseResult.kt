// Stand-in for an internal of the player SDK (not in the tree): the outcome of reading one EXT-X-IMAGE-STREAM-INF
// tag, the stream's info or the warning to report.
package com.bitmovin.player.factory

import com.bitmovin.player.api.event.SourceEvent

internal sealed class ImageStreamParseResult {
    class Success(val info: ImageStreamInfo) : ImageStreamParseResult()
    class Failure(val message: SourceEvent.Warning) : ImageStreamParseResult()
}
