/*
 * Implemented by views that must be connected to a video player.
 */
package nl.elletec.videoplayer.ui

import nl.elletec.videoplayer.VideoPlayer

interface PlayerAware {
    fun setPlayer(player: VideoPlayer)
}
