/*
 * Shows one news section as a Compose screen hosted in a fragment. It joins a section view model
 * owned by this fragment with main and weather view models shared across the activity, and feeds
 * them into a collapsing top bar and the section content. The section url comes from the "url"
 * argument, falls back to "/nieuws", and is reported to the main view model before the UI is
 * built. Clicks from the top bar and content come back through the private open methods, which
 * usually notify the section view model first and then navigate or start an activity.
 */
package nl.elletec.rtlnl.ui.section

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.fragment.findNavController
import events.AppEvent
import kotlinx.coroutines.launch
import loading.LoadState
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.adfree.AdFreeActivity
import nl.elletec.rtlnl.ui.puzzles.PuzzleActivity
import nl.elletec.rtlnl.ui.video.VideoActivity
import nl.elletec.rtnl.core.model.LabelType
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.PromoBlockLinkType
import nl.elletec.rtnl.core.model.listitem.PromoBlockModel
import nl.elletec.rtnl.core.model.listitem.PromoTeaser
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import nl.elletec.weather.currentweather.ui.CurrentWeatherViewModel
import sectionui.BaseFragment
import sectionui.SectionContent
import sectionui.SectionTopBarContent
import theme.AppTheme
import theme.AppThemeValues
import topbar.CollapsingTopBar
import topbar.expandTopBar
import util.doNothing

/**
 * Entry point for a section screen; it reads its section from the "url" and "sameMenuClicked"
 * arguments.
 */
class SectionFragment : BaseFragment() {

