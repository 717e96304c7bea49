/*
 * A Representation.SingleSegmentRepresentation that also holds the availability time offset chosen
 * by AvailabilityDashManifestParser.buildRepresentation, which creates it in place of the
 * single-segment representation the base parser built.
 */
package com.bitmovin.player.dash2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

import java.util.List;

public class OffsetMultiSegmentRepresentation extends Representation.SingleSegmentRepresentation {
    private final long timeOffsetUs;

    /**
     * contentId receives the cache key of the representation being replaced, and length receives
     * its content length.
     */
    public OffsetMultiSegmentRepresentation(long revisionId, Format format, List<BaseUrl> baseUrls, SegmentBase.SingleSegmentBase segmentBase, List<Descriptor> inbandEventStreams, List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties, String contentId, long length, long timeOffsetUs) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties, contentId, length);
        this.timeOffsetUs = timeOffsetUs;
    }
}
