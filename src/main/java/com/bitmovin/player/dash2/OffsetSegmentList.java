/*
 * A SegmentBase.SegmentList that reports a time offset through TimeOffsetProvider, so
 * buildRepresentation can prefer it over the parser's stack;
 * AvailabilityDashManifestParser.buildSegmentList creates it.
 */
package com.bitmovin.player.dash2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

import java.util.List;

public class OffsetSegmentList extends SegmentBase.SegmentList implements TimeOffsetProvider {
    private final long timeOffsetUs;

    public OffsetSegmentList(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long i, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long duration, List<RangedUri> mediaSegments, long timeShiftBufferDepthUs, long periodDurationUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, i, segmentTimeline, duration, mediaSegments, timeShiftBufferDepthUs, periodDurationUs);
        // The reported offset is the constructor's duration argument, which is also passed on to
        // super.
        this.timeOffsetUs = duration;
    }

    @Override
    public long getTimeOffsetUs() {
        return timeOffsetUs;
    }
}
