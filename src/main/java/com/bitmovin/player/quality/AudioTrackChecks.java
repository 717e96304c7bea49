package com.bitmovin.player.quality;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class AudioTrackChecks {
    public static final boolean isAudioTrack(ExoTrackSelection trackSelection) {
        return hasAudioMime(trackSelection);
    }

    /**
     * A format with a null q is never audio; otherwise the result depends on q and "audio".
     */
    private static final boolean hasAudioMime(ExoTrackSelection trackSelection) {
        String it = trackSelection.getSelectedFormat().q;
        if (it == null) {
            return false;
        } else {
           return kotlin.text.StringsKt.contains$default(it, "audio", false, 2, null);
        }
    }
}
