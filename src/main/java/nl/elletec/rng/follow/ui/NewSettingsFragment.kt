/*
 * Settings screen that inflates its layout, binds views with ButterKnife in onViewCreated and
 * releases them in onDestroyView. Every resume reapplies the switch state and text and divider
 * colours from RngApplication.darkModeOn. Toggling the switch stores the flag in preferences,
 * reapplies the colours and sets the app-wide night mode. The links list is filled by collecting
 * the content service's menu flow for as long as the view lives. The two buttons either post a
 * settings-screen event or open the consent preference center.
 */
package nl.elletec.rng.follow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import butterknife.Unbinder
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rtlnieuws.R
import com.squareup.picasso.Picasso
import app.subscriptions.SubscriptionManager
import org.greenrobot.eventbus.EventBus
import nl.elletec.rng.events.ShowSettingsScreenEvent
import nl.elletec.rng.follow.data.SettingsScreen

class NewSettingsFragment : HiltBaseFragment() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var contentService: ContentService

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var imageLoader: Picasso

    @Inject
    lateinit var consentService: ConsentService

    /**
     * Stays null until onViewCreated binds the views, and is used to release them in
     * onDestroyView.
     */
    private var unbinder: Unbinder? = null

    /**
     * Looked up on each access instead of bound, so it is null whenever there is no view; callers
     * use safe calls.
     */
    val linksList: RecyclerView? get() = view?.findViewById(R.id.linksList)

    /**
     * The bound fields are only usable between ButterKnife.bind in onViewCreated and the unbind in
     * onDestroyView.
     */
    @BindView(R.id.settings_privacy_consent)
    lateinit var settingsPrivacyConsent: TextView

    @BindView(R.id.settings_list)
    lateinit var settingsList: LinearLayout

    @BindView(R.id.settings_notifications_button)
    lateinit var settingsNotificationsButton: TextView

    @BindView(R.id.dark_mode_switch_title)
    lateinit var darkModeSwitchTitle: TextView

    @BindView(R.id.dark_mode_switch)
    lateinit var darkModeSwitch: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.new_settings_fragment, container, false)
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    private fun applyColorMode() {
        // Detaching first keeps the programmatic isChecked change below from firing the listener
        // and writing the preference again.
        darkModeSwitch.setOnCheckedChangeListener(null)
        darkModeSwitch.isChecked = RngApplication.darkModeOn
        darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            RngApplication.darkModeOn = isChecked
            appConfig.getPreferences().edit().putBoolean("darkModeOn", RngApplication.darkModeOn).apply()
            // The nested call detaches the listener before it sets isChecked to the same value, so
            // it cannot loop.
            applyColorMode()
            AppCompatDelegate.setDefaultNightMode(if (RngApplication.darkModeOn) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
        val colorModeStyle = ColorModeManager.getColorModeStyle()

        for (component in listOf(settingsNotificationsButton, darkModeSwitchTitle, settingsPrivacyConsent)) {
            // Fragment resources need an attached host, which holds because this only runs from
            // onResume or the switch listener.
            component.setTextColor(resources.getColor(colorModeStyle.primaryTextColor))
        }

        settingsList.dividerDrawable = resources.getDrawable(if (RngApplication.darkModeOn) R.drawable.settings_divider_dark else R.drawable.settings_divider)

        // Rebinding every row lets the link items pick up the new colours; nothing happens if the
        // list or its adapter is missing.
        linksList?.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the switch and colors follow RngApplication.darkModeOn even if
        // it changed while the fragment was hidden.
        applyColorMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to happen here, because onResume, which always follows, calls applyColorMode
        // on these views.
        unbinder = ButterKnife.bind(this, view)

        val linksListLayoutManager = LinearLayoutManager(context)
        linksListLayoutManager.orientation = RecyclerView.VERTICAL
        // A new adapter is made for each view, and the collector below keeps a reference to it.
        val links = SettingsLinksAdapter(requireActivity())
        linksList?.apply {
            layoutManager = linksListLayoutManager
            // The item count changes whenever a menu arrives, so the size is not treated as fixed.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = links
        }
        // collectLatest drops an unfinished update when a newer menu arrives, and a null menu
        // passes a null footer. The collector ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            contentService.menuFlow.collectLatest {
                links.addItems(it?.settingsFooter)
            }
        }
    }

    @OnClick(R.id.settings_notifications_button)
    @Optional
    fun onSettingsNotificationsButtonClicked() {
        // Subscribers on the event bus decide how the notifications settings screen is shown.
        eventBus.post(ShowSettingsScreenEvent(SettingsScreen.NOTIFICATIONS))
    }

    @OnClick(R.id.settings_privacy_consent)
    @Optional
    fun onPrivacyConsentButtonClicked() {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        consentService.showPreferenceCenter(requireActivity())
    }

    companion object
}
