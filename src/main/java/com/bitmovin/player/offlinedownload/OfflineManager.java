/*
 * Offline download manager: reports whether it is started or downloading, exposes its
 * OfflineContentOptions, selects tracks or lists track ids for given options, accepts a listener
 * and frees its resources through release.
 */
package com.bitmovin.player.offlinedownload;

import com.google.android.exoplayer2.offline.w_2;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;

import java.util.List;

public interface OfflineManager {

        boolean isDownloading();

        boolean isStarted();

        OfflineContentOptions getOptions();

        List<w_2> selectTracks(OfflineContentOptions options);

        List<String> listTrackIds(OfflineContentOptions options);

        void setListener(OfflineListener listener);

        void release();
}
