/*
 * Runs the onboarding pager: it marks the intro as shown in private preferences, shows the consent
 * banner whenever consent state emits true, and wires a ViewPager to a circle indicator, an
 * animation helper and a background that scrolls in step with it. Page moves arrive as EventBus
 * events, and each selected page is posted onward through notifier. Leaving the intro compares the
 * dark-mode flag with its value at creation and either applies the new night mode or opens the
 * main screen. The devices layer is sized from a screen ratio that onCreate stores in the
 * companion.
 */
package nl.elletec.rng.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import butterknife.BindColor
import butterknife.BindDimen
import butterknife.ButterKnife
import events.PageSelectedEvent
import events.PreviousPageEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotterknife.bindView
import nl.elletec.rng.RngApplication
import nl.elletec.rng.events.DniResultsClickedEvent
import nl.elletec.rng.events.HideIntroEvent
import nl.elletec.rng.events.NoThanksEvent
import nl.elletec.rng.intro.IntroAnimationHelper
import nl.elletec.rng.intro.IntroPagerAdapter
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.widget.OffsetCirclePageIndicator
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntroActivity : IntroActivityBase() {
    @JvmField
    @BindColor(R.color.intro_circle_dark)
    var introCircleDark: Int = 0

    @JvmField
    @BindColor(R.color.intro_circle_light)
    var introCircleLight: Int = 0
    /**
     * Must be assigned before onCreate reaches the animation helper's construction, or lateinit
     * access throws; configService and consentService are under the same rule.
     */
    lateinit var bus: EventBus
    val bgImage: ImageView by bindView(R.id.bgImage)
    val bgScrollView: HorizontalScrollView by bindView(R.id.backgroundScrollView)
    @JvmField
    @BindDimen(R.dimen.intro_screen_1_bottom_controls)
    var introScreen1BottomControls: Int = 0
    val devicesLayer: View by bindView(R.id.devicesLayer)
    private var preferences: SharedPreferences? = null
    lateinit var configService: AppConfig
    lateinit var consentService: ConsentService
    val viewPager: ViewPager by bindView(R.id.introViewPager)
    val indicator: OffsetCirclePageIndicator by bindView(R.id.introIndicator)

    /**
     * Snapshot taken in onCreate so proceedToMain can tell whether the theme was switched during
     * the intro.
     */
    private var darkModeAtStart: Boolean = false
    private var animationHelper: IntroAnimationHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        ButterKnife.bind(this)

        preferences = getSharedPreferences("introPreferences", Context.MODE_PRIVATE)
        // The flag is written as soon as the intro opens, not when it is finished.
        preferences?.edit()?.putBoolean("introShown", true)?.apply()
        settings.trackAnalyticsScreenView("/onboarding", null, "/onboarding", false)

        darkModeAtStart = RngApplication.isDarkMode

        lifecycleScope.launch {
            this@IntroActivity.consentService
                .consentState
                .collectLatest { if (it) consentService.showBanner(this@IntroActivity) }
        }

        setupPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                notifier.post(PageSelectedEvent(position))
            }
        })
        indicator.setViewPager(viewPager)

        val display = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(display)
        val W = display.widthPixels
        // Usable height excludes the bottom controls, e.g. 1080x2340 with 300 px of controls gives
        // H = 2040 and a ratio of about 1.889.
        val H = display.heightPixels.toFloat() - introScreen1BottomControls
        screenRatio = H / W

        // Width times ratio gives back H, so with the numbers above the layer is about 2040 px
        // tall.
        devicesLayer.layoutParams.height = ((display.widthPixels + 0f) * screenRatio).toInt()
        animationHelper =
            IntroAnimationHelper(this, devicesLayer, this.configService, this.bus)

        applyTheme()
    }

    private fun applyTheme() {
        viewPager.setBackgroundColor(Color.TRANSPARENT)
        bgImage.setImageResource(
            if (RngApplication.isDarkMode)
                R.drawable.intro_background_dark
            else
                R.drawable.intro_background_white
        )
        indicator.setFillColor(if (RngApplication.isDarkMode) introCircleDark else introCircleLight)
        indicator.setStrokeColor(if (RngApplication.isDarkMode) introCircleDark else introCircleLight)
    }

    private fun proceedToMain() {
        // When dark mode changed, only the default night mode is set; the main screen is not
        // started and this activity is not finished in that branch.
        if (darkModeAtStart != RngApplication.isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(
                if (RngApplication.isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        } else {
            startActivity(Intent(this@IntroActivity, MainActivity::class.java))
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideIntroEvent(event: HideIntroEvent?) {
        proceedToMain()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkipPremium(event: NoThanksEvent?) {
        // Declining premium moves one page forward, the same as a forward navigation event.
        onIntroNextScreenEvent(PreviousPageEvent(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroNextScreenEvent(event: PreviousPageEvent) {
        // On the first page a backward event asks for item -1, which ViewPager clamps to 0.
        viewPager.currentItem = viewPager.currentItem + if (event.forward) 1 else -1
    }

    @Subscribe
    fun onInvalidateContentEvent(event: DniResultsClickedEvent) {
        applyTheme()
    }

    fun setupPager(viewPager: ViewPager?) {
        // This runs before animationHelper is created in onCreate, so the safe call below ignores
        // scroll callbacks until the helper exists.
        viewPager?.adapter = IntroPagerAdapter(this@IntroActivity)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                animationHelper?.onPageScrolled(position, positionOffset)
            }
        })
        // Scrolls the background image along with the pager
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Recomputed on every scroll from the current widths, e.g. a 3000 px image over a 1000
            // px pager with 3 pages gives 1.0.
            private val scrollRatio: Float
                get() = bgImage.width.toFloat() / (viewPager.width * (viewPager.adapter?.count ?: -1))

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // With that ratio, page 1 half scrolled (offset 500 px) scrolls the background to
                // 1500, and the last page reaches 2000, the image width minus one viewport.
                val start = ((viewPager.width * position + positionOffsetPixels) * scrollRatio).toInt()
                bgScrollView.scrollTo(start, 0)
            }
        })
    }

    companion object {
        /**
         * Holds 1.4 until an onCreate overwrites it; being in the companion, the value is shared
         * by every instance.
         */
        private var screenRatio = 1.4f

        @Suppress("unused")
        val ScreenRatio: Float
            get() = screenRatio
    }
}
