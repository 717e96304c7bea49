/*
 * Marks a listener for metadata events that can also be disposed.
 */
package com.bitmovin.player.hls.daterange;

import com.bitmovin.player.core.Disposable;

public interface MetadataEventListener extends Disposable {
}
