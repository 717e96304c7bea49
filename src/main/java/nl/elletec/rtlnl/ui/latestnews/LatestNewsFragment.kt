/*
 * Shows the latest-news screen as Compose UI inside a fragment and routes its taps to navigation,
 * video playback and analytics. onCreateView records a screen view and sets the current path
 * before it builds a Scaffold. The Scaffold's top bar collapses as the list scrolls, and its
 * content is the news list driven by the fragment-scoped view model. Font size, weather and
 * ad-free state come from activity-scoped view models, and changes to them recompose this screen.
 * Taps come back through the private open and navigate methods, which record the click before they
 * navigate or start a video.
 */
package nl.elletec.rtlnl.ui.latestnews

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.fragment.findNavController
import appbar.CollapsingTopBar
import appbar.expandTopAppBar
import kotlinx.coroutines.launch
import loading.RequestType
import mz.AnalyticsSource
import nl.elletec.rng.intro.premium.AdFreePromptActivity
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import nl.elletec.weather.currentweather.ui.CurrentWeatherViewModel
import theme.AppTheme
import toolbar.SearchTopBar
import toolbar.WeatherTopBar
import ui.BaseFragment
import ui.LatestNewsList
import util.doNothing
import weather.CurrentWeatherView

class LatestNewsFragment : BaseFragment() {
    /**
     * Scoped to this fragment; the two view models below are shared with the host activity and its
     * other fragments.
     */
    private val latestNewsViewModel: LatestNewsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val currentWeatherViewModel: CurrentWeatherViewModel by activityViewModels()

    private fun openArticle(model: ArticleTeaserItemModel) {
        latestNewsViewModel.trackArticleClick(model)

        findNavController().navigate(
            R.id.article_fragment,
            Bundle().apply {
                // A non-numeric id gives null from toIntOrNull, so no "articleId" is put: "123"
                // passes 123, while "abc" navigates with an empty bundle.
                model.id.toIntOrNull()?.let { putInt("articleId", it) }
            },
        )
    }

    private fun navigateToSearch() {
        findNavController().navigate(R.id.action_global_searchFragment)
    }

    private fun openTeaser(model: TeaserModel) {
        // A TeaserModel that is neither subtype matches no branch, so the tap does nothing.
        when (model) {
            is ArticleTeaserItemModel -> openArticle(model)
            is VideoTeaserItemModel -> openVideo(model)
        }
    }

    private fun openVideo(model: VideoTeaserItemModel) {
        latestNewsViewModel.trackVideoClick(model)
        // The click is already tracked before this cast, so if the host is not a MainActivity it
        // is counted but no video starts.
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.startVideo(model.uuid, "/net-binnen")
    }

    private fun onWeatherClicked() {
        findNavController().navigate(R.id.action_global_weatherFragment)
        // The navigation source is recorded after the navigate call, so an exception thrown by
        // navigate skips the tracking.
        mainViewModel.trackWeatherNavigation(AnalyticsSource.WEATHER)
    }

    private fun openAdFree() {
        startActivity(Intent(context, AdFreePromptActivity::class.java))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen view is tracked unless the "sameMenuClicked" argument is true; when there are
        // no arguments or no key, it counts as false and is tracked.
        if (arguments?.getBoolean("sameMenuClicked", false) != true) {
            latestNewsViewModel.trackScreenView()
        }
        // The same path string is also passed with videos and checked by the top bar below.
        mainViewModel.setCurrentUrl("/net-binnen")
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val currentFontSizeModel by mainViewModel.fontSizeState.collectAsState()
                // This one behavior object is shared by the Scaffold's nested scroll, the
                // collapsing bar and the expand call below, so all three see the same collapse
                // state.
                val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
                val weather by currentWeatherViewModel.weather.collectAsState()
                val coroutineScope = rememberCoroutineScope()

                // Keyed on the current load state, so the effect restarts each time the state
                // changes and then reads the state again to decide.
                LaunchedEffect(latestNewsViewModel.loadState.value) {
                    coroutineScope.launch {
                        // Expand the top bar again only on refresh or initial load
                        when (latestNewsViewModel.loadState.value) {
                            RequestType.INITIAL_LOAD, RequestType.REFRESH -> {
                                expandTopAppBar(scrollBehavior)
                            }

                            else -> doNothing()
                        }
                    }
                }

                AppTheme(fontSize = currentFontSizeModel) {
                    // Runs on every resume, including the return from an article or the weather
                    // screen, and leaves the refresh decision to the view model.
                    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                        latestNewsViewModel.refreshIfStale()
                    }

                    Scaffold(
                        modifier = Modifier
                            .nestedScroll(scrollBehavior.nestedScrollConnection),
                        topBar = {
                            CollapsingTopBar(scrollBehavior = scrollBehavior) {
                                // When the path counts as missing, the bar shows a search-style
                                // bar whose tap goes back up the stack; otherwise it shows the
                                // weather bar, whose tap opens search.
                                if (mainViewModel.isUrlMissing("/net-binnen")) {
                                    SearchTopBar(
                                        title = stringResource(id = R.string.latest_news),
                                        onClick = { findNavController().navigateUp() },
                                    )
                                } else {
                                    WeatherTopBar(
                                        title = stringResource(id = R.string.latest_news),
                                        iconRes = R.drawable.ic_title_latest_news,
                                        onClick = ::navigateToSearch,
                                    ) {
                                        // The weather value starts null and fills in later, so the
                                        // weather slot stays empty until it arrives.
                                        weather?.let {
                                            CurrentWeatherView(
                                                weather = it,
                                                onClick = ::onWeatherClicked,
                                            )
                                        }
                                    }
                                }
                            }
                        },
                        containerColor = AppTheme.colors.background,
                        content = { paddingValues ->
                            val listModifier = Modifier
                                .nestedScroll(rememberNestedScrollInteropConnection())
                                .background(AppTheme.colors.background)
                                .padding(top = paddingValues.calculateTopPadding())
                            val isAdFree by mainViewModel.adFreeState.collectAsState()
                            LatestNewsList(
                                modifier = listModifier,
                                model = latestNewsViewModel,
                                onTeaserClick = ::openTeaser,
                                isAdFree = isAdFree,
                                onAdFreeClick = ::openAdFree,
                            )
                        },
                    )
                }
            }
        }
    }

}
