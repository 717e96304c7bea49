/*
 * Shows search as a full-screen dialog whose content is a Compose screen. The search view model is
 * tied to this dialog, while the main view model comes from the host activity and records teaser
 * clicks. When a result is tapped, the click is tracked first and then the teaser's link is opened
 * in the activity. The close action dismisses the dialog.
 */
package nl.elletec.rng.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.theme.RtlNewsTheme
import nl.elletec.rng.main.MainViewModel
import nl.elletec.rng.utils.UrlUtils.openLinkWithList

class SearchFragment : HiltSearchFragment() {

    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to this fragment's own store, so search state is cleared when the dialog is destroyed
     * rather than shared with the activity.
     */
    private val searchViewModel by createViewModelLazy(
        viewModelClass = SearchViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: this.defaultViewModelProviderFactory
        },
        extrasProducer = {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A normal style with a title-less theme lets the dialog fill the screen without a title
        // bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window background is made transparent so only the Compose content paints the dialog.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setContent {
                RtlNewsTheme(darkTheme = false) {
                    SearchScreen(
                        viewModel = searchViewModel,
                        closeSearch = { dialog?.dismiss() }
                    ) { teaser ->
                        mainViewModel.trackTeaserClick(teaser)
                        teaser.apply {
                            openLinkWithList(
                                requireActivity(),
                                urlAlias ?: url,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
