/*
 * Callback receiving video content and its start position in milliseconds.
 */
package nl.elletec.videoplayer

import nl.elletec.videoplayer.content.VideoContent

interface PlaybackConfiguredListener {
    fun onPlaybackConfigured(content: VideoContent, positionMs: Long)
}
