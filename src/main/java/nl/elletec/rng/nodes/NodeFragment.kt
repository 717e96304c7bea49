/*
 * Shows one content node as a scrolling grid list. The node is loaded by its alias through the
 * view model, whose load-state and item flows drive the loading state and fill the adapter. The
 * alias comes from the arguments bundle built by newInstance and is read in onAttach. Load-more
 * and video-navigation events can later replace it, and both reload through the same view model
 * call. Event-bus subscribers edit the shared contentItems list in place or scroll the list, many
 * of them only while the fragment is visible. Scrolling adds up into scrollOffset, which drives
 * the opening-image parallax, the two overlay views and the activity's toolbar reaction.
 */
package nl.elletec.rng.nodes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import events.ArticleNavigationAction
import nl.elletec.rng.events.BreakingNewsEvent
import nl.elletec.rng.events.CookieSettingsEvent
import nl.elletec.rng.events.DniResultsClickedEvent
import events.DniResultsFetchedEvent
import nl.elletec.rng.events.FollowEvent
import events.ItemClickEvent
import nl.elletec.rng.events.LeadToggleEvent
import nl.elletec.rng.events.LoadMoreEvent
import nl.elletec.rng.events.ScrollCoordToTopEvent
import nl.elletec.rng.events.VideoNavigationAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.main.MainViewModel
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import nl.elletec.rng.utils.ImprovedGridLayoutManager
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import app.section.model.NodeLoadState
import usabilla.UsabillaEvent

class NodeFragment : NodeFragmentBase() {

    /**
     * Declared lateinit, so reading either of these before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventBus: EventBus
    lateinit var consentService: ConsentService
    /**
     * Bound by view binding to the list in fragment_node. It is touched only once the view exists.
     */
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    /**
     * Used with toolbarHeight in onScrollCoordToTopEvent to subtract the bars covering the top of
     * the screen.
     */
    @BindDimen(R.dimen.statusbar_height)
    @JvmField
    var statusbarHeight: Int = 0
    @BindDimen(R.dimen.toolbar_height)
    @JvmField
    var toolbarHeight: Int = 0
    /**
     * Nullable because the layout may not contain it. Every use goes through ?. so a missing view
     * is skipped.
     */
    @BindView(R.id.blueGuilotine)
    @JvmField
    var blueGuilotine: View? = null
    @BindView(R.id.blueBox)
    @JvmField
    var blueBox: View? = null
    /**
     * Assigned in onViewCreated. The scroll, DNI and breaking-news handlers read it, so they
     * depend on the view having been created first.
     */
    lateinit var layoutManager: ImprovedGridLayoutManager
    /**
     * Pixel divisor for the opening-image zoom. A larger value zooms more slowly per scrolled
     * pixel.
     */
    private var parallaxFactor: Int = 0
    /**
     * Set to the computed opening-image height. Once scrollOffset passes it, applyScrollParallax
     * hides the image.
     */
    private var openingImageHeight: Int = 0

