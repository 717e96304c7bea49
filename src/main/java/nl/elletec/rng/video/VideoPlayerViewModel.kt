/*
 * Holds the orientation and transition flag for the player fragment, outliving fragment
 * recreation.
 */
package nl.elletec.rng.video

import androidx.lifecycle.ViewModel

class VideoPlayerViewModel : ViewModel() {
    var transitioning = false
    var orientation: Orientation = Orientation.PORTRAIT
}
