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
import st.DniResultsClickedEvent
import st.PreviousPageEvent
import st.SkipIntroEvent
import widget.setTextSizeSp
import zv.j_2

class IntroFragment1 : BaseIntroFragment() {
    @BindView
    lateinit var title: TextView
    @BindView
    lateinit var showMoreIntroButton: Button
    @BindView
    lateinit var skipButton: Button
    @BindColor
    @JvmField
    var introTitleLight: Int = 0
    @BindColor
    @JvmField
    var introTitleDark: Int = 0

    /**
     * Remembers the visibility hint so onResume can report the onboarding start when the hint came
     * while the fragment was not active.
     */
    private var userVisible: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro_1, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Tracks only when already active; otherwise onResume does it.
        if (isVisibleToUser && this.isActive) {
            this.trackerService.trackEvent("Onboarding", "Begin", "/onboarding")
        }
    }

    /**
     * DniResultsClickedEvent is posted when the intro theme radios change, so the title and
     * buttons recolour without recreating the view.
     */
    @j_2
    fun onDniResultsClickedEvent(dniResults: DniResultsClickedEvent) {
        applyTheme()
    }

    override fun onResume() {
        super.onResume()
        if (userVisible) {
            this.trackerService.trackEvent("Onboarding", "Begin", "/onboarding")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied here because the bound views exist only once the view has been created.
        applyTheme()
    }

    private fun applyTheme() {
        // The title and skip button share the same colour pair, picked from the current theme.
        title.setTextColor(if (RngApplication.darkModeOn) introTitleDark else introTitleLight)
        skipButton.setTextColor(if (RngApplication.darkModeOn) introTitleDark else introTitleLight)

        showMoreIntroButton.setTextSizeSp(if (RngApplication.darkModeOn) R.style.IntroButtonDark else R.style.IntroButtonLight)
    }

    @OnClick
    fun onShowMoreIntroButtonClicked() {
        bus.j(PreviousPageEvent(true))
    }

    @OnClick
    fun onSkipButtonClicked() {
        bus.j(SkipIntroEvent())
    }

    companion object {

        fun newInstance(): IntroFragment1 {
            return IntroFragment1()
        }
    }
}
