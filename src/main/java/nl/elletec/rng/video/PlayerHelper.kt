/*
 * Keeps one floating video player laid over the activity's main content, placed on an item's
 * on-screen rectangle and kept aligned as the list scrolls and pages are swiped. startPlayer
 * builds the container and player fragment on its first call and reuses them after that.
 * onListScrolled and the page listener move the player by translation, measured from the scroll
 * position captured in startPlayer. enterFullScreen saves the position and size in
 * savedCoordinates, and exitFullscreen restores them, so the two calls go in that order. Bus
 * events arrive only between onActivityResumed and onActivityPaused, and hiding the player never
 * removes the container or the fragment.
 */
package nl.elletec.rng.video

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.events.HidePlayerEvent
import nl.elletec.rng.events.PlayerWentOffScreenEvent
import nl.elletec.rng.events.ReloadForNodeEvent
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.TrackerService
import nl.elletec.rng.service.adfree.AdFreeManager
import nl.elletec.rng.utils.AdUtils
import app.content.PlayerConfig2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

@Suppress("unused")
class PlayerHelper(
    private val activity: BaseActivity
) {
    @Inject
    internal lateinit var bus: EventBus

    @Inject
    internal lateinit var trackerService: TrackerService

    @Inject
    internal lateinit var consentService: ConsentService

    @Inject
    internal lateinit var adFreeManager: AdFreeManager

    @BindView(R.id.main_content)
    internal lateinit var mainContent: ViewGroup

    @BindView(R.id.pager)
    internal lateinit var viewPager: ViewPager

    /**
     * Created by the first startPlayer and never removed. While it is null, the scroll, paging,
     * fullscreen and hide methods do nothing.
     */
    private var videoHolder: ViewGroup? = null
    private var currentTranslationY: Float = 0f
    /**
     * List translation at the last startPlayer, so later scrolls move the player only by the
     * distance scrolled since it was placed.
     */
    private var initialTranslationY: Float = 0f
    /**
     * Page index when dragging began. It is compared with the current page once scrolling settles.
     */
    private var pagingStartedIndex = 0
    private var currentUuid: String? = null
    /**
     * Holds translationY, leftMargin, topMargin, width and height, in that order.
     */
    private val savedCoordinates = IntArray(5)

    init {
        // Injection and view binding must come before the listener below, which uses viewPager and
        // bus.
        RngApplication.get(activity).component().inject(this)
        ButterKnife.bind(this, activity)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val video = videoHolder ?: return
                var offset: Int
                // Example: swiping back to page 1 reports position 1 as the offset shrinks toward
                // 0. With width 1080 and offset 800, the player shifts right by 280 and follows
                // the old page off screen. Swiping forward gives negative offsets, which move it
                // left.
                offset = if (position < pagingStartedIndex) {
                    viewPager.width - positionOffsetPixels
                } else {
                    -positionOffsetPixels
                }
                video.translationX = offset.toFloat()
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pagingStartedIndex = viewPager.currentItem
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Only a settled change of page hides the player. A drag that snaps back
                    // leaves it showing.
                    if (pagingStartedIndex != viewPager.currentItem) {
                        hidePlayer()
                        bus.post(PlayerWentOffScreenEvent())
                    }
                }
            }
        })
    }

    fun onListScrolled(dy: Int, absoluteY: Int) {
        // absoluteY is the list's total scroll. dy is not used.
        currentTranslationY = -absoluteY.toFloat()

        // Example: the player started at absoluteY 400, so initial is -400. At 550, diffY is -150,
        // which moves the player up 150 px along with its item.
        val diffY = currentTranslationY - initialTranslationY

        videoHolder?.run {
            translationY = diffY
        }
    }

    fun startPlayer(
        uuid: String,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        forceRestart: Boolean
    ) {
        Timber.d(
            "startPlayer() called with: uuid = $uuid, x = $x, y = $y, width = $width, height = $height"
        )

        var fragment: RTLVideoPlayerFragment?

        if (videoHolder == null) {
            // The first call adds a container of the requested size to mainContent. The fragment
            // is then committed synchronously so setFullscreenEnabled can be called on it at once.
            videoHolder = FrameLayout(activity)
            videoHolder!!.id = R.id.playerFragmentContainer

            val lParam = RelativeLayout.LayoutParams(width, height)

            mainContent.addView(videoHolder, lParam)

            fragment = RTLVideoPlayerFragment()

            val fm = activity.supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(R.id.playerFragmentContainer, fragment)
            fragmentTransaction.commitNow()

            fragment.setFullscreenEnabled(true)
        } else {
            fragment = activity.supportFragmentManager
                .findFragmentById(R.id.playerFragmentContainer) as RTLVideoPlayerFragment?
        }

        videoHolder?.run {
            // Reset because the new margins already place the player at the item's current spot.
            translationY = 0f

            val lp = layoutParams as RelativeLayout.LayoutParams

            lp.width = width
            lp.height = height

            lp.leftMargin = x
            // The top inset is subtracted from y. For example, y 600 with a 75 px inset gives
            // topMargin 525.
            lp.topMargin = y - this@PlayerHelper.getRootWindowInsets()
            requestLayout()

            visibility = View.VISIBLE
        }

        // The same uuid without forceRestart only repositions the view, and playback carries on.
        if (uuid != currentUuid || forceRestart) {
            Timber.d("starting player $uuid")

            fragment?.loadContent(uuid, getPlayerConfig())
        }

        // Captured after positioning, so scroll offsets start again from zero.
        initialTranslationY = currentTranslationY
        currentUuid = uuid
    }

    private fun getPlayerConfig(): PlayerConfig2 {
        // Ad consent is passed as granted only when the user consents and ad-free is not active.
        val userConsent = PlayerConfig2.UserConsent(
            consentService.analyticsConsent,
            consentService.adConsent && !adFreeManager.isAdFree(),
            AdUtils.CONSENT_STRING ?: "0",
            true
        )
        return PlayerConfig2(
            activity.getString(R.string.playerSkoPubId),
            activity.getString(R.string.playerAppKey),
            activity.getString(R.string.adobe_pp),
            appVersion = "5.9.1",
            userConsent = userConsent
        )
    }

    private fun getRootWindowInsets(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API M onward, the actual top system inset is read from the decor view. Older
            // versions fall back to an estimate based on density.
            val insets = activity.window.decorView.rootWindowInsets
            insets.systemWindowInsetTop
        } else {
            // Assume a 25dp status bar
            val d = activity.resources.displayMetrics.density
            (25 * d).toInt()
        }
    }

    fun enterFullScreen() {
        videoHolder?.run {
            setBackgroundColor(0xFF000000.toInt())

            layoutParams.let { lp ->
                val mVideoContainerParams = lp as ViewGroup.MarginLayoutParams

                // Each value is saved before it is overwritten so that exitFullscreen can put the
                // player back where it was.
                savedCoordinates[0] = translationY.toInt()
                translationY = 0F

                savedCoordinates[1] = mVideoContainerParams.leftMargin
                mVideoContainerParams.leftMargin = 0

                savedCoordinates[2] = mVideoContainerParams.topMargin
                mVideoContainerParams.topMargin = 0

                savedCoordinates[3] = mVideoContainerParams.width
                mVideoContainerParams.width = MATCH_PARENT

                savedCoordinates[4] = mVideoContainerParams.height
                mVideoContainerParams.height = MATCH_PARENT
                requestLayout()
            }
        }
    }

    fun exitFullscreen() {
        videoHolder?.run {
            setBackgroundColor(0x00000000)
            val mVideoContainerParams =
                layoutParams as ViewGroup.MarginLayoutParams

            translationY = savedCoordinates[0].toFloat()
            mVideoContainerParams.leftMargin = savedCoordinates[1]
            mVideoContainerParams.topMargin = savedCoordinates[2]
            mVideoContainerParams.width = savedCoordinates[3]
            mVideoContainerParams.height = savedCoordinates[4]
            requestLayout()
        }
    }

    fun onActivityResumed() {
        // Paired with onActivityPaused, so the subscribers below run only while the activity is
        // resumed.
        bus.register(this)
    }

    fun onActivityPaused() {
        bus.unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hidePlayer(event: HidePlayerEvent? = null) {
        videoHolder?.visibility = View.GONE
    }

    /** Leaving the page: the player is paused and hidden. */
    fun stopPlayback() {
        (activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as RTLVideoPlayerFragment?)
            ?.pausePlayer()
        // Pausing comes first. The fragment lookup yields null if no player was ever started, and
        // then only the hide happens.
        hidePlayer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadForNodeEvent(event: ReloadForNodeEvent) {
        // Clears any scroll offset so the hidden player is not left displaced.
        videoHolder?.translationY = 0F

        hidePlayer()
    }

    fun moveUp(height: Int) {
        Timber.w("Video Breaking! Moving up: $height")

        // Shift the player up by the given height
        (videoHolder?.layoutParams as? RelativeLayout.LayoutParams)?.run {
            // Example: a topMargin of 525 moved up by 100 becomes 425. Assigning layoutParams back
            // makes the view lay out again.
            topMargin -= height

            videoHolder?.layoutParams = this
        }
    }
}
