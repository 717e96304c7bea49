package com.bitmovin.player.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Returns the current cast session if it is not null and connected, null otherwise.
 */
internal fun CastContext.getConnectedSession(): CastSession? =
    sessionManager.currentCastSession?.let { cs ->
        if (cs.isConnected) cs else null
    }

/**
 * Returns the media queue of the current cast session.
 */
internal val CastContext.mediaQueue: MediaQueue?
    get() = remoteMediaClient?.mediaQueue

/**
 * Returns the remote media client of the current cast session.
 */
internal val CastContext.remoteMediaClient: RemoteMediaClient? get() =
    sessionManager.currentCastSession?.remoteMediaClient
