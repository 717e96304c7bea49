package nl.elletec.videoplayer.analytics

import nl.elletec.videoplayer.content.VideoContent

/**
 * Interface used by the player to request media data for analytics from the app.
 */
interface MetadataProvider {
    /**
     * Returns the custom metadata to be sent for the given content.
     */
    fun getMediaMetadata(videoContent: VideoContent): Map<String, String>

    /**
     * Returns the name used to identify the given content.
     */
    fun getMediaName(videoContent: VideoContent): String
}
