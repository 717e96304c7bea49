package com.bitmovin.player.quality;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class AudioTrackChecks {
    public static final boolean isAudioTrack(ExoTrackSelection trackSelection) {
        return hasAudioMime(trackSelection);
    }

    /**
     * A format with a null sampleMimeType is never audio; otherwise the result depends on sampleMimeType and "audio".
     */
    private static final boolean hasAudioMime(ExoTrackSelection trackSelection) {
        String it = trackSelection.getSelectedFormat().sampleMimeType;
        if (it == null) {
            return false;
        } else {
           return kotlin.text.StringsKt.contains(it, "audio", false);
        }
    }
}
