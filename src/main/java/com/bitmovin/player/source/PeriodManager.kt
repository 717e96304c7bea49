/*
 * Keeps one InitializingMediaPeriod per period uid for a media source, creating each on first
 * request and dropping it on release. A timeline update can start preparing the first period early
 * when the timeline goes from no periods to some and shouldPrepareInitialPeriod is set. Later,
 * preparePeriod hands the holder the caller's id, allocator and start position, and each holder's
 * callbacks reach the SourceEventListener together with the period uid.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.upstream.Allocator

internal class PeriodManager(
    private val mediaSource: MediaSource,
    private val mediaSourceListener: SourceEventListener,
    private val shouldPrepareInitialPeriod: Boolean,
) {

    private var timeline: Timeline? = null
    /**
     * Keyed by period uid; repeated requests for one uid return the same holder until
     * releasePeriod removes it.
     */
    private val periodHolders: MutableMap<Any, InitializingMediaPeriod> = mutableMapOf()

    fun setTimeline(timeline: Timeline) {
        val oldTimeline = this.timeline
        this.timeline = timeline

        // Only the change from empty to non-empty triggers this: a missing timeline or 0 periods
        // followed by 3 prepares, while 3 followed by 4 does not.
        if (timeline.periodCount > 0 && (oldTimeline == null || (oldTimeline.periodCount == 0))) {
            maybePrepareInitialPeriod()
        }
    }

    @Synchronized
    fun preparePeriod(externalMediaPeriodId: MediaPeriodId, allocator: Allocator, startPositionUs: Long) {
        getOrCreatePeriodHolder(externalMediaPeriodId.periodUid)
            .configurePeriod(externalMediaPeriodId, allocator, startPositionUs)
    }

    fun getPeriodHolder(mediaPeriodId: MediaPeriodId): InitializingMediaPeriod {
        return getOrCreatePeriodHolder(mediaPeriodId.periodUid)
    }

    @Synchronized
    fun releasePeriod(mediaPeriod: MediaPeriod) {
        // The source receives the inner period, because it created that one and not the wrapper.
        mediaSource.releasePeriod(PeriodHolderFactory.getUnderlyingMediaPeriod(mediaPeriod))
        // Only a holder removes its own map entry, keyed by its internal id's uid; other
        // MediaPeriod types are only released at the source.
        if (mediaPeriod is InitializingMediaPeriod) {
            periodHolders.remove(mediaPeriod.getInternalMediaPeriodId().periodUid)
        }
    }

    private fun getPeriodForIndex(index: Int): InitializingMediaPeriod {
        // On the setTimeline path the field is assigned before this runs, so the timeline is
        // present there.
        val timeline = this.timeline ?: throw IllegalStateException("Can not create a period for index, " +
            "if no timeline is known")
        val uid = timeline.getUidOfPeriod(index)
        return getOrCreatePeriodHolder(uid)
    }

    @Synchronized
    private fun getOrCreatePeriodHolder(uid: Any): InitializingMediaPeriod {
        var periodHolder = periodHolders[uid]
        if (periodHolder == null) {
            periodHolder = PeriodHolderFactory.createPeriodHolder(
                mediaSource,
                uid,
                { mediaSourceListener.onPeriodCreated(uid, it) },
                { mediaSourceListener.reset() },
                { mediaSourceListener.onTracksSelected(uid, it) },
            )

            periodHolders[uid] = periodHolder
        }

        return periodHolder
    }

    @Synchronized
    private fun maybePrepareInitialPeriod() {
        if (!shouldPrepareInitialPeriod) {
            return
        }

        // Index 0 is the new timeline's first period; its holder is created if needed and starts
        // preparing before any preparePeriod call.
        getPeriodForIndex(0).startPeriodPreparation()
    }
}
