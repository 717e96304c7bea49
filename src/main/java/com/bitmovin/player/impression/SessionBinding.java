/*
 * Marker type for a Disposable binding that adds no methods of its own.
 */
package com.bitmovin.player.impression;

import com.bitmovin.player.core.Disposable;

public interface SessionBinding extends Disposable {
}
