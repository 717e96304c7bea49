/*
 * Looks up the window index for the period that a renderer is reading. It gets the period id from
 * the wrapped tracker, then resolves that id through mediaPeriodQueueTracker, and it forwards the
 * v3_2 interface to the wrapped tracker by delegation.
 */
package com.bitmovin.player.analytics

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.util.Clock

internal class ForwardingReadingPeriodTracker internal constructor(
    private val readingPeriodTracker: v3_2
) : v1_2(e_2.a), v3_2 by readingPeriodTracker {
    
    fun getWindowIndexForRenderer(renderer: Int): Int? {
        val readingPeriodId = readingPeriodTracker.getReadingPeriodIdForRenderer(renderer)
        
        // The result is null when the renderer has no reading period, when no timeline is found
        // for the id, or when the period uid is not found in it.
        return if (readingPeriodId == null) {
            null
        } else {
            val mediaPeriodHolder = mediaPeriodQueueTracker.getMediaPeriodIdTimeline(readingPeriodId)
            mediaPeriodHolder?.getPeriodByUid(readingPeriodId.periodUid, Timeline.Period())?.windowIndex
        }
    }
}
