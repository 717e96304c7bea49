/*
 * Shows the contact page as a Compose screen hosted in a fragment. The screen is themed by the
 * activity-wide font size and fed by the contact view model's page state. The toolbar's back
 * action navigates up, and email and link taps both go through openUrl, which starts a viewing
 * activity only when one resolves. Once the view exists, an optional "url" argument is handed to
 * the shared main view model and a screen view is tracked.
 */
package nl.elletec.rtlnl.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import ui.BaseFragment
import common.ContactScreen
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import theme.AppTheme
import toolbar.TopBar

class ContactFragment : BaseFragment() {

    private val contactViewModel: ContactViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    var url: String? = null

    /**
     * Email and web links share this path, so each link must already carry a scheme that
     * ACTION_VIEW can match. When the fragment is detached or no app handles the intent, the tap
     * does nothing instead of throwing.
     */
    private fun openUrl(link: String) {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val context = context
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, not
            // merely until the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collecting the shared font size here makes the whole themed tree recompose
                // whenever the preference changes.
                val fontSizePreference by mainViewModel.fontSizeState.collectAsState()
                AppTheme(
                    fontSize = fontSizePreference
                ) {
                    Scaffold(
                        topBar = { TopBar(title = stringResource(id = R.string.contact_title)) { Navigation.findNavController(this).navigateUp() } },
                        containerColor = AppTheme.colors.background
                    ) { paddingValues ->
                        val pageUiState = contactViewModel.pageFlow.collectAsState().value
                        // Only the Scaffold's top inset is applied, so the content sits below the
                        // TopBar and reaches the bottom edge.
                        ContactScreen(
                            modifier = androidx.compose.ui.Modifier.padding(
                                top = paddingValues.calculateTopPadding()
                            ),
                            pageUiState = pageUiState,
                            openEmail = { openUrl(it) },
                            openUri = { openUrl(it) }
                        )
                    }
                }
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the "url" argument is absent, url stays null and the main view model is left
        // unchanged.
        url = arguments?.getString("url")
        url?.let { mainViewModel.setCurrentUrl(it) }

        // Runs on every onViewCreated, so a view rebuilt after returning from the back stack is
        // tracked again.
        contactViewModel.trackScreenView()
    }
}
