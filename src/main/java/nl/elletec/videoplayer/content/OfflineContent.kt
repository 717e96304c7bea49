package nl.elletec.videoplayer.content

/**
 * Provides data needed of offline content to enable playback via local cache.
 */
interface OfflineContent {
    /** A String used by a cache to identify the content source. */
    val cacheUri: String

    /** Drm token used by the content provider to authorize offline DRM playback. */
    val drmToken: ByteArray

}
