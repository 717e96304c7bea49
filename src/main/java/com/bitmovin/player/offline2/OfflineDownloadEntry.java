package com.bitmovin.player.offline2;

import com.google.android.exoplayer2.offline.h0_2;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

/**
 * Adds access to the download request on top of the option entry.
 */
public interface OfflineDownloadEntry extends OfflineOptionEntry {
    h0_2 getDownloadRequest();
}
