/*
 * Converts a subtitle Cue into VttProperties. toVttProperties passes the cue to
 * buildVttProperties, which reads each cue field and builds its VTT counterpart, using four switch
 * mappers for the enum-typed fields. Fractional cue values become percentages by multiplying by
 * 100. Fields left at the unset marker fall back to Auto or to full size.
 */
package com.bitmovin.player.serializers;

import android.text.Layout;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.media.subtitle.vtt.VttAlign;
import com.bitmovin.player.media.subtitle.vtt.VttLine;
import com.bitmovin.player.media.subtitle.vtt.VttLineAlign;
import com.bitmovin.player.media.subtitle.vtt.VttPosition;
import com.bitmovin.player.media.subtitle.vtt.VttPositionAlign;
import com.bitmovin.player.media.subtitle.vtt.VttProperties;
import com.bitmovin.player.media.subtitle.vtt.VttVertical;

public final class CueMapper {

    /**
     * Keeps no state, and every call builds a new VttProperties from the cue's getters.
     */
    public static final VttProperties toVttProperties(Cue cue) {
        return buildVttProperties(cue);
    }

    /**
     * An unset line gives Auto, and LineTypeNumber keeps the raw line number. Any other line type
     * is scaled, so 0.9 becomes 90. Line alignment comes from the anchor only for LineTypeFraction
     * and is Start otherwise. The fourth argument is true only for LineTypeNumber. An unset size
     * becomes 100; otherwise 0.8 becomes 80.
     */
    private static final VttProperties buildVttProperties(Cue cue) {
        // -3.4028235E38f (-Float.MAX_VALUE) marks an unset value on the cue
        return new VttProperties(
                toVttVertical(cue.getVerticalType()),
                cue.getLine() == -3.4028235E38f ? (VttLine)VttLine.Auto.INSTANCE : (cue.getLineType() == Cue.LineType.LineTypeNumber ? (VttLine)(new VttLine.LineValue(cue.getLine())) : (VttLine)(new VttLine.LineValue(cue.getLine() * (float)100))),
                cue.getLineType() == Cue.LineType.LineTypeFraction ? toVttLineAlign(cue.getLineAnchor()) : VttLineAlign.Start,
                cue.getLineType() == Cue.LineType.LineTypeNumber,
                cue.getSize() != -3.4028235E38f ? cue.getSize() * (float)100 : (float)100,
                toVttAlign(cue.getTextAlignment()),
                cue.getFractionalPosition() != -3.4028235E38f ? (VttPosition)(new VttPosition.PositionValue(cue.getFractionalPosition() * (float)100)) : (VttPosition)VttPosition.Auto.INSTANCE,
                toVttPositionAlign(cue.getPositionAnchor()));
    }

    /**
     * Null and AnchorTypeStart both give Start; only middle and end anchors change the alignment.
     */
    private static final VttLineAlign toVttLineAlign(Cue.AnchorType anchorType) {
        if (anchorType == null) {
            return VttLineAlign.Start;
        } else {
            switch (anchorType) {
                case AnchorTypeMiddle:
                    return VttLineAlign.Center;
                case AnchorTypeEnd:
                    return VttLineAlign.End;
            }

            return VttLineAlign.Start;
        }
    }

    /**
     * Only the two explicit directions map through; null and any other value give Unset.
     */
    private static final VttVertical toVttVertical(Cue.VerticalType verticalType) {
        if (verticalType == null) {
            return VttVertical.Unset;
        } else {
            switch (verticalType) {
                case VerticalTypeLeftToRight:
                    return VttVertical.LeftToRight;
                case VerticalTypeRightToLeft:
                    return VttVertical.RightToLeft;
            }

            return VttVertical.Unset;
        }
    }

    /**
     * ALIGN_CENTER, null and any unlisted value all give Center.
     */
    private static final VttAlign toVttAlign(Layout.Alignment alignment) {
        if (alignment == null) {
            return VttAlign.Center;
        } else {
            switch (alignment) {
                case ALIGN_NORMAL:
                    return VttAlign.Start;
                case ALIGN_OPPOSITE:
                    return VttAlign.End;
            }

            return VttAlign.Center;
        }
    }

    /**
     * Unlike toVttLineAlign, a start anchor maps explicitly to LineLeft and an end anchor to
     * LineRight; only null or an unlisted value gives Auto.
     */
    private static final VttPositionAlign toVttPositionAlign(Cue.AnchorType anchorType) {
        if (anchorType == null) {
            return VttPositionAlign.Auto;
        } else {
            switch (anchorType) {
                case AnchorTypeMiddle:
                    return VttPositionAlign.Center;
                case AnchorTypeEnd:
                    return VttPositionAlign.LineRight;
                case AnchorTypeStart:
                    return VttPositionAlign.LineLeft;
            }

            return VttPositionAlign.Auto;
        }
    }
}
