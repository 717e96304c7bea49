/*
 * Hosts the search screen inside a Compose view and turns its callbacks into view model calls and
 * navigation. A fragment-scoped SearchViewModel and the activity's shared MainViewModel are both
 * handed to SearchScreen. A teaser click sends analytics first, then routes by teaser subtype to
 * the article screen, the program screen or video playback in MainActivity. A load-more request
 * calls the loader for that result type and may also change the selected filter.
 */
package nl.elletec.rtlnl.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.search.model.SearchViewModel
import nl.elletec.rtnl.core.model.SearchItemTypes
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

@AndroidEntryPoint
class SearchFragment : Fragment() {

    /**
     * Scoped to this fragment, so search state is kept only while the fragment is.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so this is the same instance other fragments of that
     * activity get.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the fragment's view rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                SearchScreen(
                    viewModel = searchViewModel,
                    mainViewModel = mainViewModel,
                    onViewMoreClicked = {
                        // Resolves to the view's nav controller (receiver is the ComposeView)
                        findNavController().navigateUp()
                    },
                    onTeaserClick = ::handleTeaserClick,
                    onLoadMoreClick = ::loadMore,
                    onTypeSelected = ::onTypeSelected,
                )
            }
        }
    }

    private fun handleTeaserClick(teaser: TeaserModel) {
        // Analytics are sent before navigation, while this fragment is still the current
        // destination.
        searchViewModel.sendTeaserClickAnalytics(teaser)
        navigateToTeaser(teaser)
    }

    private fun loadMore(typeName: SearchItemTypes, nextOffset: Int) {
        when (typeName) {
            // ALL has no loader of its own and is only logged; types not listed fall through to
            // the empty branch.
            SearchItemTypes.ALL -> logUnexpectedState()
            SearchItemTypes.PROGRAM -> searchViewModel.loadMorePrograms()
            SearchItemTypes.FRAGMENT -> searchViewModel.loadMoreVideos()
            SearchItemTypes.ARTICLE -> searchViewModel.loadMoreArticles()
            else -> {}
        }
        // -1 keeps the current filter; any other value selects that filter index after the load
        // has been requested.
        if (nextOffset != -1) {
            searchViewModel.setSelectedFilter(nextOffset)
        }
    }

    private fun onTypeSelected(index: Int) {
        searchViewModel.setSelectedFilter(index)
    }

    private fun navigateToTeaser(teaserModel: TeaserModel) {
        when (teaserModel) {
            is ArticleTeaserItemModel -> {
                // A non-numeric id gives null, so the article screen is still opened but with an
                // empty bundle.
                teaserModel.id.toIntOrNull().let {
                    findNavController().navigate(
                        resId = R.id.article_fragment,
                        args = Bundle().apply {
                            it?.let { id ->
                                putInt("articleId", id)
                                putBoolean("isFromSearch", true)
                            }
                        }
                    )
                }
            }
            is VideoTeaserItemModel -> {
                (requireActivity() as MainActivity).startVideo(teaserModel.uuid, analyticsFrom = "zoekresultaten")
            }
            is ProgramTeaserModel -> {
                findNavController().navigate(
                    resId = R.id.program_fragment,
                    args = Bundle().apply {
                        // The program path is "node/" followed by the teaser id; an id of "42"
                        // gives "node/42".
                        putString("url", "node/" + teaserModel.id)
                    }
                )
            }
            else -> logUnexpectedState()
        }
    }
}
