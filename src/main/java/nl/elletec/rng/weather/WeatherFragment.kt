/*
 * Shows a weather section as a pull-to-refresh RecyclerView fed by WeatherViewModel. Nodes from
 * the view model's flow are copied into items and the adapter, and then applySection stamps the
 * section's url and title, the refresh time, analytics and the crash-report section. Event-bus
 * handlers swap the weather cards for a newly selected station, or open a tapped article link.
 * Tablets get a 12-column grid whose span sizes depend on each item's content type, while phones
 * get a plain vertical list.
 */
package nl.elletec.rng.weather

import android.content.res.Configuration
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
import butterknife.BindDimen
import butterknife.BindView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
import events.ArticleNavigationAction
import nl.elletec.rng.events.WeatherStationSelectedEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.utils.ImprovedGridLayoutManager
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherFragment : WeatherFragmentBase() {
    /**
     * Scoped to this fragment through viewModels(), so the section and nodes live as long as the
     * fragment does.
     */
    private val viewModel: WeatherViewModel by viewModels<WeatherViewModel>()
    /**
     * Stays 0 until the first applySection call; the pull listener measures the "last updated" age
     * from it.
     */
    private var lastRefreshTime: Long = 0

    @BindView(R.id.pullToRefreshRecyclerView)
    lateinit var pullToRefreshRecyclerView: PullToRefreshRecyclerView

    /**
     * Assigned only on tablets, so reading it on a phone throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gridLayoutManager: ImprovedGridLayoutManager

    @JvmField
    @BindDimen(R.dimen.control_bar_height)
    var controlBarHeight: Int = 0

    /**
     * Reads urlAlias from the arguments (null when there are none) and overwrites the section's
     * url and title with it. Analytics is tracked only when the section carries analytics data and
     * the fragment is user-visible.
     */
    private fun applySection(section: Section) {
        val urlAlias = if (arguments != null) arguments!!.getString("urlAlias") else null
        lastRefreshTime = System.currentTimeMillis()
        viewModel.section = section
        viewModel.section?.url = urlAlias
        viewModel.section?.title = this.resources.getString(R.string.weather)
        if (section.analytics != null && isUserVisible) {
            viewModel.trackAnalytics(urlAlias)
        }
        renderList()
        if (isUserVisible) {
            val activity = activity
            if (activity is BaseActivity) {
                activity.setCrashlyticsSection(viewModel.section)
            }
        }
    }

    /**
     * Does nothing unless the fragment is attached, has an activity and was given arguments.
     */
    override fun refreshContent() {
        if (isAdded && activity != null && arguments != null) {
            viewModel.reset()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_section, container, false)
    }

    @Subscribe
    fun onOpenDetailActivityEvent(event: ArticleNavigationAction) {
        // Only a resumed fragment opens the link; otherwise the event is dropped. No list is
        // passed along with it.
        if (isResumed) {
            val activity = activity
            if (activity != null) {
                UrlUtils.openLinkWithList(activity, event.link, null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherStationSelectedEvent(event: WeatherStationSelectedEvent) {
        // Each of the three weather types is replaced at the same index with a card built for the
        // new station, so the list order is kept. A type that is absent (index -1) is skipped.
        val styleSheet = StyleSheetManager.getStyleSheetForTheme(null)
        var i = indexOfType(Content2.ContentType.WEATHER_ACTUAL)
        if (i != -1) {
            items.removeAt(i)
            items.add(i, Content2(Content2.ContentType.WEATHER_ACTUAL, event.weatherStation, null, styleSheet))
        }
        i = indexOfType(Content2.ContentType.WEATHER_FORECAST)
        if (i != -1) {
            items.removeAt(i)
            items.add(i, Content2(Content2.ContentType.WEATHER_FORECAST, event.weatherStation, null, styleSheet))
        }
        i = indexOfType(Content2.ContentType.WEATHER_COMBINED)
        if (i != -1) {
            items.removeAt(i)
            items.add(i, Content2(Content2.ContentType.WEATHER_COMBINED, event.weatherStation, null, styleSheet))
        }
        // The whole list is pushed again once, after all three replacements.
        adapter.setItems(items)
    }


    override fun onPause() {
        super.onPause()
        // Clears the sent flag so the view model can report analytics again after the fragment
        // returns.
        viewModel.analyticsSent = false
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the RecyclerView take focus only when none of its children wants it.
        pullToRefreshRecyclerView.refreshableView.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS

        pullToRefreshRecyclerView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Only ends the pull animation; no reload is started here.
                pullToRefreshRecyclerView.onRefreshComplete()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Intentionally empty
            }
        })

        if (isTablet) {
            // Grid of 12 columns; the span size of each item depends on its node type
            gridLayoutManager = ImprovedGridLayoutManager(activity, 12)
            gridLayoutManager.setSpanSizeLookup(
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Positions past the end of items (the adapter can hold more rows than
                        // items) still get a span: 12 for supported nodes, 4 otherwise.
                        if (position >= items.size) {
                            return if (viewModel.isNodeSupported(position)) 12 else 4
                        }
                        val spanSize: Int
                        val inPortrait =
                            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                        // Landscape only: small dark opening items share one row. For example, a
                        // template with 7 opening articles gives 12 / (7 - 4) = 4 spans, which is
                        // three per row.
                        if (!inPortrait && viewModel.section?.metadata != null && Block.isRtlBaseOpeningTemplate(
                                viewModel.section?.metadata?.template
                            )
                            && (items[position] as Content2).type == Content2.ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_DARK
                        ) {
                            spanSize = 12 / (Block.getRtlBaseOpeningArticlesNumber(
                                viewModel.section?.metadata?.template
                            ) - 4)
                        } else if ((items[position] as Content2).type == Content2.ContentType.BLOCK_4_NODES) {
                            // Portrait gives 6 spans (two per row) and landscape gives 4 (three
                            // per row).
                            spanSize = 12 / if (inPortrait) 2 else 3
                        } else if ((items[position] as Content2).type == Content2.ContentType.SECTION_ITEM_ARTICLE_1_IN_4) {
                            // 3 of 12 spans puts four of these articles on one row.
                            spanSize = 3
                        } else {
                            // Supported nodes span the full row; others take 4 spans, which is
                            // three per row.
                            spanSize = if (viewModel.isNodeSupported(position)) 12 else 4
                        }
                        return spanSize
                    }
                })
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            gridLayoutManager.setItemPrefetchEnabled(true)
            pullToRefreshRecyclerView.refreshableView.layoutManager = gridLayoutManager
        } else {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            pullToRefreshRecyclerView.refreshableView.layoutManager = linearLayoutManager
        }

        pullToRefreshRecyclerView.refreshableView.setNestedScrollingEnabled(false)
        pullToRefreshRecyclerView.refreshableView.adapter = adapter

        // Views of type 1000 are never kept in the recycled view pool
        pullToRefreshRecyclerView.refreshableView.recycledViewPool.setMaxRecycledViews(
            1000,
            0
        )
        (pullToRefreshRecyclerView.refreshableView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

        // The background color is read once, when the view is created.
        val colorModeStyle = ColorModeManager.colorModeStyle
        pullToRefreshRecyclerView.refreshableView
            .setBackgroundColor(pullToRefreshRecyclerView.refreshableView.resources.getColor(colorModeStyle.sectionBackgroundColor))

        // The elapsed milliseconds since lastRefreshTime are formatted by UrlUtils.formatTimeAgo
        // and inserted into last_update_s. The label is set only when the loading layout proxy
        // exists.
        pullToRefreshRecyclerView.setOnPullEventListener { _, _, _ ->
            // Set the last update time when the view is being pulled
            val lastUpdateTime = getString(
                R.string.last_update_s,
                UrlUtils.formatTimeAgo(
                    activity,
                    System.currentTimeMillis() - lastRefreshTime
                )
            )
            val proxy = pullToRefreshRecyclerView.loadingLayoutProxy
            if (proxy != null) {
                proxy.setLastUpdatedLabel(lastUpdateTime)
            }
        }

        setUpRecyclerView()


        // This overrides the earlier setNestedScrollingEnabled(false), so nested scrolling ends up
        // enabled.
        pullToRefreshRecyclerView.refreshableView.isNestedScrollingEnabled = true
        // Observe the nodes delivered by the view model

            setUpObservables()

    }

    /**
     * Collects in the view's lifecycle scope, so collection stops when the view is destroyed.
     * collectLatest cancels the handling of an older emission when a newer one arrives. An empty
     * emission leaves the current list untouched.
     */
    private fun setUpObservables() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nodes.collectLatest { newNodes ->
                if (newNodes.isNotEmpty()) {
                    // nodes is filled before applySection, since renderList and the span lookup
                    // read it.
                    items.clear()
                    items.addAll(newNodes)
                    adapter.setItems(newNodes)
                    // renderList runs here and again inside applySection, once the section data
                    // has been set.
                    renderList()
                    val section = viewModel.section
                    if (section != null) {
                        applySection(section)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(urlAlias: String?): WeatherFragment {
            val fragment = WeatherFragment()
            val bundle = Bundle()
            bundle.putString("urlAlias", urlAlias)
            fragment.arguments = bundle
            return fragment
        }
    }


}
