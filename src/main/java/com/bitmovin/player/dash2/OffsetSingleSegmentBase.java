/*
 * A SegmentBase.SingleSegmentBase carrying the availability time offset that was current on the
 * parser's stack when it was built, exposed through TimeOffsetProvider for buildRepresentation.
 */
package com.bitmovin.player.dash2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

public class OffsetSingleSegmentBase extends SegmentBase.SingleSegmentBase implements TimeOffsetProvider {
    private final long timeOffsetUs;

    public OffsetSingleSegmentBase(RangedUri initialization, long timescale, long presentationTimeOffset, long indexStart, long indexLength, long timeOffsetUs) {
        super(initialization, timescale, presentationTimeOffset, indexStart, indexLength);
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public long getTimeOffsetUs() {
        return timeOffsetUs;
    }
}
