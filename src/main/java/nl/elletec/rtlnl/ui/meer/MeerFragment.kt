/*
 * Hosts a Compose menu overview screen and turns each click into navigation, an activity launch or
 * a view model call. onCreateView reads the "url" argument, passes it to the main view model and
 * wires the screen's callbacks to the methods here. Menu item clicks go through onMenuItemClick,
 * which picks a target from the item's endpoint URL. The main and weather view models are shared
 * with the activity, while the menu view model belongs to this fragment only. onResume records a
 * screen view unless the fragment was opened again from the same menu entry.
 */
package nl.elletec.rtlnl.ui.meer

import analytics.AnalyticsSource
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.BaseFragment
import common.MenuOverviewScreen
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.gigya.AuthActivity
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.onboarding.OnboardingActivity
import nl.elletec.rtlnl.ui.adfree.AdFreeActivity
import nl.elletec.rtnl.core.model.listitem.RtlMenuItem
import nl.elletec.weather.currentweather.ui.CurrentWeatherViewModel

class MeerFragment : BaseFragment() {

    /**
     * Holds the "url" argument read in onCreateView; it stays null when there are no arguments or
     * the key is absent.
     */
    var url: String? = null

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Fragment-scoped, so its login state and logout are not shared with other fragments, unlike
     * the two activity-scoped models.
     */
    private val meerViewModel: MeerViewModel by viewModels()

    private val currentWeatherViewModel: CurrentWeatherViewModel by activityViewModels()

    /**
     * Uses the nullable context, so nothing starts when the fragment is detached.
     */
    fun openAuth() {
        val i = Intent(context, AuthActivity::class.java)
        context?.startActivity(i)
    }

    /**
     * On menu item click, check here if the URL contains certain String to determine what to do ([url]).
     */
    private fun onMenuItemClick(item: RtlMenuItem) {
        // A null endpoint becomes "/", which matches no check below, so it reaches the final
        // branch with a null "url" in the bundle.
        val url = item.endpointUrl ?: "/"

        if (url.contains("/privacy-consent")) {
            mainViewModel.trackScreenView(AnalyticsSource.PrivacyConsentSettings)
            mainViewModel.showConsentSettings(requireActivity())
        } else if (url.contains("/inloggen")) {
            openAuth()
        } else if (url.contains("/uitloggen")) {
            meerViewModel.logout()
        } else if (url.contains("/mijn-gegevens")) {
            // Login state is read at click time; a logged-out user is sent to the auth screen
            // instead of personal data.
            if (meerViewModel.loggedIn.value) {
                findNavController().navigate(NavGraphDirections.actionGlobalPersonalDataFragment())
            } else {
                openAuth()
            }
        } else if (url.contains("/nieuwsbrief")) {
            with(Bundle()) {
                putString("url", item.endpointUrl)
                findNavController().navigate(R.id.action_nav_last_to_newsletterFragment, this)
            }
        } else if (url.contains("/notificaties")) {
            with(Bundle()) {
                putString("url", item.endpointUrl)
                findNavController().navigate(R.id.action_nav_last_to_notificationSettingsFragment, this)
            }
        } else if (url.contains("/programmas")) {
            with(Bundle()) {
                putString("url", item.endpointUrl)
                findNavController().navigate(R.id.action_nav_last_to_nav_programs, this)
            }
        } else if (url.contains("/fragmenten")) {
            with(Bundle()) {
                putString("url", item.endpointUrl)
                findNavController().navigate(R.id.action_nav_last_to_nav_fragments, this)
            }
        } else if (url.contains("/onboarding")) {
            startActivity(Intent(requireContext(), OnboardingActivity::class.java))
        } else if (url.contains("/rtl-contact")) {
            with(Bundle()) {
                putString("url", item.endpointUrl)
                findNavController().navigate(R.id.action_nav_last_to_contactFragment, this)
            }
        } else if (url.contains("/net-binnen")) {
            findNavController().navigate(R.id.action_nav_last_to_latestNewsFragment)
        } else if (url.contains("/app/fontsize")) {
            findNavController().navigate(R.id.action_nav_last_to_fontSizeSettingsFragment)
        } else if (url.contains("/app/customize")) {
            findNavController().navigate(R.id.action_nav_last_to_personalizeHomeFragment)
        } else if (url.contains("app/developer-settings")) {
            findNavController().navigate(R.id.action_nav_last_to_developerSettingsFragment)
        } else if (url.startsWith("http")) {
            // Open internal webview
            mainViewModel.setCurrentUrl(url)
            findNavController().navigate(R.id.web_fragment, Bundle().apply { putString("url", url) })
        } else if (url == "/donkeremodustoggle") {
            with(Bundle()) {
                putString("url", item.endpointUrl)
                findNavController().navigate(R.id.action_nav_last_to_ui_mode_screen, this)
            }
        } else if (url == "/app/feedback") {
            // The cast throws ClassCastException if the host activity is not a MainActivity.
            val mainActivity = requireActivity() as MainActivity
            mainActivity.setupUsabilla()
        } else if (url == "/subscription") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
        } else if (url == "/purchase") {
            openAdFree()
        } else {
            // The fallback passes the item title as "sectionTitle" along with the URL.
            val bundle = Bundle()
            bundle.putString("url", item.endpointUrl)
            bundle.putString("sectionTitle", item.title)

            // Unknown routes are ignored silently rather than making navigate throw for an action
            // the current destination lacks.
            findNavController().navigateIfDestinationExists(
                R.id.action_nav_last_to_nav_entertainment, bundle
            )
        }
    }

    private fun openAdFree() {
        startActivity(Intent(context, AdFreeActivity::class.java))
    }

    // Only navigates when the current destination knows the given action.
    private fun NavController.navigateIfDestinationExists(id: Int, bundle: Bundle) {
        val destination = this.currentDestination
        // With no current destination, or no matching action on it, the call does nothing.
        if (destination != null && destination.getAction(id) != null) {
            this.navigate(id, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val composeView = ComposeView(ctx)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The argument is forwarded to the shared view model only when present.
        url = arguments?.getString("url")

        url?.let { mainViewModel.setCurrentUrl(it) }
        // The composition is disposed together with the fragment's view, so it is rebuilt whenever
        // onCreateView runs again.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MenuOverviewScreen(meerViewModel = meerViewModel,
                mainViewModel = mainViewModel,
                weatherViewModel = currentWeatherViewModel,
                onClickLoginRegister = {
                    openAuth()
                },
                onClickAdFree = {
                    openAdFree()
                },
                onClickMenuItem = { item -> onMenuItemClick(item) },
                onClickSearch = {
                    findNavController().navigate(R.id.action_global_searchFragment)
                },
                onClickWeather = {
                    findNavController().navigate(R.id.action_global_weatherFragment)
                    mainViewModel.trackWeatherNavigation(AnalyticsSource.MenuOverview)
                })
        }
        return composeView
    }

    /**
     * Runs on every resume, including a return from a destination opened here; missing arguments
     * count as a normal entry because null is not true.
     */
    override fun onResume() {
        super.onResume()

        // Only track as nav menu item if this wasn't a double entry.
        if(arguments?.getBoolean("sameMenuClicked", false) != true) {
            meerViewModel.trackScreenView()
        }
    }
}