    /**
     * Stays null when no "url" argument was passed, and is read again later by topBarConfig,
     * openVideo and the promo video branch.
     */
    private var url: String? = null
    /**
     * Scoped to this fragment, so its state outlives onDestroyView while the fragment sits on the
     * back stack, unlike the view models scoped to the activity below.
     */
    private val sectionViewModel: SectionViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val weatherViewModel: CurrentWeatherViewModel by activityViewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        url = arguments?.getString("url")
        // Sets the main view model's current section on every view creation, including when
        // returning from the back stack.
        mainViewModel.setCurrentSection(url ?: "/nieuws")
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, so it ends together with
            // onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Passed to the Scaffold's nested scroll and to the top bar, so content scrolling
                // drives the bar's collapse; the bar hides on scroll down and comes back on any
                // scroll up.
                val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
                val uiState by sectionViewModel.uiState.collectAsState()
                val appearance by mainViewModel.appearance.collectAsState()
                val weatherValue by weatherViewModel.currentWeather.collectAsState()
                AppTheme(uiState.sectionStyle, appearance) {
                    val scope = rememberCoroutineScope()
                    // Show the top bar again whenever the section (re)loads
                    LaunchedEffect(sectionViewModel.loadState.value) {
                        scope.launch {
                            when (sectionViewModel.loadState.value) {
                                // Only a first load or a refresh expands the bar; other states
                                // leave it collapsed or expanded as it was.
                                LoadState.INITIAL_LOAD, LoadState.REFRESH -> expandTopBar(scrollBehavior)
                                else -> doNothing()
                            }
                        }
                    }
                    Scaffold(
                        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                        topBar = {
                            CollapsingTopBar(scrollBehavior = scrollBehavior) {
                                // Breaking news is wrapped in an ArticleTeaserItemModel, with its
                                // title in two fields and the default label, so it goes through
                                // openArticle like a normal teaser.
                                SectionTopBarContent(
                                    viewModel = sectionViewModel,
                                    topBarConfig = mainViewModel.topBarConfig(url),
                                    onSearchClick = ::openSearch,
                                    weather = weatherValue,
                                    onWeatherClick = ::openWeather,
                                    onBackClick = { findNavController().navigateUp() },
                                    onBreakingNewsClick = { breakingNews ->
                                        openArticle(
                                            ArticleTeaserItemModel(
                                                breakingNews.id,
                                                breakingNews.title,
                                                breakingNews.title,
                                                LabelType.DEFAULT,
                                                url = breakingNews.url
                                            )
                                        )
                                    },
                                    onTopBarAction = { mainViewModel.onTopBarAction(it) }
                                )
                            }
                        },
                        containerColor = AppThemeValues.colors.background
                    ) { contentPadding ->
                        val sectionUrl by sectionViewModel.sectionUrl.collectAsState()
                        // Reopening the same menu entry keeps the already loaded content
                        if (arguments?.getBoolean("sameMenuClicked", false) != true) {
                            // Keyed on sectionUrl, so the section loads on first composition and
                            // again each time the url changes; with sameMenuClicked true no load
                            // happens here at all.
                            LaunchedEffect(sectionUrl) {
                                sectionViewModel.loadSection()
                            }
                        }
                        val contentScope = rememberCoroutineScope()
                        // Runs on every resume while composed, in addition to onFragmentResumed
                        // from onResume, so both view model calls happen on each resume.
                        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                            sectionViewModel.onScreenResumed()
                        }
                        SectionContent(
                            modifier = Modifier.padding(top = contentPadding.calculateTopPadding()),
                            viewModel = sectionViewModel,
                            onTeaserClick = ::openTeaser,
                            onUrlClick = { urlValue ->
                                openUrl(urlValue) {
                                    // Given to openUrl, which runs it only after switching to an
                                    // existing menu tab, so the bar becomes visible for the new
                                    // tab.
                                    contentScope.launch { expandTopBar(scrollBehavior) }
                                }
                            },
                            onPromoBlockClick = ::openPromoBlock,
                            onPuzzleClick = ::openPuzzle,
                            onEmptyAction = ::onEmptyAction,
                            onAdFreeClick = ::openAdFree
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model survives view destruction, so clearing here makes a rebuilt view start
        // with an empty item cache.
        sectionViewModel.itemCache.clear()
    }

    private fun onEmptyAction() {}

    private fun openTeaser(model: TeaserModel) {
        // Promo teasers open nothing from here; promo blocks use openPromoBlock instead.
        when (model) {
            is ArticleTeaserItemModel -> openArticle(model)
            is VideoTeaserItemModel -> openVideo(model)
            is ProgramTeaserModel -> openProgram(model)
            is PromoTeaser -> Unit
        }
    }

    private fun openArticle(articleTeaser: ArticleTeaserItemModel) {
        sectionViewModel.onArticleClicked(articleTeaser)
        findNavController().navigate(
            R.id.article_fragment,
            Bundle().apply {
                // The id is sent only if it parses as an Int: "123" gives articleId 123, while
                // "abc" sends an empty bundle.
                articleTeaser.id.toIntOrNull()?.let { putInt("articleId", it) }
            }
        )
    }

    private fun openVideo(videoTeaser: VideoTeaserItemModel) {
        sectionViewModel.onVideoClicked(videoTeaser)
        // Checked in order as substrings of this section's url, so "/nieuws/tv" maps to "/nieuws";
        // a null or unmatched url uses the teaser's own url instead. The video plays only when the
        // host activity is a MainActivity.
        val sectionUrl = when {
            url?.contains("nieuws") == true -> "/nieuws"
            url?.contains("boulevard") == true -> "/boulevard"
            url?.contains("tv") == true -> "/tv"
            url?.contains("wonen") == true -> "/wonen"
            else -> videoTeaser.url
        }
        (requireActivity() as? MainActivity)?.playVideo(videoTeaser.uuid, sectionUrl)
    }

    private fun openSearch() {
        sectionViewModel.onSearchClicked()
        findNavController().navigate(
            R.id.action_global_searchFragment
        )
    }

    private fun openWeather() {
        findNavController().navigate(
            R.id.action_global_weatherFragment
        )
        // Records the tip and the event after navigating, with the event carrying the section url
        // the view model currently holds.
        mainViewModel.onTipClicked("weather_tip")
        mainViewModel.onEvent(AppEvent.WeatherOpened(sectionViewModel.sectionUrl.value))
    }

    private fun openAdFree() {
        val intent = Intent(context, AdFreeActivity::class.java)
        startActivity(intent)
    }

    private fun openPromoBlock(model: PromoBlockModel) {
        // Articles and programs navigate within this nav graph, videos start an activity, and web
        // view and external links both open in MainActivity's web view.
        when (val ctaLinkType = model.ctaLinkType) {
            is PromoBlockLinkType.Article -> {
                findNavController().navigate(
                    R.id.article_fragment,
                    Bundle().apply {
                        // Same Int parsing rule as openArticle, using the block's nodeId.
                        ctaLinkType.nodeId.toIntOrNull()?.let { putInt("articleId", it) }
                    }
                )
            }

            is PromoBlockLinkType.Program -> {
                // The program screen gets a node path as its url, for example nodeId "42" becomes
                // "node/42".
                val urlValue = "node/${ctaLinkType.nodeId}"
                findNavController().navigate(
                    R.id.program_fragment,
                    bundleOf("url" to urlValue)
                )
            }

            is PromoBlockLinkType.Video -> {
                // Passes this section's url, possibly null; nothing starts when the fragment has
                // no context.
                context?.let {
                    startActivity(VideoActivity.create(it, ctaLinkType.uuid, url))
                }
            }

            is PromoBlockLinkType.WebView -> {
                (activity as? MainActivity)
                    ?.openWebView(
                        ctaLinkType.url ?: return
                    )
            }

            is PromoBlockLinkType.External -> {
                (activity as? MainActivity)
                    ?.openWebView(
                        ctaLinkType.url ?: return
                    )
            }
        }
    }

    private fun openPuzzle(puzzleType: String) {
        context?.let {
            PuzzleActivity.create(it, puzzleType)
        }
    }

    private fun openProgram(program: ProgramTeaserModel) {
        sectionViewModel.onProgramClicked(program)
        // Same "node/" url as the promo program branch, for example id "7" becomes "node/7".
        val urlValue = "node/${program.id}"
        findNavController().navigate(
            R.id.program_fragment,
            bundleOf("url" to urlValue)
        )
    }

    private fun openUrl(urlValue: String, onEmptyAction: () -> Unit) {
        sectionViewModel.onUrlClicked()
        // Only the path decides the route, so a query is ignored: "/programmas/abc?tab=1" has path
        // "/programmas/abc" and opens the programs destination; a url without a path gives "".
        val path = Uri.parse(urlValue).path ?: ""
        when {
            path.startsWith("/fragmenten") ->
                findNavController().navigate(R.id.nav_fragments)

            path.startsWith("/programmas") ->
                findNavController().navigate(R.id.nav_programs)

            else -> {
                // The path must equal a menu item's endpointUrl exactly; a null menu list counts
                // as no match.
                val index = sectionViewModel.uiState.value.menuItems?.indexOfFirst {
                    it.endpointUrl == path
                } ?: -1

                // A match switches the tab inside this screen and runs the callback; otherwise a
                // new section screen opens with the full original url, not just its path.
                if (index != -1) {
                    sectionViewModel.selectMenuItem(index)
                    onEmptyAction()
                } else {
                    findNavController().navigate(
                        R.id.nav_section,
                        bundleOf("url" to urlValue)
                    )
                }
            }
        }
    }

    private fun isSectionFavorite(): Boolean = mainViewModel.isFavoriteSection(
        sectionViewModel.sectionUrl.value
    )

    override fun onResume() {
        super.onResume()
        // Called on every fragment resume, alongside the composition's own ON_RESUME handler.
        sectionViewModel.onFragmentResumed()
    }
}
