/*
 * Joins OfflineDownloadEntry and ThumbnailOfflineOptionEntry and declares nothing else.
 */
package com.bitmovin.player.offline2;

import com.bitmovin.player.api.offline.options.ThumbnailOfflineOptionEntry;

public interface ThumbnailOfflineEntry extends OfflineDownloadEntry, ThumbnailOfflineOptionEntry {
}
