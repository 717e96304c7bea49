/*
 * First onboarding page. It colours its title, skip button and show-more button from the global
 * dark-mode flag when the view is created and again on each DniResultsClickedEvent, which the
 * intro animation helper posts after a theme toggle. A show event is tracked once the page is both
 * visible to the user and resumed. The two buttons only post bus events and leave navigation to
 * whoever handles them.
 */
package nl.elletec.rng.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindView
import butterknife.OnClick
import nl.elletec.rng.RngApplication
import nl.elletec.rtlnieuws.R
import nl.elletec.rng.events.DniResultsClickedEvent
import events.PreviousPageEvent
import nl.elletec.rng.events.HideIntroEvent
import widget.setTextSizeSp
import org.greenrobot.eventbus.Subscribe

class IntroFragment1 : BaseIntroFragment() {
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.showMoreIntroButton)
    lateinit var showMoreIntroButton: Button
    @BindView(R.id.skipButton)
    lateinit var skipButton: Button
    @BindColor(R.color.intro_title_light)
    @JvmField
    var introTitleLight: Int = 0
    @BindColor(R.color.intro_title_dark)
    @JvmField
    var introTitleDark: Int = 0

    /**
     * Caches the latest visibility hint, so onResume can track a show when the hint arrived before
     * the fragment resumed.
     */
    private var userVisible: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro_1, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Tracking needs both conditions; whichever of this method and onResume completes the pair
        // sends the event.
        if (isVisibleToUser && this.isResumed) {
            this.trackerService.trackShow("Onboarding", "Begin", "/onboarding")
        }
    }

    @Subscribe
    fun onDniResultsClickedEvent(dniResults: DniResultsClickedEvent) {
        // Re-reads the flag, so this page follows a theme toggle made on the intro's theme page.
        applyTheme()
    }

    override fun onResume() {
        super.onResume()
        if (userVisible) {
            this.trackerService.trackShow("Onboarding", "Begin", "/onboarding")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTheme()
    }

    private fun applyTheme() {
        title.setTextColor(if (RngApplication.darkModeOn) introTitleDark else introTitleLight)
        skipButton.setTextColor(if (RngApplication.darkModeOn) introTitleDark else introTitleLight)

        // setTextSizeSp receives a style resource id chosen from the flag.
        showMoreIntroButton.setTextSizeSp(if (RngApplication.darkModeOn) R.style.IntroButtonDark else R.style.IntroButtonLight)
    }

    @OnClick(R.id.showMoreIntroButton)
    fun onShowMoreIntroButtonClicked() {
        // Posts PreviousPageEvent(true) instead of changing pages directly.
        bus.post(PreviousPageEvent(true))
    }

    @OnClick(R.id.skipButton)
    fun onSkipButtonClicked() {
        // Hiding the intro is left to the receiver of HideIntroEvent.
        bus.post(HideIntroEvent())
    }

    companion object {

        fun newInstance(): IntroFragment1 {
            return IntroFragment1()
        }
    }
}
