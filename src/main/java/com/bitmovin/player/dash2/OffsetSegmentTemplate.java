/*
 * A SegmentBase.SegmentTemplate that exposes its availabilityTimeOffset through
 * TimeOffsetProvider. AvailabilityDashManifestParser.buildSegmentTemplate creates it, and
 * buildRepresentation reads this value first when choosing a representation's offset.
 */
package com.bitmovin.player.dash2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;

import java.util.List;

public class OffsetSegmentTemplate extends SegmentBase.SegmentTemplate implements TimeOffsetProvider {
    private final long timeOffsetUs;

    public OffsetSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, long timeline, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long availabilityTimeOffset, UrlTemplate initializationTemplate, UrlTemplate mediaTemplate, long presentationTimeOffsetUs, long periodDurationUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, timeline, segmentTimeline, availabilityTimeOffset, initializationTemplate, mediaTemplate, presentationTimeOffsetUs, periodDurationUs);
        // The same value also goes to super, so the template and this field both hold it. If it is
        // the unset sentinel, buildRepresentation falls back to the representation's offset.
        this.timeOffsetUs = availabilityTimeOffset;
    }

    @Override
    public long getTimeOffsetUs() { return timeOffsetUs; }
}
