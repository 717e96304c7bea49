/*
 * Runs a video screen that holds a VideoFragment, a Compose close and share bar, a Compose details
 * list and a no-internet banner. onCreate wires these up in a fixed order. The player view model
 * holds the playing uuid and URL. The detail view model holds the details, the share URL and the
 * network state. A teaser picked in the slider or a new intent updates both view models. Leaving
 * the app enters picture-in-picture, unless the sharing or returningToMain flags suppress that one
 * attempt.
 */
package nl.elletec.rtlnl.ui.video

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.collectAsState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.MainActivity
import databinding.ActivityVideoBinding
import connectivity.ConnectionState
import detail.DetailsState
import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import analytics.EventScreen
import analytics.EventType
import player.BaseActivity
import player.VideoDetailsList
import player.VideoFragment
import components.VideoScaffold
import buttons.CloseButton
import utils.AppUtils

class VideoActivity : BaseActivity() {
	private lateinit var binding: ActivityVideoBinding
	private val playerViewModel by viewModels<VideoPlayerViewModel>()
	private val detailViewModel by viewModels<VideoDetailViewModel>()
	/**
	 * One lazily built fragment instance, so the fragment committed into the container is the same
	 * one that onPictureInPictureModeChanged later drives.
	 */
	private val videoFragment by lazy { VideoFragment() }

	/**
	 * Both sets are filled in setupLandscapeLayout and applied by setFullscreen and showNonVideo.
	 */
	private val portraitConstraints = ConstraintSet()
	private val landscapeConstraints = ConstraintSet()
	/**
	 * Stays null until setupLandscapeLayout runs; until then hideSystemBars and showSystemBars do
	 * nothing, because they use safe calls.
	 */
	private var windowInsetsController: WindowInsetsControllerCompat? = null
	/**
	 * Set just before this activity starts another activity itself, so the leave hint that follows
	 * skips picture-in-picture; enterPictureInPicture clears both flags.
	 */
	private var sharing = false
	private var returningToMain = false

	/**
	 * Pushes topSpace below the status bar: with a 63 px status bar the top margin becomes 63 px.
	 * The insets are returned unconsumed, so they still propagate.
	 */
	private fun applyTopInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
		binding.topSpace.updateLayoutParams<ViewGroup.MarginLayoutParams> {
			topMargin = systemBarsInset
		}