    private val nodeViewModel: NodeViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Used for the phone grid of 2 spans. Giving every position 2 spans puts one item on each row.
     */
    private class DoubleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 2
        }
    }

    /**
     * Does nothing when the fragment is detached, so late load callbacks cannot touch a missing
     * view. It hides the list before switching to the loaded state.
     */
    private fun setLoadedState(isLoaded: Boolean) {
        if (!isAdded) { return }

        recyclerView.visibility = View.GONE
        setLoadedStateInternal(isLoaded)
        hideLoading()
    }

    /**
     * onAttach runs before onViewCreated, so _urlAlias is already set when the view starts
     * loading.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        // Reads the key that newInstance writes. The value is null when the fragment was created
        // without newInstance.
        _urlAlias = arguments?.getString("urlAlias")

        parallaxFactor = resources.getDimensionPixelSize(R.dimen.opening_image_paralax_factor)

        // Created enabled and registered with this fragment as lifecycle owner. It is removed
        // automatically when the fragment is destroyed.
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val node = nodeViewModel.node

                // The article-completed event is tracked only for a resumed fragment showing an
                // ARTICLE node.
                if (isResumed && node?.type == Node.NodeType.ARTICLE) {
                    nodeViewModel.trackEvent(UsabillaEvent.ARTICLE_COMPLETED)
                }

                (activity as? MainActivity)?.apply {
                    stopVideoPlayback()
                }

                // The callback disables itself before forwarding the back press. Without this, the
                // dispatcher would route the press straight back into this callback and the
                // activity would never navigate back.
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_node, container, false)
    }

    /**
     * Video is stopped before the view is torn down, so playback does not outlive the list that
     * hosts it.
     */
    override fun onDestroyView() {
        (activity as? MainActivity)?.stopVideoPlayback()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // When the fragment becomes visible, it reports its node to the activity and clears any
        // loading indicator.
        if (isVisibleToUser) {
            (activity as? BaseActivity)?.apply {
                onNodeSelected(nodeViewModel.node)
            }
            hideLoading()
        }
    }

    /**
     * Only acts when the list holds more than one child. It finds the breaking-news bar's position
     * and reads the height of its laid-out view. If that row is not laid out, findViewByPosition
     * gives null and nothing is forwarded.
     */
    override fun onBreakingNewsEvent(event: BreakingNewsEvent) {
        Timber.d("Video Breaking! NodeFragment " + event.breakingMessage)
        if (recyclerView.childCount > 1) {
            val breakingNewsIndex  = indexOfType(Content2.ContentType.BREAKING_NEWSBAR)
            Timber.d("Video Breaking! NodeFragment " + recyclerView.getChildAt(breakingNewsIndex))
            val height = layoutManager.findViewByPosition(breakingNewsIndex)?.height
            if (height != null) {
                // After a 60 ms wait, the bar's height is passed to the activity. The coroutine is
                // tied to the fragment's lifecycle scope.
                lifecycleScope.launch {
                    delay(60)
                    (activity as? BaseActivity)?.onTabSelected(height)
                }
            }
        }
        super.onBreakingNewsEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only tablets rebind row 0 after a configuration change. Phones keep their rows as they
        // are.
        if (isTablet) {
            adapter.notifyItemChanged(0)
        }
    }

    private fun isArticleType(): Boolean = Node.NodeType.ARTICLE == nodeViewModel.node?.type

    /**
     * Ignored unless the fragment is visible.
     */
    @Subscribe
    fun onDniResultsClickedEvent(event: DniResultsClickedEvent) {
        if (!isUserVisible) {
            return
        }
        val headerPosition = indexOfType(Content2.ContentType.DNI_SEARCH_BAR)
        // Scrolls only when the search bar is at or below the first visible row. After a
        // one-second delay, scrollToItemOffset brings the row after the bar to the top.
        if (headerPosition >= layoutManager.findFirstVisibleItemPosition()) {
            recyclerView.postDelayed({ scrollToItemOffset(headerPosition) }, 1000)
        }
    }

    private fun scrollToItemOffset(position: Int) {
        // Aligns position + 1 with offset 0. For example, a bar at position 4 puts row 5, the
        // first result, flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(position + 1, 0)
    }

    @Subscribe
    fun onDniResultsFetchedEvent(event: DniResultsFetchedEvent) {
        if (!isUserVisible) {
            return
        }
        //Results are always linked to a dnibar. Search all contentItems that hold a dni object currently
        //If the data for the DniBar with this campaignId has changed, refresh that bar.
        val magazineHeaderPositions = positionsOfType(Content2.ContentType.DNI_SEARCH_BAR)
        // Every search bar whose campaignTopic equals the event's gets its result rows replaced.
        for (i in magazineHeaderPositions.indices) {
            val match = contentItems[magazineHeaderPositions[i]].data as Paragraph?
            if (match?.dataVisualisation != null && event.campaignTopic == match.dataVisualisation?.campaignTopic) {
                val searchBarPosition = magazineHeaderPositions[i]

                // Counts result rows across the whole list. For example, a bar at 5 with 3 old
                // results removes rows 6 to 8. The adapter is told about the same range so it
                // stays in step with contentItems.
                val countOfResults = countOfType(Content2.ContentType.DNI_SEARCH_RESULT_ITEM)
                // Points to the first result item.
                contentItems.subList(searchBarPosition + 1, searchBarPosition + 1 + countOfResults).clear()
                adapter.notifyItemRangeRemoved(searchBarPosition + 1, countOfResults)

                //Insert the first 20 results in the list.
                if (searchBarPosition != -1 && event.results != null) {
                    val newItems = mutableListOf<Content2>()
                    // Keeps at most the first 20 results. With 35 results, indices 0 to 19 are
                    // added and the rest are dropped.
                    for (j in event.results.indices) {
                        if (j < 20) {
                            newItems.add(Content2(Content2.ContentType.DNI_SEARCH_RESULT_ITEM, event.results[j], nodeViewModel.node?.url, NieuwsStyleSheet()))
                        }
                    }
                    // +1 because the results go after the searchbar
                    contentItems.addAll(searchBarPosition + 1, newItems)
                    // Inserts at the same start position, so the new rows sit directly under the
                    // bar.
                    adapter.notifyItemRangeInserted(searchBarPosition + 1, newItems.size)
                }
            }
        }
    }


    @Subscribe
    fun onFollowEvent(event: FollowEvent) {
        // Records every channel's status, not just this node's. The node counts as followed only
        // when its own channel is in the map with the value true.
        _subscriptionStatusMap[event.channelCode] = event.isFollowing
        nodeViewModel.node?.isFollowing =
                _subscriptionStatusMap.containsKey(nodeViewModel.node?.followChannelName) &&
                        _subscriptionStatusMap[nodeViewModel.node?.followChannelName] == true
    }

    @Subscribe
    fun onHighlightedMagazineItemClickedEvent(event: ItemClickEvent) {
        // Takes the clicked item's index in the node's bundle items and scrolls to the magazine
        // header with that same index. For example, index 2 scrolls to the third header. Index 0,
        // a missing item (-1) and an index past the last header do nothing.
        nodeViewModel.node
            ?.bundleItems
            ?.indexOf(event.item)
            ?.let {
                if (it > 0) {
                    val headerArticles = positionsOfType(Content2.ContentType.MAGAZINE_ARTICLE_HEADER)
                    if (it < headerArticles.size) {
                        recyclerView.smoothScrollToPosition(headerArticles[it])
                    }
                }
            }
    }

    override fun loadContent() {
        nodeViewModel.loadNode(_urlAlias)
    }

    /**
     * Delivered on the main thread. It acts only while visible and with a non-null alias. It
     * restarts the load timer and reloads under the new alias.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMoreEvent(event: LoadMoreEvent) {
        if (event.urlAlias != null && userVisibleHint) {
            loadStartTime = System.currentTimeMillis()
            _urlAlias = event.urlAlias
            nodeViewModel.loadNode(_urlAlias)
        }
    }

    /**
     * Acts only while visible. A recommended item is tracked as "Recommendedarticle" and any other
     * item as "Relatedarticle". A null title is tracked as an empty string.
     */
    @Subscribe
    fun onOpenDetailActivityEvent(event: ArticleNavigationAction) {
        if (userVisibleHint) {
            val action = when {
                event.item?.isRecommendation == true -> "Recommendedarticle"
                else -> "Relatedarticle"
            }

            event.item?.run { nodeViewModel.trackArticleClick(action, title ?: "") }

            // A video node reloads this fragment in place with the new URL. Any other node type
            // opens the URL through UrlUtils.
            if (nodeViewModel.node?.type == Node.NodeType.VIDEO) {
                onReloadForNodeEvent(VideoNavigationAction(event.url))
            } else {
                activity?.run { UrlUtils.openUrl(this, event.url, null, event.contentKind) }
            }
        }
    }

    /**
     * Empties the list, the adapter, the recycled view pool and the follow map before loading.
     * This keeps rows and follow states from the previous node out of the new one. Nothing loads
     * when the event URL is null.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadForNodeEvent(event: VideoNavigationAction) {
        contentItems.clear()
        adapter.setItems(contentItems)
        recyclerView.recycledViewPool.clear()
        _subscriptionStatusMap.clear()
        _urlAlias = event.url
        _urlAlias?.run {
            nodeViewModel.loadNode(this)
            showErrorState()
        }
    }

    @Subscribe
    fun onScrollCoordToTopEvent(event: ScrollCoordToTopEvent) {
        // location[1] is the list's top on screen. For example, y 900, list top 100, toolbar 56
        // and status bar 24 scroll by 720 px, which puts the point just under the bars.
        val location = IntArray(2)
        recyclerView.getLocationOnScreen(location)
        recyclerView.smoothScrollBy(0, event.y - location[1] - toolbarHeight -
                statusbarHeight)
    }

    @Subscribe
    fun onScrollListEvent(event: LeadToggleEvent) {
        // scrollOffset is the total of all dy scrolled so far, so scrolling by its negative
        // returns the list to its top.
        if (event.smooth) {
            recyclerView.smoothScrollBy(0, -scrollOffset)
        } else {
            recyclerView.scrollBy(0, -scrollOffset)
        }
    }

    /**
     * Does nothing when the fragment is detached from an activity.
     */
    @Subscribe
    fun openOneTrustBanner(event: CookieSettingsEvent) {
        activity?.let { consentService.showBanner(it) }
    }

    override fun onPause() {
        super.onPause()

        nodeViewModel.pause()
    }

    override fun onResume() {
        super.onResume()

        // Rebinds the video row so the player is set up again after resume.
        val videoPosition = indexOfType(Content2.ContentType.ARTICLE_PARAGRAPH_VIDEO)
        if (videoPosition != -1) {
            adapter.notifyItemChanged(videoPosition)
        }

        val dnicardPosition = indexOfType(Content2.ContentType.DNI_SEARCH_BAR)
        val dniresultPosition = indexOfType(Content2.ContentType.DNI_SEARCH_RESULT_ITEM)
        // Scrolls back to the search bar only when both a bar and at least one result row exist.
        // It waits 500 ms so the full rebind on the next line happens first.
        if (dnicardPosition != -1 && dniresultPosition != -1) {
            recyclerView.postDelayed({ scrollRecyclerToPosition(dnicardPosition) }, 500)
        }

        adapter.notifyDataSetChanged()

        nodeViewModel.onContentShown()

        _urlAlias?.run { mainViewModel.setUrl(this) }
    }

    private fun scrollRecyclerToPosition(position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    override fun onStop() {
        // For AUDIO nodes, the music stream is unmuted on stop so the mute does not outlive the
        // screen.
        if (activity != null && nodeViewModel.node?.type == Node.NodeType.AUDIO) {
            (activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.setStreamMute(
                AudioManager.STREAM_MUSIC, false
            )
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupShareMenu()
        // A tablet uses 3 spans. Section items, bundle items, polls and promoted articles take 1
        // span each, so three share a row, and every other type takes the full width.
        if (isTablet) {
            layoutManager = ImprovedGridLayoutManager(activity, 3)
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val isFullWidth = isFullWidthItem(position)
                    return if (isFullWidth) 3
                    else 1
                }
            })
        } else {
            layoutManager = ImprovedGridLayoutManager(activity, 2)
            layoutManager.setSpanSizeLookup(DoubleSpanSizeLookup())
        }

        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        // Fixed size, disabled nested scrolling and a cache of 6 off-screen views apply to both
        // grid setups.
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        recyclerView.setItemViewCacheSize(6)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // This runs once scrolling stops.
                if (activity != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (activity as? BaseActivity)?.onNetworkRestored()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrollOffset grows with downward dy and shrinks with upward dy. Both the
                // parallax and the activity read it.
                if (activity != null) {
                    scrollOffset = scrollOffset + dy
                    val gridLayoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                    applyScrollParallax(dy, gridLayoutManager)
                }
            }
        })


        // The ratio comes from a float resource, and 0 is treated as 1. For example, a width of
        // 1080 px and a ratio of 1.5 give a height of 720 px.
        if (_openingImage != null) {
            val value = TypedValue()
            resources.getValue(
                R.dimen.article_header_image_aspect_ratio,
                value,
                true
            )

            _openingImage?.aspectRatio = value.getFloat()

            val ratio =
                (if (_openingImage?.aspectRatio == 0.0f) 1.0f else _openingImage?.aspectRatio) ?: 1.0f
            val height =
                (Resources.getSystem().displayMetrics.widthPixels / ratio).toInt()

            blueGuilotine?.let { guilotine ->
                val guilotineHeight = guilotine.resources.getDimensionPixelSize(R.dimen.guilotine_image_height)
                val guilotineParams =
                    guilotine.layoutParams as RelativeLayout.LayoutParams
                // Centres the overlay on the image's bottom edge. With a height of 720 and an
                // overlay of 100, the top margin is 670.
                guilotineParams.topMargin = height - guilotineHeight / 2
                guilotine.requestLayout()
            }

            openingImageHeight = (Resources.getSystem().displayMetrics.widthPixels / ratio).toInt()
        }
        // Keep the list content clear of the bottom window inset
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { _: View, insets: WindowInsetsCompat ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomInset)
            insets
        }

        // Both overlays start hidden. applyScrollParallax shows them on the first scroll, and only
        // for article nodes.
        blueGuilotine?.visibility = View.INVISIBLE
        blueBox?.visibility = View.INVISIBLE

        showErrorState()

        // collectLatest drops handling of an older state when a newer one arrives. LOADING and
        // ERROR both end with the loading indicator hidden, and ERROR also switches to the loaded
        // state.
        lifecycleScope.launch {
            nodeViewModel.loadState.collectLatest {
                when (it) {
                    NodeLoadState.LOADING -> showErrorState()
                    NodeLoadState.ERROR -> {
                        hideLoading()
                        onLoadError()
                    }
                    NodeLoadState.SUCCESS -> hideLoading()
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // Null or empty item lists are ignored, so an empty result leaves the previous rows on
            // screen.
            nodeViewModel.items.collectLatest {
                if (!it.isNullOrEmpty()) {
                    adapter.setItems(it)
                    onNodeItemsLoaded(it)
                }
            }
        }
    }

    /**
     * The provider is bound to the view lifecycle at STARTED, so the share item only exists while
     * the view is started.
     */
    private fun setupShareMenu() {
        (activity as? MenuHost)?.addMenuProvider(object :
            MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_detail, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true for the share item even when the node has no URL, so the selection
                // is always consumed.
                if (menuItem.itemId == R.id.action_share) {
                    nodeViewModel.node?.url?.let { url ->
                        if (activity != null) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_TEXT, url)
                            intent.type = "text/plain"
                            startActivity(Intent.createChooser(intent, "Deel de link"))
                        }
                    }
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    /**
     * Positions past the end of contentItems count as not full width and get 1 span.
     */
    private fun isFullWidthItem(index: Int): Boolean = !(index >= contentItems.size || excludedItemTypes.contains(contentItems[index].type))

    private val excludedItemTypes = listOf(
        Content2.ContentType.SECTION_ITEM_ARTICLE,
        Content2.ContentType.SECTION_ITEM_COLUMN,
        Content2.ContentType.BUNDLE_ITEM,
        Content2.ContentType.SECTION_ITEM_POLL,
        Content2.ContentType.PROMOTED_ARTICLE
    )

    /**
     * Replaces contentItems, which the span lookup, the DNI handlers and the index lookups all
     * read.
     */
    private fun onNodeItemsLoaded(items: List<Content2>) {
        contentItems = items

        hideLoading()

        val node = nodeViewModel.node

        // Only branded nodes start the 15-second quality page-view timer.
        if (node != null && node.isBranded) {
            startQualityPageViewTimer()
        }

        // Non-immersive nodes get a top padding from UrlUtils.getTopOffset. The other paddings are
        // left unchanged.
        if (!UrlUtils.isImmersive(activity, nodeViewModel.node) && activity != null) {
            recyclerView.setPadding(recyclerView.paddingLeft, UrlUtils.getTopOffset(activity), recyclerView.paddingRight, recyclerView.paddingBottom)
        }

        if (isAdded && isUserVisible) {
            (activity as? MainActivity)?.updateToolbar(nodeViewModel.node?.url, nodeViewModel.node?.section?.title ?: "")
        }

        nodeViewModel.onContentShown()
    }

    private fun applyScrollParallax(dy: Int, layoutManager: GridLayoutManager) {
        if (_openingImage != null) {
            _openingImage?.visibility = if (scrollOffset > openingImageHeight) View.GONE else View.VISIBLE
            // The scale starts at 1 and grows with scrollOffset / parallaxFactor. It is clamped at
            // 1 for negative offsets. The dark filter's alpha is 256 × (scale − 1), capped at 255.
            // For example, an offset of 150 with a factor of 300 gives scale 1.5 and alpha 128. An
            // offset of 600 gives scale 3 and alpha 255.
            var scale = scrollOffset.toFloat() / parallaxFactor + 1
            if (scale < 1f) {
                scale = 1f
            }

            _openingImage?.scaleX = scale
            _openingImage?.scaleY = scale
            _openingImage?.setColorFilter(Color.argb((256 * (scale - 1)).toInt().coerceAtMost(255), 0, 0, 0))
        }

        // Both overlays move up 1.5 px for each scrolled pixel, faster than the list itself.
        blueGuilotine?.translationY = -scrollOffset * 1.5f
        blueBox?.translationY = -scrollOffset * 1.5f

        if (isArticleType()) {
            blueGuilotine?.visibility = View.VISIBLE
        }

        if (isArticleType()) {
            blueBox?.visibility = View.VISIBLE
        }

        (activity as? BaseActivity)?.onGridScrolled(dy, scrollOffset, layoutManager)
    }

    private fun onLoadError() {
        setLoadedState(true)
    }

    /**
     * After 15 seconds it tracks a quality page view. It skips the tracking if the activity is
     * gone or finishing, the fragment is no longer visible, or the node is null.
     */
    private fun startQualityPageViewTimer() {
        lifecycleScope.launch {
            delay(15000)

            if (activity == null || (activity as Activity).isFinishing || !isUserVisible || nodeViewModel.node == null) {
                return@launch
            }

            nodeViewModel.trackQualityPageView()
        }
    }

    companion object {
        private val TAG = NodeFragment::class.java.name

        /**
         * Stores the URL under "urlAlias", the key that onAttach reads back. A null URL is stored
         * as null.
         */
        @JvmStatic
        fun newInstance(url: String?): NodeFragment {
            Timber.i("URL for node: %s", url)
            val fragment = NodeFragment()
            val args = Bundle()
            args.putString("urlAlias", url)

            fragment.arguments = args
            return fragment
        }
    }
}
