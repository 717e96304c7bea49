/*
 * Shows the colour-mode picker in a Compose view, logging a screen view each time the view is
 * created. It renders the picker inside the app theme, whose font size comes from the
 * activity-wide MainViewModel. The current mode comes from this fragment's own view model, and a
 * chosen mode is sent back to it. The same shared MainViewModel also receives the page url once
 * the content first composes.
 */
package nl.elletec.rtlnl.ui.meer.colormode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import theme.AppTheme

import nl.elletec.rtlnl.main.model.MainViewModel

import colormode.ColorModeSelectionScreen

/**
 * Fragment showing all uimodes.
 */
@AndroidEntryPoint
internal class ColorModeSelectionFragment : Fragment() {

    /**
     * This view model is scoped to this fragment, so it holds the picker state and the url
     * argument.
     */
    private val colorModeViewModel: ColorModeSelectionViewModel by viewModels()
    /**
     * This view model is shared with the host activity, which supplies the font size and takes the
     * current url.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Tracking happens in onCreateView, so every recreation of the view, such as returning
        // from the back stack, logs another screen view.
        colorModeViewModel.trackScreenView()

        setViewCompositionStrategy(
            ViewCompositionStrategy.d_2.b
        )
        setContent {
            AppTheme(
                fontSize = mainViewModel.fontSizeState.collectAsState().value
            ) {
                // Keyed on Unit, this runs once when the content enters composition, not on every
                // recomposition, and a null url leaves MainViewModel untouched.
                LaunchedEffect(Unit) {
                    colorModeViewModel.url?.let { url ->
                        mainViewModel.setCurrentUrl(url)
                    }
                }

                // Collecting uiMode as state makes the screen recompose whenever the provider
                // emits a new mode.
                ColorModeSelectionScreen(
                    uiMode = colorModeViewModel.uiMode.collectAsState().value,
                    goBack = { f9.u_2.a(this@apply).Z() },
                    setUiMode = { uiMode -> colorModeViewModel.setUiMode(uiMode) },
                )
            }
        }
    }
}
