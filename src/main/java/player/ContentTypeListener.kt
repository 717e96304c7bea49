package player

import media.Content2

/** Told what kind of content a player plays, and its length (ms), once the player knows it. */
interface ContentTypeListener {
    fun onContentType(content: Content2, duration: Long)
}