		return insets
	}

	private fun setupInsets() {
		// Enable edge to edge
		WindowCompat.setDecorFitsSystemWindows(window, false)
		ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, this::applyTopInset)
	}

	private fun setupBackHandler() {
		// Registered with this activity as owner, so the callback is dropped when the activity is
		// destroyed; back always finishes instead of the default behaviour.
		onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				finish()
			}
		})
	}

	private fun setupCloseButton() {
		binding.topSpace.setContent {
			VideoScaffold {
				val showControls = remember {
					mutableStateOf(false)
				}

				// Reruns whenever the observed details value changes. The uuid and share URL are
				// only read at that moment, so a change to either of them alone does not update
				// the controls.
				LaunchedEffect(
					key1 = detailViewModel.details.observeAsState().value
				) {
					showControls.value =
						detailViewModel.details.value is DetailsState.Success &&
								!playerViewModel.uuid.value.isNullOrEmpty() &&
								!detailViewModel.shareUrl.isNullOrEmpty()
				}

				CloseButton(
					showControls = showControls.value,
					onClose = {
						returningToMain = true
						val intent = Intent(this, MainActivity::class.java).apply {
							// CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back
							// stack instead of stacking a new one.
							flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
						}
						startActivity(intent)
						finish()
					},
					onShare = {
						sharing = true
						AppUtils.shareText(
							this,
							R.string.sharing_title,
							getString(
								R.string.video_share_text, "${detailViewModel.shareUrl}" +
										"?utm_source=news.example" +
										"&utm_medium=appAndroid" +
										"&utm_id=shareVideoURL"
							)
						)
					}
				)
			}
		}
	}

	/**
	 * replace swaps out anything already in the container rather than stacking; commit is
	 * asynchronous.
	 */
	private fun showVideoFragment() {
		supportFragmentManager.beginTransaction()
			.replace(R.id.video_container, videoFragment)
			.commit()
	}

	/**
	 * Restores the layout as first inflated, which was captured into landscapeConstraints, and
	 * brings the details and system bars back.
	 */
	private fun showNonVideo() {
		binding.nonVideoGroup.visibility = View.VISIBLE
		landscapeConstraints.applyTo(binding.rootLayout)
		showSystemBars()
	}

	/**
	 * Applies the constraints cloned from activity_video_land, hides the details and system bars
	 * and locks the orientation; true picks reverse landscape.
	 */
	private fun setFullscreen(reverseLandscape: Boolean) {
		portraitConstraints.applyTo(binding.rootLayout)
		binding.nonVideoGroup.visibility = View.GONE
		hideSystemBars()
		requestedOrientation =
			if (!reverseLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
			else ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
	}

	private fun setupLandscapeLayout() {
		windowInsetsController =
			WindowCompat.getInsetsController(window, binding.root)

		// landscapeConstraints snapshots the inflated root layout, so this must run after
		// setContentView.
		portraitConstraints.clone(this, R.layout.activity_video_land)
		landscapeConstraints.clone(binding.rootLayout)
	}

	private fun setupVideoDetailsList() {
		binding.detailsList.apply {
			// The composition is released when the view tree's lifecycle is destroyed, not merely
			// when the view detaches.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				val userState by detailViewModel.userStateFlow.collectAsState()

				VideoScaffold(false, userState) {
					// A regular teaser leaves for MainActivity and finishes. A slider teaser
					// switches the video in place: it tracks the click, reloads the details and
					// hands the new uuid to the player.
					VideoDetailsList(
						detailViewModel,
						onTeaserSelected = {
							val intent =
								MainActivity.createIntent(applicationContext, it)
							startActivity(intent)
							finish()
						},
						false,
						onSliderTeaserSelected = { videoTeaser ->
							detailViewModel.trackVideoClick(videoTeaser.title)
							detailViewModel.loadData(videoTeaser.uuid)
							playerViewModel.setUuid(videoTeaser.uuid)
						},
						onSettingsClicked = this@VideoActivity::onEmptyAction
					)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The detail view model receives this activity's lifecycle callbacks.
		lifecycle.addObserver(detailViewModel)
		binding = ActivityVideoBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setupInsets()
		showVideoFragment()
		setupVideoDetailsList()
		setupBackHandler()
		setupCloseButton()
		setupLandscapeLayout()

		// Picture-in-picture params are registered only when the device supports it, and
		// updatePictureInPictureParams acts only on Android S and later.
		if (AppUtils.isPipSupported(this)) {
			updatePictureInPictureParams()
		}
		handleNoInternetCase()
	}

	/**
	 * Any volume key is tracked with the music stream level as a percentage read on key down,
	 * using integer division. For example, volume 7 of 15 gives 700 / 15 = 46. Without an
	 * AudioManager the values fall back to 0 of 100, giving 0.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (
			event?.keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
			event?.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
			event?.keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
		) {
			val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager?
			val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
			val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 100

			val volumeLevel: Int = (currentVolume * 100) / maxVolume

			playerViewModel.trackEvent(
				AnalyticsEvent(
					type = EventType.VOLUME_CHANGE,
					source = AnalyticsSource.VideoPlayer,
					screen = EventScreen.VIDEO,
					volumeLevel = volumeLevel,
					uuid = playerViewModel.uuid.value
				)
			)
		}

		// Tracking never consumes the key; the event still goes to the default handling.
		return super.onKeyDown(keyCode, event)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// Each extra is applied on its own: a uuid reloads the details and the player's uuid, and
		// a URL is passed on only when present.
		intent?.getStringExtra(VIDEO_UUID_KEY)?.let {
			detailViewModel.loadData(it)
			playerViewModel.setUuid(it)
		}
		intent?.getStringExtra(VIDEO_URL_KEY)?.let {
			playerViewModel.setVideoUrl(it)
		}
	}

	override fun onPictureInPictureModeChanged(
		isInPictureInPictureMode: Boolean,
		newConfig: Configuration
	) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
		// In picture-in-picture only the video shows: the details group and the player controls
		// are hidden, then restored on exit.
		binding.nonVideoGroup.visibility =
			if (isInPictureInPictureMode) View.GONE else View.VISIBLE
		videoFragment.showControls(!isInPictureInPictureMode)

		// Playback continues on entering picture-in-picture and resumes on exit; only the exit is
		// tracked.
		videoFragment.playVideo()
		if (!isInPictureInPictureMode) {
			playerViewModel.trackEvent(
				AnalyticsEvent(
					type = EventType.PIP_EXIT,
					source = AnalyticsSource.VideoPlayer,
					screen = EventScreen.VIDEO,
					uuid = playerViewModel.uuid.value
				)
			)
		}
	}

	/**
	 * Called when the user leaves the screen, including when this activity starts another one; no
	 * fallback is given.
	 */
	override fun onUserLeaveHint() {
		enterPictureInPicture()
	}

	private fun hideSystemBars() {
		// While hidden, the bars can be revealed temporarily by a swipe.
		windowInsetsController?.systemBarsBehavior =
			WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())

	}

	private fun showSystemBars() {
		windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
	}

	/**
	 * Does nothing beyond the optional fallback when picture-in-picture is unsupported or a flag
	 * is set. On S and later it enters with auto-enter disabled, on O through R without that
	 * option, and below O it does nothing. The source hint is the player view's visible area on
	 * screen, at a 16:9 ratio.
	 */
	private fun enterPictureInPicture(onFallback: (() -> Unit)? = null) {
		if (!AppUtils.isPipSupported(this) || sharing || returningToMain) {
			onFallback?.invoke()
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			val aspectRation = Rational(16, 9)
			val rect = Rect()
			binding.playerView.getGlobalVisibleRect(rect)
			enterPictureInPictureMode(
				PictureInPictureParams.Builder()
					.setAspectRatio(aspectRation)
					.setSourceRectHint(rect)
					.setAutoEnterEnabled(false)
					.build()
			)
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val aspectRation = Rational(16, 9)
			val rect = Rect()
			binding.playerView.getGlobalVisibleRect(rect)
			enterPictureInPictureMode(
				PictureInPictureParams.Builder()
					.setAspectRatio(aspectRation)
					.setSourceRectHint(rect)
					.build()
			)
		}

		// The flags are cleared whatever happened above, so each one suppresses only a single
		// attempt.
		sharing = false
		returningToMain = false
	}

	private fun onEmptyAction() {

	}

	private fun updatePictureInPictureParams() {
		// Visibility is matched to the current picture-in-picture state when the params are
		// registered.
		binding.nonVideoGroup.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			val aspectRation = Rational(16, 9)
			val rect = Rect()
			binding.playerView.getGlobalVisibleRect(rect)
			setPictureInPictureParams(
				PictureInPictureParams.Builder()
					.setAspectRatio(aspectRation)
					.setSourceRectHint(rect)
					.setAutoEnterEnabled(false)
					.build()
			)
		}
	}

	/**
	 * Collects the connection state only while the activity is resumed, restarting on each resume.
	 * Every NoInternet value sets the banner content again before showing it.
	 */
	private fun handleNoInternetCase() {
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				detailViewModel.networkState.connectionState.collectLatest { state ->
					when (state) {
						ConnectionState.Connected -> {
							binding.noInternetWarning.visibility = View.GONE
						}
						ConnectionState.NoInternet -> {
							binding.noInternetWarning.setContent { NoInternetWarning() }
							binding.noInternetWarning.visibility = View.VISIBLE
						}
					}
				}
			}
		}
	}

	companion object{
		private const val VIDEO_UUID_KEY = "keyVideoUuid"
		private const val VIDEO_URL_KEY = "keyVideoURL"
		/**
		 * A null videoUrl is stored as a null extra, so onNewIntent skips setting the URL for it.
		 */
		fun createIntent(context: Context, uuid: String, videoUrl: String?): Intent {
			val videoIntent = Intent(context, VideoActivity::class.java)
			videoIntent.putExtra(VIDEO_UUID_KEY, uuid)
			videoIntent.putExtra(VIDEO_URL_KEY, videoUrl)
			return videoIntent
		}
	}
}
