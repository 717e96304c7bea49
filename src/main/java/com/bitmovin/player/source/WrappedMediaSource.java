package com.bitmovin.player.source;

import com.google.android.exoplayer2.source.MediaPeriod;

public interface WrappedMediaSource {

    public static final class Unwrapper {
        // Returns the wrapped source, or its unwrapped source when it is itself a wrapper
        public static MediaPeriod unwrap(WrappedMediaSource mediaSource) {
            // A null mediaSource fails here with a NullPointerException.
            MediaPeriod mediaSource2 = mediaSource.getMediaSource();
            // Only one level is peeled here; any deeper unwrapping is left to the inner wrapper.
            WrappedMediaSource wrappedMediaSource = mediaSource2 instanceof WrappedMediaSource ? (WrappedMediaSource) mediaSource2 : null;
            return wrappedMediaSource != null ? wrappedMediaSource.getUnwrappedMediaSource() : mediaSource2;
        }
    }

    MediaPeriod getMediaSource();

    MediaPeriod getUnwrappedMediaSource();
}
