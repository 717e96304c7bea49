/*
 * Base fragment for the player screen that holds a fragment-scoped RalleRioVideoPlayerViewModel
 * and a playerView, which subclasses must assign before reading it.
 */
package nl.elletec.videoplayer.rallerio

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import nl.elletec.videoplayer.rallerio.internal.RalleRioVideoPlayerViewModel
import nl.elletec.videoplayer.rallerio.videoview.RalleRioVideoPlayerView

abstract class ViewRalleRioVideoPlayerFragment : Fragment() {

    private val viewModel by viewModels<RalleRioVideoPlayerViewModel>()

    protected lateinit var playerView: RalleRioVideoPlayerView
}
