/*
 * Shows a broadcast section as a list inside a pull-to-refresh RecyclerView, driven by
 * BroadcastViewModel and EventBus events. onViewCreated configures the list and starts collecting
 * the view model's item flow. Each non-empty emission replaces the shared items list and the
 * adapter contents, then runs onSectionFetched to relabel the section, disable pulling, clear the
 * loading flag and report analytics. A tab-switch event trims the list to its first row and
 * fetches the new tab's URL, unless a fetch is still running.
 */
package nl.elletec.rng.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import events.ArticleNavigationAction
import nl.elletec.rng.events.BroadcastTabSwitchedEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BroadcastFragment : HiltBroadcastFragment() {

    private val viewModel: BroadcastViewModel by viewModels()
    /**
     * Millisecond timestamp of the last handled section, set in onSectionFetched;
     * updateLastUpdatedLabel subtracts it from the current time. It stays 0 until the first
     * section arrives.
     */
    private var lastUpdateTime: Long = 0

    @BindView(R.id.pull_to_refresh_recycler_view)
    lateinit var pullToRefreshRecyclerView: PullToRefreshRecyclerView

    /**
     * Resets only while the fragment is attached, has an activity and was created with arguments;
     * otherwise the call does nothing.
     */
    override fun refreshContent() {
        if (isAdded && activity != null && arguments != null) {
            viewModel.reset()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_section, container, false)
        return view
    }

    /**
     * Delivered on the main thread because the handler changes the items list and notifies the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastTabSwitched(event: BroadcastTabSwitchedEvent) {
        lifecycleScope.launch {
            // The loading flag is cleared in onSectionFetched, so a second tab switch during a
            // fetch is ignored.
            if (viewModel.loading.value) {
                // If we are in the middle of fetching the broadcast data
                // Do not fetch it again
                return@launch
            }

            val itemsForRemove = items.size
            // Everything after position 0 is dropped and position 0 stays; with 5 items, positions
            // 1 to 4 go and the adapter is told 4 were removed. An empty list is skipped, since
            // subList would throw.
            if (itemsForRemove > 0) {
                items.subList(1, itemsForRemove).clear()
                adapter.notifyItemRangeRemoved(1, itemsForRemove - 1)
            }

            // The current section is reloaded first, then the new tab's URL is requested.
            loadCurrentSection()
            viewModel.fetchSection(event.tabLinkToSection.url)
        }
    }

    @Subscribe
    fun onOpenDetailActivityEvent(event: ArticleNavigationAction) {
        // Only a resumed fragment opens the link, so instances not in the foreground ignore the
        // event.
        if (!isResumed) {
            return
        }

        activity?.let {
            UrlUtils.openLinkWithList(it, event.link, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pullToRefreshRecyclerView.refreshableView.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS

        pullToRefreshRecyclerView.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Pulling down only ends the refresh animation; no data is fetched here.
                pullToRefreshRecyclerView.onRefreshComplete()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) = Unit
        })

        // Tablets show the items in a three-column grid
        if (isTablet) {
            val layoutManager = GridLayoutManager(activity, 3)

            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions past the end of items fall back to one column instead of asking
                    // the view model.
                    if (position >= items.size) {
                        return 1
                    }
                    // Supported items span all three columns, others take one. A supported item at
                    // position 0 fills the row, and three unsupported items that follow share the
                    // next row.
                    return if (viewModel.isItemSupported(position)) 3 else 1
                }
            })
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager.isItemPrefetchEnabled = true
            pullToRefreshRecyclerView.refreshableView.layoutManager = layoutManager
        } else {
            val layoutManager = LinearLayoutManager(requireContext())
            pullToRefreshRecyclerView.refreshableView.layoutManager = layoutManager
        }

        val refreshableView = pullToRefreshRecyclerView.refreshableView
        refreshableView.setNestedScrollingEnabled(false)
        refreshableView.adapter = adapter
        // View type 1000 keeps no recycled views, so those rows are created fresh each time.
        refreshableView.recycledViewPool.setMaxRecycledViews(1000, 0)
        // This replaces the FOCUS_AFTER_DESCENDANTS value set earlier in this method, so children
        // of the list cannot take focus.
        refreshableView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val itemAnimator = refreshableView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Without change animations, items that are updated in place do not cross-fade.
            itemAnimator.supportsChangeAnimations = false
        }

        val colorModeStyle = ColorModeManager.colorModeStyle
        refreshableView.setBackgroundColor(
            refreshableView.resources.getColor(
                colorModeStyle.sectionBackgroundColor
            )
        )

        // The "last updated" label is rebuilt on every pull event, so the elapsed time stays
        // current.
        pullToRefreshRecyclerView.setOnPullEventListener { refreshView, referrer, pull ->
            updateLastUpdatedLabel(this, refreshView, referrer, pull)
        }

        loadCurrentSection()

        // Nested scrolling was turned off above, and this line turns it back on as the final
        // state.
        pullToRefreshRecyclerView.refreshableView.setNestedScrollingEnabled(true)
        setUpObservables()
    }

    private fun onSectionFetched(section: Section) {
        lifecycleScope.launch {
            val urlAlias = arguments?.getString("urlAlias")
            lastUpdateTime = System.currentTimeMillis()
            // The fetched section is changed in place: its URL becomes the urlAlias argument, its
            // pager is dropped and its title is the fixed broadcast string.
            viewModel.section = (section.apply {
                this.url = urlAlias
                this.pager = null
                this.title = resources.getString(R.string.broadcast)
            })

            // After a load, pulling is disabled for this list.
            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED)
            viewModel.loading.value = false

            // A page view is tracked only when the section carries analytics data and analytics is
            // enabled.
            if (section.analytics != null && isAnalyticsEnabled) {
                viewModel.trackPageView(urlAlias)
            }

            refreshPageState()

            if (isAnalyticsEnabled) {
                val baseActivity = activity as? BaseActivity
                baseActivity?.setCrashlyticsSection(viewModel.section)
            }
        }
    }

    private fun setUpObservables() {
        lifecycleScope.launch {
            // Empty emissions are skipped, so the list keeps its previous content instead of going
            // blank.
            viewModel.itemsFlow.collectLatest { listItem ->
                if (listItem.isNotEmpty()) {
                    items.clear()
                    items.addAll(listItem)
                    adapter.setItems(listItem)
                    refreshPageState()
                    // onSectionFetched runs only when the view model already holds a section.
                    viewModel.section?.let {
                        onSectionFetched(it)
                    }
                }
            }
        }
    }

    companion object {

        private fun updateLastUpdatedLabel(
            fragment: BroadcastFragment,
            referrer: PullToRefreshBase<*>,
            pullUpOrDown: PullToRefreshBase.State,
            mode: PullToRefreshBase.Mode
        ) {
            // The elapsed time is now minus lastUpdateTime. With a section handled 90000 ms ago,
            // formatTimeAgo receives 90000.
            val lastUpdate = fragment.getString(
                R.string.last_update_s,
                UrlUtils.formatTimeAgo(
                    fragment.activity, System.currentTimeMillis() - fragment.lastUpdateTime
                ),
            )

            fragment.pullToRefreshRecyclerView.loadingLayoutProxy?.setLastUpdatedLabel(lastUpdate)
        }

        @JvmStatic
        fun newInstance(urlAlias: String): BroadcastFragment {
            val fragment = BroadcastFragment()
            val arguments = Bundle()
            arguments.putString("urlAlias", urlAlias)
            fragment.arguments = arguments
            return fragment
        }
    }
}
