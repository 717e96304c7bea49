/*
 * Offline option entry that also exposes a StreamKey through getDownloadRequest.
 */
package com.bitmovin.player.offline2;

import com.google.android.exoplayer2.offline.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

public interface OfflineDownloadEntry extends OfflineOptionEntry {
    StreamKey getDownloadRequest();
}
