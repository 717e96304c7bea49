/*
 * A Representation.MultiSegmentRepresentation that also holds the availability time offset chosen
 * by AvailabilityDashManifestParser.buildRepresentation, which creates it in place of the
 * multi-segment representation the base parser built.
 */
package com.bitmovin.player.dash2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

import java.util.List;

public class OffsetSingleSegmentRepresentation extends Representation.MultiSegmentRepresentation {
    private final long timeOffsetUs;

    /**
     * Every value except the offset is copied from the representation being replaced.
     */
    public OffsetSingleSegmentRepresentation(long revisionId, Format format, List<BaseUrl> baseUrls, SegmentBase.MultiSegmentBase segmentBase, List<Descriptor> inbandEventStreams, List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties, long timeOffsetUs) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
        this.timeOffsetUs = timeOffsetUs;
    }
}
