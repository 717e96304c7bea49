package com.bitmovin.player.quality;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class VideoTrackChecks {

    public static final boolean isVideoTrack(ExoTrackSelection trackSelection) {
        return hasVideoMime(trackSelection);
    }

    /**
     * A format with a null q is never video; otherwise the result depends on q and "video".
     */
    private static final boolean hasVideoMime(ExoTrackSelection trackSelection) {
        String it = trackSelection.getSelectedFormat().q;
        if (it == null) {
            return false;
        } else {
           return kotlin.text.StringsKt.contains$default(it, "video", false, 2, null);
        }
    }
}
