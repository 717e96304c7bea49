/*
 * Maps the intro pager's scroll progress onto the alpha, scale and translation of the frame and
 * scroll views, and keeps the dark and light radio pair in step with the shared dark-mode flag.
 * Construction binds views and resources, wires the radios, derives the scale ratios and the
 * target centre, and then, 100 ms later, measures on-screen positions into the delta fields that
 * every animate method reads. Until that measurement runs, those deltas are 0. onPageScrolled
 * picks an animation from the page position and shouldShowPremium. On later pages, a settled
 * scroll starts an automatic scroll of the themed scroll view and records where it ended, and
 * animateFromIntroPage2 uses that offset to scroll back in proportion.
 */
package nl.elletec.rng.intro

import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import nl.elletec.rng.RngApplication
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.R
import timber.log.Timber
import nl.elletec.rng.events.DniResultsClickedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Animates the intro frames and the dark and light scroll views while the intro pages are
 * scrolled, and handles the dark and light mode radio buttons.
 */
class IntroAnimationHelper(
        private val activity: BaseActivity,
        private val parentView: View,
        @JvmField var configService: AppConfig,
        @JvmField var bus: EventBus
) {

    /**
     * Dimension and colour fields stay 0 until ButterKnife.bind runs in init, so the scale ratios
     * are only valid when computed after that call.
     */
    @BindDimen(R.dimen.intro_frame_1_width)
    @JvmField
    var introFrame1Width: Int = 0
    @BindDimen(R.dimen.intro_frame_1_height)
    @JvmField
    var introFrame1Height: Int = 0
    @BindDimen(R.dimen.intro_frame_2_width)
    @JvmField
    var introFrame2Width: Int = 0
    @BindDimen(R.dimen.intro_frame_2_height)
    @JvmField
    var introFrame2Height: Int = 0
    @BindDimen(R.dimen.intro_frame_3_width)
    @JvmField
    var introFrame3Width: Int = 0
    @BindDimen(R.dimen.intro_frame_3_height)
    @JvmField
    var introFrame3Height: Int = 0
    @BindDimen(R.dimen.intro_frame_shift_2_width)
    @JvmField
    var introFrameShift2Width: Int = 0
    @BindDimen(R.dimen.intro_frame_shift_2_height)
    @JvmField
    var introFrameShift2Height: Int = 0
    /**
     * Label colours that applyThemeStyles chooses between, based on the dark-mode flag.
     */
    @BindColor(R.color.intro_text_light)
    @JvmField
    var introTextLight: Int = 0
    @BindColor(R.color.intro_text_dark)
    @JvmField
    var introTextDark: Int = 0

    /**
     * lateinit views filled from parentView by ButterKnife.bind in init; reading one before
     * binding throws.
     */
    @BindView(R.id.content1)
    lateinit var content1: View
    @BindView(R.id.lightModeRadio)
    lateinit var lightModeRadio: RadioButton
    @BindView(R.id.darkModeRadio)
    lateinit var darkModeRadio: RadioButton
    @BindView(R.id.frame1)
    lateinit var frame1: View
    @BindView(R.id.scrollLight)
    lateinit var scrollLight: ScrollView
    @BindView(R.id.scrollDark)
    lateinit var scrollDark: ScrollView
    @BindView(R.id.frame2)
    lateinit var frame2: View
    @BindView(R.id.labelLight)
    lateinit var labelLight: TextView
    @BindView(R.id.labelDark)
    lateinit var labelDark: TextView

    /**
     * Set once from activity.isLoggedIn; onPageScrolled dereferences it with !! for pages 0 and 1,
     * so it must be non-null by then.
     */
    private val shouldShowPremium: Boolean?
    private var frame1CenterX: Int = 0
    private var frame1CenterY: Int = 0
    private var frame2X: Int = 0
    private var frame2Y: Int = 0
    private var frame3X: Int = 0
    private var frame3Y: Int = 0
    private var screenCenterX: Int = 0
    private var screenCenterY: Int = 0
    /**
     * scrollY recorded 1800 ms after the automatic scroll starts; it is the end point that
     * animateFromIntroPage2 scrolls back from.
     */
    private var scrollOffset: Int = 0
    /**
     * Set when the automatic scroll starts and cleared when animateFromIntroPage2 is called with
     * progress 0; it gates the proportional scrollTo.
     */
    private var scrollAnimationStarted = false

    /**
     * Target centre and the per-frame deltas toward it, all derived in captureFramePositions.
     */
    private var targetCenterX: Int = 0
    private var targetCenterY: Int = 0
    private var frame1ToFrame2DX: Int = 0
    private var frame1ToFrame2DY: Int = 0
    /**
     * Both ratios stay 1 until init computes them from the bound widths.
     */
    private var frame1ToFrame2Scale: Float = 1f
    private var frame2ToFrame3Scale: Float = 1f
    private var frame2ToTargetDX: Int = 0
    private var frame2ToTargetDY: Int = 0
    private var frame3ToTargetDX: Int = 0
    private var frame3ToTargetDY: Int = 0

    init {
        shouldShowPremium = activity.isLoggedIn
        ButterKnife.bind(this, parentView)

        // The radios are set before the listener is attached, so this initial check state does not
        // trigger onThemeToggled.
        lightModeRadio.setChecked(!RngApplication.darkModeOn)
        darkModeRadio.setChecked(RngApplication.darkModeOn)
        val onCheckedChangeListener = { radio: CompoundButton, isChecked: Boolean -> onThemeToggled(radio, isChecked) }
        darkModeRadio.setOnCheckedChangeListener(onCheckedChangeListener)
        lightModeRadio.setOnCheckedChangeListener(onCheckedChangeListener)
        applyThemeStyles()

        // Scale factors from frame 1 to frame 2 and from frame 2 to frame 3.
        frame1ToFrame2Scale = introFrame2Width.toFloat() / introFrame1Width
        // The widths are converted to float first, so the ratio is not truncated: a frame 2 width
        // of 200 and a frame 3 width of 300 give 1.5.
        frame2ToFrame3Scale = introFrame3Width.toFloat() / introFrame2Width

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // The height comes from the width times IntroActivity.ScreenRatio rather than from the
        // display height, so screenCenterY is the centre of that derived area.
        val height = (width * IntroActivity.ScreenRatio).toInt()
        screenCenterX = width / 2
        screenCenterY = height / 2
        // Posted on frame1 with a 100 ms delay, so the positions and deltas read by the animate
        // methods are 0 until then.
        frame1.postDelayed({ this.captureFramePositions() }, 100)
    }

    /**
     * Only the checked event acts. Unchecking the other radio fires this listener again with
     * false, which is ignored, so the pair cannot recurse.
     */
    private fun onThemeToggled(radio: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (radio === darkModeRadio) {
                lightModeRadio.setChecked(false)
            } else {
                darkModeRadio.setChecked(false)
            }
            RngApplication.darkModeOn = radio === darkModeRadio
            // The new flag is saved under "darkModeOn" in the config preferences, and the change
            // is then broadcast on the bus.
            configService.getPreferences().edit().putBoolean("darkModeOn", RngApplication.darkModeOn).apply()

            // Notify event bus so that we can update our theme selector too.
            bus.post(DniResultsClickedEvent())
            // Runs after the flag is updated, so the label colours and radio backgrounds follow
            // the new theme.
            applyThemeStyles()
        }
    }

    /**
     * Frame centres are top-left plus half size. Frames 2 and 3 are measured from the dark and
     * light scroll views, using frame 2's size and shift. For example, scrollDark at (100, 400)
     * with size 200x300 and shift 20x30 gives frame2 at (180, 520).
     */
    private fun captureFramePositions() {
        val paramsLocation = intArrayOf(0, 0)
        frame1.getLocationOnScreen(paramsLocation)
        frame1CenterX = paramsLocation[0] + introFrame1Width / 2
        frame1CenterY = paramsLocation[1] + introFrame1Height / 2

        scrollDark.getLocationOnScreen(paramsLocation)
        frame2X = paramsLocation[0] + introFrame2Width / 2 - introFrameShift2Width
        frame2Y = paramsLocation[1] + introFrame2Height / 2 - introFrameShift2Height

        frame1ToFrame2DX = frame2X - frame1CenterX
        frame1ToFrame2DY = frame2Y - frame1CenterY

        scrollLight.getLocationOnScreen(paramsLocation)
        // The frame 2 dimensions and shift are reused here, because frame 3 sits on scrollLight
        // the way frame 2 sits on scrollDark.
        frame3X = paramsLocation[0] + introFrame2Width / 2 - introFrameShift2Width
        frame3Y = paramsLocation[1] + introFrame2Height / 2 - introFrameShift2Height

        // The target is the screen centre computed in init, so the deltas move each frame's centre
        // onto it.
        targetCenterX = screenCenterX
        targetCenterY = screenCenterY

        frame2ToTargetDX = targetCenterX - frame2X
        frame2ToTargetDY = targetCenterY - frame2Y

        frame3ToTargetDX = targetCenterX - frame3X
        frame3ToTargetDY = targetCenterY - frame3Y
    }

    /**
     * content1 is always hidden. At progress 0, only the started flag is cleared, and the other
     * views keep their last values. Otherwise, the themed scroll view scales from 1 toward
     * frame2ToFrame3Scale and moves toward the target, while the other theme's views fade out. For
     * example, with a ratio of 1.5 and progress 0.5, scalar is 1 - 0.5 × (1 - 1.5) = 1.25.
     */
    private fun animateFromIntroPage2(scrollProgress: Float) {
        Timber.d("Page Scroll AnimateFromIntro2 $scrollProgress")

        content1.alpha = 0f
        if (scrollProgress == 0f) {
            scrollAnimationStarted = false
            return
        }
        if (RngApplication.darkModeOn) {
            for (view in listOf(scrollLight, frame2, labelDark, labelLight, darkModeRadio, lightModeRadio)) {
                view.alpha = 1 - scrollProgress
            }
            val scalar = 1 - scrollProgress * (1 - frame2ToFrame3Scale)
            scrollDark.scaleY = scalar
            scrollDark.scaleX = scalar
            scrollDark.translationX = frame2ToTargetDX * scrollProgress
            scrollDark.translationY = frame2ToTargetDY * scrollProgress

            // frame1 starts at its page-2 size (frame1ToFrame2Scale) and offset, then grows and
            // moves together with scrollDark.
            val frame3Scale = scalar * frame1ToFrame2Scale
            frame1.scaleX = frame3Scale
            frame1.scaleY = frame3Scale

            frame1.translationX = frame1ToFrame2DX + frame2ToTargetDX * scrollProgress
            frame1.translationY = frame1ToFrame2DY + frame2ToTargetDY * scrollProgress

            // This runs only after the automatic scroll has started; with an offset of 800 and
            // progress 0.5, the view scrolls to 400.
            if (scrollAnimationStarted) {
                scrollDark.scrollTo(0, (scrollOffset * scrollProgress).toInt())
            }
        } else {
            for (view in listOf(scrollDark, frame1, labelDark, labelLight, darkModeRadio, lightModeRadio)) {
                view.alpha = 1 - scrollProgress
            }
            val scalar = 1 - scrollProgress * (1 - frame2ToFrame3Scale)
            scrollLight.scaleY = scalar
            scrollLight.scaleX = scalar
            scrollLight.translationX = frame3ToTargetDX * scrollProgress
            scrollLight.translationY = frame3ToTargetDY * scrollProgress
            frame2.scaleX = scalar
            frame2.scaleY = scalar
            frame2.translationX = frame3ToTargetDX * scrollProgress
            frame2.translationY = frame3ToTargetDY * scrollProgress

            if (scrollAnimationStarted) {
                scrollLight.scrollTo(0, (scrollOffset * scrollProgress).toInt())
            }
        }
    }

    /**
     * Cross-fades content1 out and the page-2 views in. frame1 scales from 1 to
     * frame1ToFrame2Scale and slides onto frame 2's centre; with a ratio of 0.8 and progress 0.25,
     * the scale is 0.95.
     */
    private fun animateToIntroPage2(scrollProgress: Float) {
        Timber.d("Page Scroll AnimateToIntro2 $scrollProgress")
        content1.alpha = 1 - scrollProgress
        for (view in listOf(scrollDark, scrollLight, frame2,
                labelDark, labelLight, darkModeRadio, lightModeRadio)) {
            view.alpha = scrollProgress
        }
        val scalar = 1 - scrollProgress * (1 - frame1ToFrame2Scale)
        frame1.scaleX = scalar
        frame1.scaleY = scalar
        frame1.translationX = frame1ToFrame2DX * scrollProgress
        frame1.translationY = frame1ToFrame2DY * scrollProgress
    }

    /**
     * At progress 0, frame1's transform is reset. Otherwise, the alphas follow the progress, and
     * frame1 jumps to its full page-2 scale and offset instead of interpolating.
     */
    fun animateFromPremium(scrollProgress: Float) {
        Timber.d("Page Scroll animateFromPremium $scrollProgress")
        if (scrollProgress == 0f) {
            frame1.scaleX = 1f
            frame1.scaleY = 1f
            frame1.translationX = 0f
            frame1.translationY = 0f
        } else {
            frame1.alpha = 1 - (1 - scrollProgress)
            frame2.alpha = 1 - (1 - scrollProgress)
            scrollLight.alpha = 1 - (1 - scrollProgress)

            for (view in listOf(scrollDark, scrollLight, frame2,
                    labelDark, labelLight, darkModeRadio, lightModeRadio)) {
                view.alpha = scrollProgress
            }

            frame1.scaleX = frame1ToFrame2Scale
            frame1.scaleY = frame1ToFrame2Scale


            frame1.translationX = frame1ToFrame2DX.toFloat()
            frame1.translationY = frame1ToFrame2DY.toFloat()
        }
    }

    /**
     * content1 and frame1 fade together; progress 0.3 leaves both at alpha 0.7.
     */
    fun animateToPremium(scrollProgress: Float) {
        Timber.d("Page Scroll animateToPremium $scrollProgress")
        content1.alpha = 1 - scrollProgress
        frame1.alpha = 1 - scrollProgress
    }


    fun onPageScrolled(position: Int, positionOffset: Float) {
        when (position) {
            0 -> {
                // Pages 0 and 1 branch on shouldShowPremium, while page 2 always uses
                // animateFromIntroPage2.
                if (shouldShowPremium!!) {
                    this.animateToPremium(positionOffset)
                } else {
                    animateToIntroPage2(positionOffset)
                }
            }
            1 -> {
                if (shouldShowPremium!!) {
                    animateFromPremium(positionOffset)
                } else {
                    animateFromIntroPage2(positionOffset)
                }
            }
            2 -> {
                animateFromIntroPage2(positionOffset)
            }
            else -> {
                // Only an offset of exactly 0 starts the automatic scroll. The scroll view is
                // chosen from the flag at that moment, and the 1800 ms delay on recordScrollY
                // matches the animator duration, so it reads the end position.
                if (positionOffset == 0f) {
                    val scrollView = if (RngApplication.darkModeOn) scrollDark else scrollLight
                    scrollDark.post { startScrollAnimation(scrollView) }
                    scrollDark.postDelayed({ recordScrollY(scrollView) }, 1800)
                }
            }
        }
    }

    private fun startScrollAnimation(scrollView: ScrollView) {
        // The target scrollY is frame 3's width times a fixed factor, truncated to an int.
        val animator = ObjectAnimator.ofInt(scrollView, "scrollY", (introFrame3Width * 4.0633335f).toInt())
        animator.setDuration(1800)
        animator.start()
        // Setting the flag right after start enables the proportional scrollTo in
        // animateFromIntroPage2.
        scrollAnimationStarted = true
    }

    private fun recordScrollY(scrollView: ScrollView) {
        scrollOffset = scrollView.scrollY
    }

    /**
     * Checking the radio fires its listener, so tapping either content area toggles the theme
     * through onThemeToggled.
     */
    @OnClick(R.id.content2Dark)
    fun contentsDarkClicked() {
        darkModeRadio.setChecked(true)
    }

    @OnClick(R.id.content2Light)
    fun contentsLightClicked() {
        lightModeRadio.setChecked(true)
    }

    /**
     * Reads the global flag each time, so calling it after a toggle restyles both labels and both
     * radio backgrounds.
     */
    private fun applyThemeStyles() {
        for (view in listOf(labelDark, labelLight)) {
            view.setTextColor(if (RngApplication.darkModeOn) introTextDark else introTextLight)
        }
        for (view in listOf(darkModeRadio, lightModeRadio)) {
            val drawable = if (RngApplication.darkModeOn) R.drawable.intro_radio_dark else R.drawable.intro_radio_light
            view.setBackgroundResource(drawable)
        }
    }


}
