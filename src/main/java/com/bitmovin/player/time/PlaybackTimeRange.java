package com.bitmovin.player.time;

import com.bitmovin.player.core.Disposable;

/**
 * Current position and seekable bounds; extends Disposable so holders can release it.
 */
public interface PlaybackTimeRange extends Disposable {
    double getCurrentTime();

    double getSeekableEnd();

    double getSeekableStart();
}
