// Stand-in for the player SDK's public API (not served): the start options of a source.
package com.bitmovin.player.api.source

data class SourceOptions(
    var startOffset: Double? = null,
    var startOffsetTimelineReference: TimelineReferencePoint? = null,
)
