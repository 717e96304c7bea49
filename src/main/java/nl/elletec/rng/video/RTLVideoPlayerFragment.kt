/*
 * Drives a video player fragment that switches between portrait and landscape fullscreen from
 * device tilt, from lock calls, and from the player's ad state. The orientation listener calls
 * enterFullScreen or exitFullScreen. Each of these cancels the opposite pending job and launches a
 * coroutine that applies the change while the fragment is resumed, using the view model's
 * orientation and transitioning flag. lockLandscape and lockPortrait set transitioning, so the
 * next tilt-driven pass only records the orientation instead of requesting it again. A load or
 * player error shows a dialog, and dismissing it posts the same reset events as onContentLoaded.
 */
package nl.elletec.rng.video

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer
import com.valraro.tfkplayer.common.PlayerState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import events.ResetPlayerEvent
import events.ScopeProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.Content2
import nl.elletec.rng.main.MainActivity
import nl.elletec.rtlnieuws.R
import player.PlayerException
import timber.log.Timber
import util.Noop

@AndroidEntryPoint
class RTLVideoPlayerFragment : HiltVideoFragment() {

    @Inject
    lateinit var bus: EventBus

    /**
     * Read once in onAttach; on tablets the orientation listener is never enabled.
     */
    private var isTablet = false

    /**
     * True between AD_START and AD_END; while set, the toolbar stays hidden even in fullscreen.
     */
    private var adPlaying = false

    /**
     * Tracks whether landscape was last requested, so repeated lock calls in the same direction do
     * nothing.
     */
    private var fullScreen = false

    private var enterFullScreenJob: Job? = null

    private var exitFullScreenJob: Job? = null

    private var orientationListener: OrientationEventListener? = null

