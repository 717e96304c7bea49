/*
 * Builds the home-personalization settings screen as Compose content hosted in a fragment. On each
 * view creation it first reports the screen's URL to the activity-scoped MainViewModel. It then
 * themes the content with the font size collected from that shared view model. The fragment-scoped
 * PersonalizeHomeViewModel goes to PersonalizeHomeScreen. The top bar's back action pops the
 * navigation stack, while the screen's onBack callback sets the shared loading flag.
 */
package nl.elletec.rtlnl.ui.meer.personalizehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import components.NavigationTopBar
import nl.elletec.rtlnl.main.model.MainViewModel
import personalize.PersonalizeHomeBaseFragment
import personalize.PersonalizeHomeScreen
import theme.AppTheme

class PersonalizeHomeFragment : PersonalizeHomeBaseFragment() {
    private val personalizeViewModel: PersonalizeHomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so the URL, font size and loading flag are shared with other
     * fragments of that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs each time the view is recreated, including on return from the back stack, so the
        // current URL is reset every time.
        mainViewModel.setCurrentUrl("/app/customize")

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so the
            // composition is released when the view is destroyed even while the fragment stays on
            // the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Collecting as state recomposes the whole themed tree whenever the shared font
                // size changes.
                val fontSize by mainViewModel.fontSizeState.collectAsState()
                AppTheme(fontSize = fontSize) {
                    Scaffold(
                        modifier = Modifier.fillMaxWidth(),
                        topBar = {
                            NavigationTopBar(
                                title = stringResource(nl.elletec.rtlnieuws.R.string.settings_personalize_home),
                                // Navigates back via the ComposeView's NavController
                                onBackClick = { findNavController().navigateUp() },
                            )
                        },
                        containerColor = AppTheme.colors.background,
                    ) { innerPadding ->
                        PersonalizeHomeScreen(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = innerPadding.calculateTopPadding()),
                            viewModel = personalizeViewModel,
                            onBack = { mainViewModel.setLoadingTrue() },
                        )
                    }
                }
            }
        }
    }
}
