/*
 * Builds a session consumer for the given content, or returns null to opt out.
 */
package nl.elletec.videoplayer.session

import android.content.Context
import nl.elletec.videoplayer.content.VideoContent

interface SessionConsumerFactory {
    fun create(context: Context, videoContent: VideoContent): SessionConsumer?
}
