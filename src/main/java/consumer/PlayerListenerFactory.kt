package consumer

import android.content.Context
import media.Content

/** Opens the session listener of one playback. */
fun interface PlayerListenerFactory {
    fun createListener(context: Context, content: Content): VideoPlayerListener
}