    private val viewModel: VideoPlayerViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isTablet = context.resources.getBoolean(R.bool.isTablet)
    }

    fun enterFullScreen() {
        // Cancelling a pending exit first means the most recent tilt direction wins.
        exitFullScreenJob?.cancel()
        // A new job is launched only when none exists or the previous one has completed or been
        // cancelled, so a burst of sensor callbacks does not stack coroutines.
        if (enterFullScreenJob?.isActive == false || enterFullScreenJob == null) {
            enterFullScreenJob = lifecycleScope.launch {
                // The block runs each time the fragment reaches RESUMED and is cancelled when it
                // drops below that state.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (viewModel.orientation != Orientation.LANDSCAPE) {
                        // If a lock call has just set transitioning, or auto-rotate is off, no
                        // request is made; the flag is still cleared and LANDSCAPE is recorded, so
                        // later tilts in the same direction are ignored.
                        if (!viewModel.transitioning && isAutoRotateEnabled()) {
                            (activity as? MainActivity)?.requestLandscape()
                            fullScreen = true
                            if (!adPlaying) {
                                playerView.toolbar.isVisible = true
                            }
                            playerView.playerControls.setFullScreenButtonChecked(true)
                        }
                        viewModel.transitioning = false
                        viewModel.orientation = Orientation.LANDSCAPE
                    }
                }
            }
        }
    }

    fun exitFullScreen() {
        enterFullScreenJob?.cancel()
        if (exitFullScreenJob?.isActive == false || exitFullScreenJob == null) {
            exitFullScreenJob = lifecycleScope.launch {
                // Portrait is applied only after 100 ms, and an enterFullScreen call during that
                // wait cancels it.
                delay(100)
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (isResumed()) {
                        if (viewModel.orientation != Orientation.PORTRAIT) {
                            if (!viewModel.transitioning && isAutoRotateEnabled()) {
                                (activity as? MainActivity)?.requestPortrait()
                                fullScreen = false
                                playerView.toolbar.isGone = true
                                playerView.playerControls.setFullScreenButtonChecked(false)
                            }
                            viewModel.transitioning = false
                            viewModel.orientation = Orientation.PORTRAIT
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the system auto-rotate setting equals 1; any exception, including
     * requireActivity failing when the fragment is detached, yields false.
     */
    private fun isAutoRotateEnabled() = try {
        Settings.System.getInt(requireActivity().contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
    } catch (e: Exception) {
        false
    }

    /**
     * Returning false leaves every key event unconsumed.
     */
    override fun onKeyEvent(event: KeyEvent) = false

    override fun onContentLoaded(content: Content2?) {
        bus.post(ScopeProvider())
        bus.post(ResetPlayerEvent())
    }

    /**
     * Setting transitioning makes the next enterFullScreen pass record LANDSCAPE without
     * requesting it a second time.
     */
    override fun lockLandscape() {
        if (!fullScreen) {
            (activity as? MainActivity)?.requestLandscape()
            fullScreen = true
            viewModel.transitioning = true

            if (!adPlaying) {
                playerView.toolbar.isVisible = true
            }
        }
    }

    override fun lockPortrait() {
        if (fullScreen) {
            (activity as? MainActivity)?.requestPortrait()
            fullScreen = false
            viewModel.transitioning = true
            playerView.toolbar.isGone = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment leaves the foreground.
        playerView.player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restores the toolbar that ad handling or lockPortrait may have hidden, but only in
        // fullscreen with no ad running.
        if (fullScreen && !adPlaying) {
            playerView.toolbar.isVisible = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Failures while saving state are logged instead of crashing the app
        try {
            super.onSaveInstanceState(outState)
        } catch (functionDebugProperty: IllegalStateException) {
            Timber.e(functionDebugProperty)
        }
    }

    override fun showLoadError(ex: Exception) {
        showError(ex.message)
    }

    override fun onPlayerError(error: PlayerException) {
        showError(error.message)
    }

    private fun showError(message: String?) {
        val errorMessage = getString(R.string.video_error_message)
        val activity = activity
        // The dialog is skipped when the fragment is detached or the activity is finishing, and in
        // that case no reset events are posted.
        if (activity != null && !activity.isFinishing) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.video_error_title)
                .setMessage(errorMessage)
                .setOnDismissListener(::onErrorDialogDismissed)
                .show()
        }
    }

    /**
     * Publishes the reset events once the error dialog is dismissed.
     */
    private fun onErrorDialogDismissed(di: DialogInterface) {
        bus.post(ScopeProvider())
        bus.post(ResetPlayerEvent())
    }

    override fun cloneThemedInflater(inflater: LayoutInflater, container: ViewGroup?): LayoutInflater {
        // Views inflated through this inflater pick up the player-controls theme overlay.
        val themedContext: Context = ContextThemeWrapper(requireContext(), R.style.ThemeOverlay_Bit_PlayerControls)
        return inflater.cloneInContext(themedContext)
    }

    fun pausePlayer() {
        playerView.player.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView.ratingToolbar.run { setNavigationIcon(null) }
        playerView.toolbar.run { setNavigationIcon(null) }

        // Only states from a TFKBitmovinPlayer are handled; ad start hides the toolbar and ad end
        // shows it again if fullscreen.
        playerView.player.controller.observeState { player, state ->
            if (player is TFKBitmovinPlayer) {
                Timber.d("Player state: $state")
                when (state) {
                    PlayerState.AD_END -> {
                        adPlaying = false
                        if (fullScreen) {
                            playerView.toolbar.isVisible = true
                        }
                    }
                    PlayerState.AD_START -> {
                        adPlaying = true
                        playerView.toolbar.isGone = true
                    }
                    else -> Noop.call()
                }
            }
        }

        orientationListener = object : OrientationEventListener(requireActivity().applicationContext) {
            override fun onOrientationChanged(orientation: Int) {
                when {
                    // Degrees run 0–359; for example, 30 or 320 exits fullscreen, while 90, 180
                    // and 270 all enter it. An unknown orientation (-1, reported when the device
                    // lies flat) matches neither range and is ignored.
                    orientation in 0..75 || orientation in 290..359 -> exitFullScreen()
                    orientation in 76..289 -> enterFullScreen()
                }
            }
        }.apply {
            // The listener stays disabled if the sensor cannot report orientation.
            if (canDetectOrientation() && !isTablet) {
                enable()
            }
        }
    }

    override fun onDestroyView() {
        // Disabling before super stops sensor callbacks from touching playerView while the view is
        // being torn down.
        orientationListener?.disable()
        orientationListener = null
        super.onDestroyView()
    }
}
