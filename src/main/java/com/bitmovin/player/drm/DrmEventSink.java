/*
 * Interface for DRM event sinks; it adds no members to Disposable.
 */
package com.bitmovin.player.drm;

import com.bitmovin.player.core.Disposable;

public interface DrmEventSink extends Disposable {
}
