package com.bitmovin.player.cast

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint

/**
 * Return the [SourceOptions.startOffset] when it was defined relative to the start of the timeline and null otherwise.
 */
internal val SourceOptions.startOffsetIfStart: Double?
    get() {
        val reference = startOffsetTimelineReference
        // Offsets relative to any other reference point yield null rather than the raw value.
        return if (reference == TimelineReferencePoint.Start) {
            startOffset
        } else {
            null
        }
    }
