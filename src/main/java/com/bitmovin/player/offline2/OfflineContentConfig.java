/*
 * Marker interface that adds nothing to OfflineContentOptions.
 */
package com.bitmovin.player.offline2;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

public interface OfflineContentConfig extends OfflineContentOptions {
}
