package player

import media.Content

/** Told each time a player is given content to play, before playback starts. */
fun interface SourceListener {
    fun onPrepare(content: Content, position: Long)
}
