/*
 * Last intro page. It inflates its layout and colours its title, text and skip button for dark or
 * light mode once the views are bound. It does this again on each DniResultsClickedEvent received
 * while the page is resumed. It logs a screen view when it becomes the visible pager page, and
 * posts a HideIntroEvent on the bus when the skip button is tapped.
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
import nl.elletec.rng.events.HideIntroEvent
import nl.elletec.rng.events.DniResultsClickedEvent
import widget.setTextSizeSp
import org.greenrobot.eventbus.Subscribe

class IntroFragment3 : BaseIntroFragment() {

    @BindView(R.id.intro_text)
    lateinit var text: TextView
    @BindView(R.id.intro_title)
    lateinit var title: TextView
    @BindColor(R.color.white)
    @JvmField var introTextDark: Int = 0
    @BindColor(R.color.intro_text_light)
    @JvmField var introTextLight: Int = 0
    @BindColor(R.color.white)
    @JvmField var introTitleDark: Int = 0
    @BindColor(R.color.intro_title_light)
    @JvmField var introTitleLight: Int = 0
    @BindView(R.id.skip_intro_button)
    lateinit var skipButton: Button

    // Applies the dark or light intro colours and button style
    private fun updateColors() {
        text.setTextColor(if(RngApplication.isDarkMode) introTextDark else introTextLight)
        title.setTextColor(if(RngApplication.isDarkMode) introTitleDark else introTitleLight)
        // The button style comes from the same isDarkMode read as the colours, so the button and
        // the text stay in the same mode.
        skipButton.setTextAppearance(skipButton.context, if(RngApplication.isDarkMode) R.style.IntroButtonDark else R.style.IntroButtonLight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_3, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // This is logged under a different screen label from the second page, on the same
            // /onboarding path.
            trackerService.trackUserInteraction("Onboarding", "Notificaties", "/onboarding")
        }
    }

    @Subscribe
    fun onDniResultsClickedEvent(event: DniResultsClickedEvent) {
        updateColors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calling super first binds the views and colours through ButterKnife before updateColors
        // uses them.
        super.onViewCreated(view, savedInstanceState)

        updateColors()
    }

    @OnClick(R.id.skip_intro_button)
    fun onSkipButtonClicked() {
        bus.post(HideIntroEvent())
    }

    companion object {
        fun create(): IntroFragment3 {
            return IntroFragment3()
        }
    }
}
