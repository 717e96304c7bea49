/*
 * Shows one news section as a Compose screen inside a fragment. It reads the section alias from
 * its arguments, collects the view model's section while the view is resumed and turns clicks into
 * article, link, puzzle, ad-free or consent actions. An EventBus subscription lives from onResume
 * to onPause, so article-open and share events are handled only while the fragment is in front.
 * The lastActiveTime field is shared by creation, each shown section and onResume, and decides
 * whether a resume triggers a refresh.
 */
package nl.elletec.rng.section

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme.RtlNewsTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.intro.premium.AdFreePromptActivity
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.main.MainViewModel
import nl.elletec.rng.puzzles.PuzzleActivity
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import section.composables.SectionScreen
import events.ArticleNavigationAction
import events.ShareEvent

class SectionFragment : HiltSectionFragment() {

    companion object {
        // On resume the section is refreshed when it was last shown longer ago than this
        private val STALE_AFTER_MILLIS: Long = TimeUnit.MINUTES.toMillis(10)

        /**
         * The alias is stored under the "urlAlias" key that onCreateView reads back; a null alias
         * is stored as-is and leaves the fragment with an empty view.
         */
        @JvmStatic
        fun newInstance(urlAlias: String?): SectionFragment {
            timber.log.Timber.i("URL for section: %s", urlAlias)
            val fragment = SectionFragment()
            val args = Bundle()
            args.putString("urlAlias", urlAlias)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before onResume, since reading an unset lateinit property there throws.
     */
    lateinit var bus: org.greenrobot.eventbus.EventBus

    private val sectionViewModel: SectionViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Copied from the arguments only when non-null, so it stays null for a fragment created with a
     * null alias; onResume then skips setUrl and tracks with null.
     */
    private var urlAlias: String? = null
    /**
     * Staleness is measured from this value: a section last emitted 11 minutes before a resume
     * exceeds the 10-minute limit and refreshes, one emitted 9 minutes before does not.
     */
    private var lastActiveTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastActiveTime = System.currentTimeMillis()
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on each onCreateView.
        addSearchMenu()

        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val bundle = arguments
            val url = bundle?.getString("urlAlias")
            // Without an alias neither the collector nor any Compose content is set up, so the
            // view stays blank.
            if (url != null) {
                urlAlias = url
                // repeatOnLifecycle starts collecting when the view reaches RESUMED and cancels it
                // when the view drops below.
                lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        sectionViewModel.sectionFlow.collectLatest {
                            // Null emissions are skipped, so the toolbar and tracking wait until a
                            // section exists.
                            if (it != null) {
                                showSection(it)
                            }
                        }
                    }
                }
                setContent {
                    RtlNewsTheme {
                        val loading = sectionViewModel.loadingState.collectAsState()
                        // The refresh state follows loadingState and a pull calls refresh(); the
                        // same flag drives the indicator below.
                        val state = rememberPullRefreshState(
                            loading.value,
                            { sectionViewModel.refresh() }
                        )
                        Box(
                            modifier = Modifier
                                .pullRefresh(state)
                                .background(MaterialTheme.colors.background)
                        ) {
                            // Teaser clicks are always tracked but open a link only when urlAlias
                            // or url is non-null, preferring urlAlias. More-clicks open a link
                            // already in the main view model's queue as an in-app article; every
                            // other link, null included, goes to UrlUtils.handleLink with its
                            // handleAs value.
                            SectionScreen(
                                viewModel = sectionViewModel,
                                windowSizeClass = calculateWindowSizeClass(requireActivity()),
                                onTeaserClicked = { teaser ->
                                    sectionViewModel.trackTeaserClick(teaser)
                                    (teaser.urlAlias ?: teaser.url)?.let { link ->
                                        openExternalUrl(link)
                                    }
                                },
                                onMoreClicked = { link, handleAs ->
                                    if (link != null && mainViewModel.isInQueue(link)) {
                                        (activity as? MainActivity)?.openArticle(link)
                                    } else {
                                        // Reached for links not in the queue and for a null link.
                                        UrlUtils.handleLink(
                                            requireActivity(),
                                            link,
                                            null,
                                            handleAs
                                        )
                                    }
                                },
                                onBlockClicked = { link -> link?.let { openExternalUrl(it) } },
                                onAdFreeClicked = {
                                    context?.let { ctx -> startActivity(AdFreePromptActivity.newIntent(ctx)) }
                                },
                                onPuzzleClicked = { url -> url?.let { openPuzzle(it) } },
                                onGiveConsentClicked = { activity?.let { sectionViewModel.showConsentDialog(it) } }
                            )
                            // Declared after SectionScreen so it draws over it, pinned to the top
                            // centre of the Box.
                            PullRefreshIndicator(
                                refreshing = loading.value,
                                state = state,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )
                        }
                    }
                }
            }
        }
        return composeView
    }

    /**
     * Acts only while resumed; it then cancels the event so no later subscriber also handles it.
     * When paused, the event is left for other subscribers.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onOpenDetailActivityEvent(event: ArticleNavigationAction) {
        timber.log.Timber.d("openDetailActivityEvent is triggered. isResumed: $isResumed")
        if (this.isResumed) {
            UrlUtils.openLinkWithList(
                activity,
                event.url,
                null
            )
            bus.cancelEventDelivery(event)
        }
    }

    /**
     * The event's contents are ignored; the URL comes from the currently loaded section, and
     * nothing happens when no section is loaded, the fragment is not resumed or it has no
     * activity.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onShareClickedEvent(shareEvent: ShareEvent?) {
        val shareUrl = sectionViewModel.sectionFlow.value?.url
        if (shareUrl != null && this.isResumed && activity != null) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, "Deel link"))
        }
    }

    /**
     * Unregistering here pairs with registering in onResume, so the bus never sees this subscriber
     * registered twice.
     */
    override fun onPause() {
        super.onPause()
        bus.unregister(this)
        reloadSection()
    }

    /**
     * A refresh runs only when the section is stale and no load is already in progress. The
     * toolbar may receive a null title when no section has loaded yet.
     */
    override fun onResume() {
        super.onResume()
        bus.register(this)
        if (System.currentTimeMillis() - lastActiveTime > STALE_AFTER_MILLIS && !sectionViewModel.loadingState.value) {
            sectionViewModel.refresh()
        }
        sectionViewModel.trackPageView(urlAlias)

        urlAlias?.let {
            mainViewModel.setUrl(it)
        }
        (activity as? MainActivity)?.updateToolbar(sectionViewModel.urlAlias, sectionViewModel.sectionFlow.value?.title)
    }

    /**
     * Called for each non-null section from the collector; resetting lastActiveTime here makes
     * staleness count from the latest section, not from creation. A page view is tracked only when
     * the section has analytics data.
     */
    fun showSection(section: Section) {
        lastActiveTime = System.currentTimeMillis()
        if (section.analytics != null && this.isResumed) {
            sectionViewModel.trackPageView(urlAlias)
        }
        (activity as? MainActivity)?.updateToolbar(urlAlias, section.title)
    }

    /**
     * Ignored unless the fragment is resumed and attached.
     */
    private fun openExternalUrl(url: String) {
        if (this.isResumed) {
            activity?.let { fragmentActivity ->
                UrlUtils.openLinkWithList(fragmentActivity, url, null)
            }
        }
    }

    /**
     * Does nothing when the fragment has no context.
     */
    private fun openPuzzle(url: String) {
        context?.let {
            PuzzleActivity.start(it, url)
        }
    }

    fun reloadSection() {
        sectionViewModel.resetTracking()
    }

    /**
     * The menu is cleared before inflating menu_main, so only these items appear. Only the search
     * item is handled; other items return false. The menu shows while the view is at least
     * STARTED.
     */
    private fun addSearchMenu() {
        (activity as? MenuHost)?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_main, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    if (menuItem.itemId == R.id.action_search) {
                        (activity as? MainActivity)?.onSearchClickedEvent(null)
                        true
                    } else {
                        false
                    }
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
    }
}
