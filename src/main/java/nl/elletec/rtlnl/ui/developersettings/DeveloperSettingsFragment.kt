/*
 * Builds a Compose view for the developer settings screen, wrapped in an app theme whose font size
 * is collected from the activity-scoped main view model. Because of that scope, font size changes
 * made elsewhere in the activity recompose this screen. The screen itself gets a fragment-scoped
 * settings view model, and navigating up goes through the navigation controller that owns this
 * view.
 */
package nl.elletec.rtlnl.ui.developersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import nl.elletec.rtlnl.main.model.MainViewModel
import screens.DeveloperSettingsScreen
import theme.AppTheme

@AndroidEntryPoint
class DeveloperSettingsFragment : Fragment() {

    private val developerSettingsViewModel: DeveloperSettingsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())

        // This runs on every view creation, including when the fragment returns from the back
        // stack, so the URL is reported again each time.
        mainViewModel.setCurrentUrl("app/developer-settings")

        composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not on
            // detach, so it survives temporary detaches such as transitions.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                // Collecting as state makes AppTheme recompose whenever the shared font size emits
                // a new value.
                val fontSize by mainViewModel.fontSizeState.collectAsState()
                AppTheme(
                    fontSize = fontSize,
                ) {
                    DeveloperSettingsScreen(
                        viewModel = developerSettingsViewModel,
                        onNavigateUp = { Navigation.findNavController(composeView).navigateUp() },
                    )
                }
            }
        }

        return composeView
    }
}
