package cast.media

import cast.CastChannelManager
import com.google.android.gms.cast.framework.media.i_2
import casterror.CastConfigException
import castconfig.CastConfigData
import castseek.MediaSeekRequest
import castframework.CastContext

/**
 * Get the duration of the stream.
 * @return the duration of the stream.
 */
fun CastContext.getStreamDuration(): Long {
    // Returns 0 when there is no current session or it has no remote media client.
    this.getSessionManager().getCurrentCastSession()?.getRemoteMediaClient()?.let {
        return it.g()
    }
    return 0L
}

fun CastContext.getRemoteMediaClient(): i_2? {
    this.getSessionManager().getCurrentCastSession()?.getRemoteMediaClient()?.let {
        return it
    }
    return null
}

/**
 * Get the maximum stream position of the stream.
 * @return the maximum stream position of the stream.
 */
fun CastContext.getStreamPositionMax(): Long {
    // With no session or client this falls back to 1, not 0 as getStreamDuration does.
    this.getSessionManager().getCurrentCastSession()?.getRemoteMediaClient()?.let {
        return it.o()
    }
    return 1L
}

/**
 * Check if the cast is connected.
 * @return <code>true</code> if the cast is connected, <code>false</code> otherwise.
 */
fun CastContext?.isCastConnected(): Boolean {
    // Safe on a null context: the result is false, and connected means a cast device is present.
    val castDevice = this?.getSessionManager()?.getCurrentCastSession()?.getCastDevice()
    return castDevice != null
}

/**
 * Get the previous items in the queue.
 */
fun CastContext.getPreviousQueueItems() =
    this.getRemoteMediaClient()?.x()

/**
 * Get the next items in the queue.
 */
fun CastContext.getNextQueueItems() =
    this.getRemoteMediaClient()?.z()

/**
 * Seek the media to the specified position.
 * @param value the position to seek to.
 */
fun CastContext.seekMedia(value: Long) =
    this.getRemoteMediaClient()?.M(
        MediaSeekRequest.Builder()
            .setPosition(value)
            .build()
    )

@Throws(CastConfigException::class)
fun CastContext.applyCastConfig(
    chromecastConfigData: CastConfigData,
    castChannelManager: CastChannelManager?,
    positionMs: Long,
    cast2: Boolean,
) {
    // Every call fails; the configuration is never applied.
    throw NullPointerException()
}
