/*
 * Second intro page. It inflates its layout and colours its title and text for dark or light mode
 * once the views are bound. It colours them again on each DniResultsClickedEvent that arrives
 * while the page is resumed. It logs a screen view when it becomes the visible pager page, and
 * asks the pager to go back by posting a PreviousPageEvent when the left arrow is tapped.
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
import events.PreviousPageEvent
import nl.elletec.rng.events.DniResultsClickedEvent
import widget.setTextSizeSp
import org.greenrobot.eventbus.Subscribe

class IntroFragment2 : BaseIntroFragment() {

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
    @BindView(R.id.left_arrow_button)
    lateinit var showMoreIntroButton: Button

    // Applies the dark or light intro colours and button style
    private fun updateColors() {
        // RngApplication.isDarkMode is read on every call, so a recolour picks up the current
        // mode.
        text.setTextColor(if(RngApplication.isDarkMode) introTextDark else introTextLight)
        title.setTextColor(if(RngApplication.isDarkMode) introTitleDark else introTitleLight)
        showMoreIntroButton.setTextSizeSp(if(RngApplication.isDarkMode) R.style.IntroButtonDark else R.style.IntroButtonLight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_2, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only the call that makes the page visible is tracked; the hidden case logs nothing.
        if (isVisibleToUser) {
            trackerService.trackUserInteraction("Onboarding", "Schermmodus", "/onboarding")
        }
    }

    @Subscribe
    fun onDniResultsClickedEvent(event: DniResultsClickedEvent) {
        updateColors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first, because it does the ButterKnife bind that fills the lateinit views
        // and colours that updateColors reads.
        super.onViewCreated(view, savedInstanceState)

        updateColors()
    }

    @OnClick(R.id.left_arrow_button)
    fun onLeftArrowClicked() {
        bus.post(PreviousPageEvent(true))
    }

    companion object {
        fun create(): IntroFragment2 {
            return IntroFragment2()
        }
    }
}
