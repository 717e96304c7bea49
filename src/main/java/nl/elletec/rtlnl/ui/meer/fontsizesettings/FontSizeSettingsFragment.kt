/*
 * Shows the font-size settings screen as Compose content inside a fragment. On view creation it
 * records the current url and a screen view on the activity-shared MainViewModel, then hosts a
 * scaffold whose top bar navigates back and whose body shows FontSizeOptions with that same view
 * model.
 */
package nl.elletec.rtlnl.ui.meer.fontsizesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import dw.SettingsTopAppBar
import settings.AppTheme
import settings.SettingsScaffold
import mz.AnalyticsSource
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import wy.BaseFragment
import wy.FontSizeOptions

class FontSizeSettingsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so a font-size change made here reaches other fragments of the same
     * activity.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so coming back from the back stack records the url and
        // screen view again.
        viewModel.setCurrentUrl("/app/fontsize")
        viewModel.trackScreenView(AnalyticsSource.Settings)
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the scaffold whenever fontSizeState emits, so a new
                // choice shows at once.
                SettingsScaffold(
                    fontSize = viewModel.fontSizeState.collectAsState().value,
                    content = {
                        val backgroundColor = AppTheme.colors.background

                        Scaffold(
                            topBar = {
                                SettingsTopAppBar(title = stringResource(id = R.string.settings_font_size),
                                    onBack = { findNavController().navigateUp() })
                            },
                            containerColor = backgroundColor
                        ) { paddingValuesTop ->
                            FontSizeOptions(
                                modifier = Modifier.padding(
                                    top = paddingValuesTop.calculateTopPadding()
                                ),
                                viewModel = viewModel
                            )
                        }
                    }
                )
            }
        }
    }
}
