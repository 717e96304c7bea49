/*
 * Derives the value reported as a download percentage by reading the track index when the download
 * is an OfflineStreamKey, and returns -1 for any other download.
 */
package com.bitmovin.player.offline4;

import com.google.android.exoplayer2.offline.h0_2;
import com.bitmovin.player.download2.OfflineStreamKey;

public final class OfflineUtils {
    public static final int getDownloadPercentage(h0_2 download) {
        return extractDownloadPercentage(download);
    }

    private static final int extractDownloadPercentage(h0_2 download) {
        boolean isStreamKey = download instanceof OfflineStreamKey;
        Object obj = download;
        // Downloads of any other type, and null, which fails instanceof, become null here, so the
        // cast below cannot throw and the result falls back to -1.
        if (!isStreamKey) {
            obj = null;
        }
        OfflineStreamKey offlineStreamKey = (OfflineStreamKey) obj;
        return offlineStreamKey != null ? offlineStreamKey.getTrackIndex() : -1;
    }
}
