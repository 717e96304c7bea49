/*
 * A disposable listener with a single no-argument callback, onTimelineChanged.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.core.Disposable;

public interface TimelineObserver extends Disposable {
    void onTimelineChanged();
}
