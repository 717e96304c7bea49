/*
 * Shows the newsletter signup screen as Compose content, themed with the font size that the
 * activity-wide MainViewModel exposes. The top bar's back action hides the keyboard and then calls
 * b0 on the result of u_2.a for this view. The shared NewsletterScreen gets the fragment-scoped
 * view model, a top margin, a callback that opens the privacy link, and a callback that hands an
 * entered email to registerEmailForNewsletter. Once the view exists, an optional "url" argument is
 * sent to the main view model and a screen view is tracked.
 */
package nl.elletec.rtlnl.ui.meer.newsletter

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.b_2
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import extensions.hideKeyboard
import f9.u_2
import newsletter.BaseNewsletterFragment
import newsletter.NewsletterScreen
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import theme.AppTheme
import theme.AppThemeValues
import toolbar.NavigationTopBar

/**
 * The NewsletterFragment takes care of displaying the newsletter signup screen.
 */
class NewsletterFragment : BaseNewsletterFragment() {
    /**
     * Holds a reference to the [nl.elletec.rtlnl.main.model.MainViewModel] of the hosting activity
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds a reference to the [NewsletterFragmentViewModel] scoped to this fragment
     */
    private val newsletterViewModel: NewsletterFragmentViewModel by viewModels({ this }, null)
    /**
     * Stays null until onViewCreated, and stays null if the fragment has no "url" argument.
     */
    private var url: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setViewCompositionStrategy(b_2.d_2.b)

            setContent {
                // Collected as state, so a font size change in the main view model recomposes the
                // theme here.
                val fontSize by mainViewModel.fontSizeState.collectAsState()
                AppTheme(fontSize = fontSize) {
                    val backgroundColor = AppThemeValues.colors.background

                    Scaffold(
                        topBar = {
                            NavigationTopBar(
                                title = stringResource(R.string.nieuwsbrief),
                                onBackClick = {
                                    hideKeyboard(this@NewsletterFragment)
                                    u_2.a(this@apply).b0()
                                }
                            )
                        },
                        containerColor = backgroundColor,
                        content = { contentPadding ->
                            val margin = Modifier.padding(top = contentPadding.calculateTopPadding())

                            NewsletterScreen(
                                newsletterViewModel,
                                margin,
                                {
                                    // This local shadows the url field: the privacy link comes
                                    // from string resources and not from the fragment argument.
                                    val url = this@NewsletterFragment.getString(R.string.newsletter_privacy_link)

                                    // A plain VIEW intent, so whichever installed app handles the
                                    // parsed URI shows the privacy page.
                                    val intent = Intent("android.intent.action.VIEW")
                                    intent.data = Uri.parse(url)

                                    this@NewsletterFragment.startActivity(intent)
                                },
                                { newsletterViewModel.registerEmailForNewsletter(it) }
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yields null when there are no arguments or when the "url" key is absent.
        url = arguments?.getString("url")

        if (url != null) {
            mainViewModel.setCurrentUrl(url ?: "")
        }

        // Runs each time the view is created, so returning from the back stack tracks another
        // screen view.
        newsletterViewModel.trackScreenView()
    }
}
