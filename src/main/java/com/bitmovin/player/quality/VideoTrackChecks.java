package com.bitmovin.player.quality;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class VideoTrackChecks {

    public static final boolean isVideoTrack(ExoTrackSelection trackSelection) {
        return hasVideoMime(trackSelection);
    }

    /**
     * A format with a null sampleMimeType is never video; otherwise the result depends on sampleMimeType and "video".
     */
    private static final boolean hasVideoMime(ExoTrackSelection trackSelection) {
        String it = trackSelection.getSelectedFormat().sampleMimeType;
        if (it == null) {
            return false;
        } else {
           return kotlin.text.StringsKt.contains(it, "video", false);
        }
    }
}
