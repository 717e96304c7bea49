/*
 * Extends the ExoPlayer DASH manifest parser so that each segment base and representation carries
 * its availabilityTimeOffset, and adds handling for ContentProtection elements and forced-subtitle
 * roles. A nested TimeOffsetStack gets a new level on entering a Period, AdaptationSet,
 * Representation, SegmentBase, SegmentList or SegmentTemplate and loses it on leaving. BaseURL
 * elements overwrite the offset at the current level instead. The build* overrides create Offset*
 * segment bases and representations that keep the offset in effect. All overrides share the stack
 * field, and parse replaces it at the start of every manifest.
 */
package com.bitmovin.player.dash2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.XmlPullParserUtil;

public class AvailabilityDashManifestParser extends DashManifestParser {
    /**
     * Used only by buildRepresentation, to warn about representation types it cannot rebuild.
     */
    private static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AvailabilityDashManifestParser.class);

    /**
     * Lengths of the five hex groups of a canonical 8-4-4-4-12 UUID, which insertUuidDashes uses
     * to place the dashes.
     */
    private static int[] uuidGroupSizes = {8, 4, 4, 4, 12};

    // This is used to track the availabilityTimeOffset for every level of the MPD structure.
    private TimeOffsetStack timeOffsets = new TimeOffsetStack();

    // Each pushed level is a nested entry; the innermost entry holds the current offset.
    private static class TimeOffsetStack extends TimeOffsetState {
        /**
         * Next level below this node, or null when this node is the current level; every get and
         * set walks the chain down to the last node.
         */
        private TimeOffsetState next = null;

        @Override
        public long getTimeOffsetUs() {
            // Only the innermost level is ever read, so a value set at an inner level hides the
            // outer ones until it is popped.
            return next != null ? next.getTimeOffsetUs() : timeOffsetUs;
        }

        @Override
        public void pushOffset() {
            // A new level starts as a copy of the current offset, so children inherit it until
            // they set their own. For example, with a current value of 2000000, both levels read
            // 2000000 after a push, and a set of 500000 then changes only the new level.
            if (next != null) {
                next.pushOffset();
            } else {
                next = new TimeOffsetStack();
                next.timeOffsetUs = timeOffsetUs;
            }
        }

        @Override
        public boolean popOffset() {
            // Returns false only when this node has no child, which tells the parent to drop it.
            // The root is never removed, so a pop with no pushed level changes nothing and returns
            // false.
            if (next == null) {
                return false;
            }

            if (!next.popOffset()) {
                next = null;
            }
            return true;
        }

        @Override
        public void setTimeOffsetUs(long timeOffsetUs) {
            if (next != null) {
                next.setTimeOffsetUs(timeOffsetUs);
            } else {
                this.timeOffsetUs = timeOffsetUs;
            }
        }
    }

    private abstract static class TimeOffsetState {
        /**
         * Starts at -9223372036854775807 (Long.MIN_VALUE + 1), the value the parser treats as an
         * unset offset.
         */
        protected long timeOffsetUs = -9223372036854775807L;
        public abstract long getTimeOffsetUs();
        public abstract void pushOffset();
        public abstract boolean popOffset();
        public abstract void setTimeOffsetUs(long timeOffsetUs);
    }

    // Representation info that also carries the availability time offset that was active
    // when the representation was parsed.
    private static class OffsetRepresentationInfo extends DashManifestParser.RepresentationInfo {
        /**
         * Offset in effect at the Representation level when its parsing ended, including any value
         * set there by a nested BaseURL.
         */
        public final long timeOffsetUs;

        /**
         * Copies every field of the info built by the base parser and adds the offset.
         */
        public OffsetRepresentationInfo(RepresentationInfo representationInfo, long timeOffsetUs) {
            this(
                representationInfo.format,
                representationInfo.baseUrls,
                representationInfo.segmentBase,
                representationInfo.drmSchemeType,
                representationInfo.drmSchemeDatas,
                representationInfo.inbandEventStreams,
                representationInfo.essentialProperties,
                representationInfo.supplementalProperties,
                representationInfo.revisionId,
                timeOffsetUs
            );
        }

        public OffsetRepresentationInfo(Format format, List<BaseUrl> baseUrls, SegmentBase segmentBase,
                String drmSchemeType, ArrayList<DrmInitData.SchemeData> drmSchemeDatas,
                ArrayList<Descriptor> inbandEventStreams, List<Descriptor> essentialProperties,
                List<Descriptor> supplementalProperties, long revisionId, long timeOffsetUs) {
            super(format, baseUrls, segmentBase, drmSchemeType, drmSchemeDatas, inbandEventStreams,
                essentialProperties, supplementalProperties, revisionId);
            this.timeOffsetUs = timeOffsetUs;
        }
    }

    /**
     * Turns a 32-character hex key id into canonical form by inserting dashes at 8, 13, 18 and 23.
     * The index starts at 8 and then moves past the next group plus the dash just added. So
     * "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef". Null
     * gives null.
     */
    private String insertUuidDashes(String uuid) {
        if (uuid == null) {
            return null;
        }

        // Skip UUID that already have dashes.
        if (uuid.contains("-")) {
            return uuid;
        }

        StringBuilder stringBuilder = new StringBuilder(uuid);
        int index = uuidGroupSizes[0];
        for (int i = 1; i < uuidGroupSizes.length; i++) {
            stringBuilder.insert(index, '-');
            index += uuidGroupSizes[i] + 1;
        }

        return stringBuilder.toString();
    }

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        // A fresh stack per manifest means that levels left pushed by an earlier parse, for
        // example when a super call threw before its pop, cannot leak into this one. The next line
        // puts the root at the unset sentinel.
        timeOffsets = new TimeOffsetStack();
        timeOffsets.setTimeOffsetUs(-9223372036854775807L);
        return super.parse(uri, inputStream);
    }


    @Override
    protected Representation buildRepresentation(RepresentationInfo representationInfo, String contentId, String mimeType, ArrayList<DrmInitData.SchemeData> drmSchemeDatas, ArrayList<Descriptor> inbandEventStreams) {
        // Use the default representation building logic FIRST:
        Representation representation = super.buildRepresentation(representationInfo, contentId, mimeType, drmSchemeDatas, inbandEventStreams);
        SegmentBase segmentBase = representationInfo.segmentBase;
        // An offset recorded on the segment base wins; the offset kept for the representation
        // applies only when that one is unset.
        long timeOffsetUs = segmentBase instanceof TimeOffsetProvider?
            ((TimeOffsetProvider)segmentBase).getTimeOffsetUs() :
            -9223372036854775807L;
        // For example, a segment base reporting 3000000 wins over a representation value of
        // 1000000. A base reporting the sentinel, or one that is not a TimeOffsetProvider, falls
        // back to 1000000.
        if (timeOffsetUs == -9223372036854775807L) {
            timeOffsetUs = representationInfo instanceof OffsetRepresentationInfo
                ? ((OffsetRepresentationInfo) representationInfo).timeOffsetUs
                : timeOffsets.getTimeOffsetUs();
        }
        // Each known type is rebuilt as the Offset class that extends it and carries the chosen
        // offset. The segment base cast relies on the base parser having picked the representation
        // type from that same segment base. The cache key is passed on as the content id, and the
        // content length is copied.
        if (representation instanceof Representation.SingleSegmentRepresentation){
            // Build offset perserving representation
            representation = new OffsetMultiSegmentRepresentation(
                representation.revisionId,
                representation.format,
                representation.baseUrls,
                (SegmentBase.SingleSegmentBase)representationInfo.segmentBase,
                representation.inbandEventStreams,
                representation.essentialProperties,
                representation.supplementalProperties,
                representation.getCacheKey(),
                ((Representation.SingleSegmentRepresentation) representation).contentLength,
                timeOffsetUs);
        } else if (representation instanceof Representation.MultiSegmentRepresentation) {
            // A MultiSegmentRepresentation is rebuilt as OffsetSingleSegmentRepresentation, which
            // extends MultiSegmentRepresentation.
            representation = new OffsetSingleSegmentRepresentation(
                representation.revisionId,
                representation.format,
                representation.baseUrls,
                (SegmentBase.MultiSegmentBase)representationInfo.segmentBase,
                representation.inbandEventStreams,
                representation.essentialProperties,
                representation.supplementalProperties,
                timeOffsetUs
            );
        } else {
            // Any other type is returned as the base parser built it, without an offset.
            logger.warn("Unknown Representation type. Some features may not work properly.");
        }
        return representation;
    }

    // Stash away the timeOffsets "stack" while parsing
    @Override
    protected AdaptationSet parseAdaptationSet(XmlPullParser xpp, List<BaseUrl> inheritedBaseUrls, SegmentBase inheritedSegmentBase, long periodStartMs, long periodDurationMs, long baseUrlAvailabilityTimeOffset, long periodAvailabilityTimeOffset, long baseUrlMaxOffset, boolean isLive) throws XmlPullParserException, IOException {
        // The push gives BaseURL offsets found inside the AdaptationSet a level of their own. The
        // pop restores the Period's value, so later sibling sets do not inherit them. If the super
        // call throws, the pop is skipped; parse resets the stack for the next manifest.
        timeOffsets.pushOffset();
        AdaptationSet set = super.parseAdaptationSet(xpp, inheritedBaseUrls, inheritedSegmentBase, periodStartMs, periodDurationMs, baseUrlAvailabilityTimeOffset, periodAvailabilityTimeOffset, baseUrlMaxOffset, isLive);
        timeOffsets.popOffset();
        return set;

    }

    @Override
    protected List<BaseUrl> parseBaseUrl(XmlPullParser xpp, List<BaseUrl> parentBaseUrls, boolean hasSegmentInfo) throws XmlPullParserException, IOException {
        // No push here: the BaseURL's availabilityTimeOffset, or the current value when the
        // attribute is absent, replaces the offset of the enclosing level. It then applies to
        // everything parsed after it in that element until the level is popped.
        long timeOffsetUs = parseAvailabilityTimeOffset(xpp, timeOffsets.getTimeOffsetUs());
        timeOffsets.setTimeOffsetUs(timeOffsetUs);
        return super.parseBaseUrl(xpp, parentBaseUrls, hasSegmentInfo);
    }

    protected static long parseTimeAttribute(XmlPullParser xpp, String name, long defaultValueUs) {
        // Read without a namespace; an absent attribute returns defaultValueUs unchanged.
        String timeAttribute = xpp.getAttributeValue(null, name);
        if ("INF".equals(timeAttribute)) {
            return Long.MAX_VALUE;
        }
        // Seconds as a decimal string become microseconds truncated toward zero: "1.5" gives
        // 1500000. "INF" gives Long.MAX_VALUE. A value that is not a number throws
        // NumberFormatException.
        return timeAttribute != null ? (long)(Double.parseDouble(timeAttribute)*1E6) : defaultValueUs;
    }

    /**
     * A missing attribute makes parseTimeAttribute return the sentinel, which is replaced by the
     * inherited default. With a default of 2000000, no attribute gives 2000000 and
     * availabilityTimeOffset="0.5" gives 500000; "INF" is kept as Long.MAX_VALUE.
     */
    private static long parseAvailabilityTimeOffset(XmlPullParser xpp, long defaultTimeOffsetUs) {
        long timeOffsetUs = parseTimeAttribute(xpp, "availabilityTimeOffset", -9223372036854775807L);
        if (timeOffsetUs == -9223372036854775807L) {
            return defaultTimeOffsetUs;
        }
        return timeOffsetUs;
    }

    /**
     * Build an offset preserving segment template
     */
    @Override
    protected SegmentBase.SegmentTemplate buildSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, long timeline, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long availabilityTimeOffset, UrlTemplate initializationTemplate, UrlTemplate mediaTemplate, long presentationTimeOffsetUs, long periodDurationUs) {
        // The availabilityTimeOffset supplied by the base parser is stored on the template, and
        // buildRepresentation later prefers it over the stack. The last two microsecond values go
        // through C.a first.
        return new OffsetSegmentTemplate(
            initialization, timescale, presentationTimeOffset, startNumber,
            duration, timeline, segmentTimeline, availabilityTimeOffset,
            initializationTemplate, mediaTemplate,
            C.a(presentationTimeOffsetUs),
            C.a(periodDurationUs)
        );
    }

    /**
     * Build an offset preserving single base segment
     */
    @Override
    protected SegmentBase.SingleSegmentBase buildSingleSegmentBase(RangedUri initialization, long timescale, long presentationTimeOffset, long indexStart, long indexLength) {
        // The stack is read while parseSegmentBase is running, after it has set the element's
        // offset. So the result is the SegmentBase's own availabilityTimeOffset or the one
        // inherited from enclosing levels.
        return new OffsetSingleSegmentBase(
            initialization,
            timescale,
            presentationTimeOffset,
            indexStart,
            indexLength,
            timeOffsets.getTimeOffsetUs()
        );
    }

    @Override
    protected SegmentBase.SegmentList buildSegmentList(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration,  List<SegmentBase.SegmentTimelineElement> steps, long timeline, List<RangedUri> mediaUrls, long presentationTimeOffsetUs, long periodDurationUs) {
        // Unlike buildSingleSegmentBase, this does not read the stack; the offset that
        // OffsetSegmentList reports comes from the arguments passed here.
        return new OffsetSegmentList(
                initialization, timescale,
                presentationTimeOffset, startNumber,
                duration, steps, timeline,
                mediaUrls,
                C.a(presentationTimeOffsetUs),
                C.a(periodDurationUs)
        );
    }

    @Override
    protected SegmentBase.SingleSegmentBase parseSegmentBase(XmlPullParser xpp, SegmentBase.SingleSegmentBase parent) throws XmlPullParserException, IOException {
        // Order matters. The push and set happen before the super call so that
        // buildSingleSegmentBase sees this element's offset, and the pop afterwards keeps that
        // value from outliving the SegmentBase element.
        timeOffsets.pushOffset();
        long timeOffsetUs = parseAvailabilityTimeOffset(xpp, timeOffsets.getTimeOffsetUs());
        timeOffsets.setTimeOffsetUs(timeOffsetUs);
        SegmentBase.SingleSegmentBase segBase = super.parseSegmentBase(xpp, parent);
        timeOffsets.popOffset();
        return segBase;
    }

    @Override
    protected SegmentBase.SegmentList parseSegmentList(XmlPullParser xpp, SegmentBase.SegmentList parent, long timescale, long presentationTimeOffset, long startNumber, long duration, long timeline) throws XmlPullParserException, IOException {
        // Same push, set, parse and pop sequence as parseSegmentBase; the value set here is scoped
        // to the SegmentList and dropped by the pop.
        timeOffsets.pushOffset();
        long timeOffsetUs = parseAvailabilityTimeOffset(xpp, timeOffsets.getTimeOffsetUs());
        timeOffsets.setTimeOffsetUs(timeOffsetUs);
        SegmentBase.SegmentList segmentList = super.parseSegmentList(xpp, parent, timescale, presentationTimeOffset, startNumber, duration, timeline);
        timeOffsets.popOffset();
        return segmentList;
    }

    @Override
    protected SegmentBase.SegmentTemplate parseSegmentTemplate(XmlPullParser xpp, SegmentBase.SegmentTemplate parent, List<Descriptor> adaptationSetSupplementalProperties, long timescale, long presentationTimeOffset, long startNumber, long duration, long periodDurationS) throws XmlPullParserException, IOException {
        // Same sequence again. The built template gets its offset through the base parser's
        // availabilityTimeOffset argument, while the stack value set here is dropped by the pop.
        timeOffsets.pushOffset();
        long timeOffsetUs = parseAvailabilityTimeOffset(xpp, timeOffsets.getTimeOffsetUs());
        timeOffsets.setTimeOffsetUs(timeOffsetUs);
        SegmentBase.SegmentTemplate template = super.parseSegmentTemplate(xpp, parent, adaptationSetSupplementalProperties, timescale, presentationTimeOffset, startNumber, duration, periodDurationS);
        timeOffsets.popOffset();
        return template;
    }

    @Override
    protected Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xpp)
            throws XmlPullParserException, IOException {
        // The pair holds the scheme type, which only the mp4protection case sets, and the scheme
        // data. The data is null whenever no uuid was found, even if a license URL was read.
        String schemeType = null;
        UUID uuid = null;
        byte[] data = null;
        String licenseServerUrl = null;
        String schemeIdUri = xpp.getAttributeValue(null, "schemeIdUri");

        if (schemeIdUri != null) {
            // Scheme URIs are compared after lower-casing, so letter case in the manifest does not
            // matter.
            switch (com.google.common.base.Ascii.toLowerCase(schemeIdUri)) {
                case "urn:mpeg:dash:mp4protection:2011":
                    schemeType = xpp.getAttributeValue(null, "value");
                    String defaultKId = z0_2.b(xpp, "default_KID");
                    if (!TextUtils.isEmpty(defaultKId)) {
                        // default_KID may list several key ids separated by whitespace. Only a
                        // lone id is dashed before the check below, while the loop dashes and
                        // parses each id on its own; UUID.fromString throws
                        // IllegalArgumentException for a malformed id.
                        String[] split = defaultKId.split("\\s+");
                        if (split.length == 1) {
                            defaultKId = insertUuidDashes(defaultKId);
                        }
                        if (defaultKId != null && !"00000000-0000-0000-0000-000000000000".equals(defaultKId)) {
                            // Build a pssh box from the default key ids.
                            UUID[] keyIds = new UUID[split.length];
                            for (int i = 0; i < split.length; i++) {
                                String preProcessedKeyId = split[i];
                                String keyId = insertUuidDashes(preProcessedKeyId);
                                keyIds[i] = UUID.fromString(keyId);
                            }

                            // Because data is now set, the pssh and mspr:pro branches in the loop
                            // below are skipped for this element.
                            data = l_2.b(C.b, keyIds, null);
                            uuid = C.b;
                        }
                    }
                    break;
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.d;
                    break;
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.e;
                    break;
                default:
                    break;
            }
        }

        // The parser advances before the first z0_2.d check, so the loop body always runs at least
        // once.
        do {
            xpp.next();
            if (z0_2.f(xpp, "ms:laurl")) {
                // When several ms:laurl elements appear, the last licenseUrl is kept.
                licenseServerUrl = xpp.getAttributeValue(null, "licenseUrl");
            } else if (data == null && z0_2.g(xpp, "pssh") && xpp.next() == XmlPullParser.TEXT) {
                data = Base64.decode(xpp.getText(), Base64.DEFAULT);
                uuid = l_2.f(data);
                // When l_2.f yields no uuid, data is cleared so that a later pssh element can
                // still be tried; uuid stays null, which also rules out the mspr:pro branch.
                if (uuid == null) {
                    t_2.i("BitmovinDashManifestParser", "Skipping malformed cenc:pssh data");
                    data = null;
                }
            } else if (data == null && C.e.equals(uuid) && z0_2.f(xpp, "mspr:pro") && xpp.next() == XmlPullParser.TEXT) {
                // Convert mspr:pro box.
                data = l_2.a(C.e, Base64.decode(xpp.getText(), Base64.DEFAULT));
            } else {
                maybeSkipTag(xpp);
            }
        } while (!z0_2.d(xpp, "ContentProtection"));

        DrmInitData.SchemeData drmInitData = null;
        if (uuid != null) {
            drmInitData = new DrmInitData.SchemeData(uuid, licenseServerUrl, "video/mp4", data);
        }
        return Pair.create(schemeType, drmInitData);
    }

    @Override
    protected Pair<Period, Long> parsePeriod(XmlPullParser xpp, List<BaseUrl> inheritedBaseUrls, long defaultStartMs, long periodDurationMs, long defaultAvailabilityStartMs, long defaultTimeShiftBufferDepthMs, boolean isLive) throws XmlPullParserException, IOException {
        // Each Period gets its own level, so a BaseURL offset inside one Period does not carry
        // over to the next.
        timeOffsets.pushOffset();
        Pair<Period, Long> pair = super.parsePeriod(xpp, inheritedBaseUrls, defaultStartMs, periodDurationMs, defaultAvailabilityStartMs, defaultTimeShiftBufferDepthMs, isLive);
        timeOffsets.popOffset();
        return pair;
    }
    @Override
    protected RepresentationInfo parseRepresentation(XmlPullParser xpp, List<BaseUrl> parentBaseUrls, String adaptationSetMimeType, String adaptationSetCodecs, int adaptationSetWidth, int adaptationSetHeight, float adaptationSetFrameRate, int parentAudioChannelCount, int adaptationSetAudioSamplingRate, String adaptationSetLanguage, List<Descriptor> adaptationSetAccessibilityDescriptors, List<Descriptor> adaptationSetEssentialProperties, List<Descriptor> adaptationSetSupplementalProperties, List<Descriptor> adaptationSetInbandEventStreams, SegmentBase segmentBase, long periodStartMs, long periodDurationMs, long defaultAvailabilityStartMs, long defaultTimeShiftBufferDepthMs, long baseUrlAvailabilityTimeOffsetUs, boolean isLive) throws XmlPullParserException, IOException  {
        // The offset is captured before the pop. A BaseURL inside this Representation sets the
        // pushed level, so its value ends up in the info, which buildRepresentation uses when the
        // segment base has no offset.
        timeOffsets.pushOffset();
        RepresentationInfo representationInfo = super.parseRepresentation(xpp, parentBaseUrls, adaptationSetMimeType, adaptationSetCodecs, adaptationSetWidth, adaptationSetHeight, adaptationSetFrameRate, parentAudioChannelCount, adaptationSetAudioSamplingRate, adaptationSetLanguage, adaptationSetAccessibilityDescriptors, adaptationSetEssentialProperties, adaptationSetSupplementalProperties, adaptationSetInbandEventStreams, segmentBase, periodStartMs, periodDurationMs, defaultAvailabilityStartMs, defaultTimeShiftBufferDepthMs, baseUrlAvailabilityTimeOffsetUs, isLive);
        representationInfo = new OffsetRepresentationInfo(representationInfo, timeOffsets.getTimeOffsetUs());
        timeOffsets.popOffset();
        return representationInfo;
    }

    // This modifies the behavior of subtitle track roles to enable forced subtitles.
    @Override
    protected int parseRoleFlagsFromDashRoleScheme(String schemeIdUri) {
        // Unlike the scheme URIs in parseContentProtection, these values match case-sensitively;
        // null and every other value go to the base implementation.
        if (schemeIdUri != null) {
            switch (schemeIdUri) {
                case "forced_subtitle":
                case "forced-subtitle":
                    // Role flag for forced subtitles.
                    return 1048576;
                default:
                    break;
            }
        }

        return super.parseRoleFlagsFromDashRoleScheme(schemeIdUri);
    }
}
