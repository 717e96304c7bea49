/*
 * Callbacks for an offline download: progress as a float, completion, cancellation, pause, resume,
 * and errors carrying a code, message and exception.
 */
package com.bitmovin.player.offlinedownload;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

public interface OfflineListener {
    void onProgress(float progress);

    void onCompleted();

    void onCanceled();

    void onPaused();

    void onResumed();

    void onError(OfflineErrorCode code, String message, Exception exception);
}
