/*
 * Builds the "more" screen as a vertical list of Content2 rows from the menu that ContentService
 * emits. onViewCreated sets up the RecyclerView with the inherited _adapter, registers the toolbar
 * menu, and collects menuFlow for as long as the view exists; each usable menu becomes a fresh row
 * list handed to _adapter.setItems. The first row is either a premium prompt or a weather block,
 * depending on BillingManager's ad-free state and a dismissal flag kept in AppConfig. A
 * NoThanksEvent swaps the prompt for the weather block in place and records the dismissal. A
 * DniResultsClickedEvent reapplies the color-mode background.
 */
package nl.elletec.rng.nodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import butterknife.BindView
import nl.elletec.rng.events.DniResultsClickedEvent
import nl.elletec.rng.events.NoThanksEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.MenuItem as DataMenuItem
import nl.elletec.rng.data.entity.weather.WeatherStation
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.main.MainViewModel
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * _adapter, appConfig and the base onInvalidateContentEvent are used here but not declared, so
 * they come from MoreMenuFragmentBase.
 */
class MoreMenuFragment : MoreMenuFragmentBase() {

    /**
     * onViewCreated and onInvalidateContentEvent read this view, so it must be bound before either
     * runs.
     */
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Nothing in this class assigns it, so it must be set before onViewCreated reads menuFlow, or
     * the read throws.
     */
    lateinit var contentService: ContentService

    /**
     * Must be set before onViewCreated, which records the screen view.
     */
    lateinit var trackerService: AnalyticsTracker

    /**
     * Read on every menu emission to choose the header row and the extra first-child item, so it
     * must be set before the first emission.
     */
    lateinit var adFreeManager: BillingManager

    /**
     * Re-reads appConfig on each access; every caller asserts it non-null, so appConfig must be
     * set before menus or NoThanksEvents arrive.
     */
    val premiumService: AppConfig? get() = appConfig

    /**
     * Scoped to the activity, so setUrl in onResume changes state shared with the activity and its
     * other fragments.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Tied to viewLifecycleOwner at STARTED, so the menu appears only while the view is started
     * and is removed when the view is destroyed; it must run after the view exists.
     */
    private fun setupMenuProvider() {
        (activity as? MenuHost)?.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only search is handled; returning false for other ids leaves them to other menu
                // handlers.
                return when (menuItem.itemId) {
                    R.id.action_search -> {
                        (activity as? MainActivity)?.onSearchClickedEvent(null)
                        true
                    }
                    else -> false
                }
            }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first means the toolbar holds only menu_main's items, without anything
                // an earlier provider inflated.
                menu.clear()
                menuInflater.inflate(R.menu.menu_main, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }
    /**
     * Left empty because rows come from the menuFlow collection in onViewCreated.
     */
    override fun onSetupContent() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_node, container, false)
    }



    /**
     * As a sticky subscriber it also gets the last posted event when it registers, and MAIN keeps
     * the view access on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public override fun onInvalidateContentEvent(event: DniResultsClickedEvent) {
        super.onInvalidateContentEvent(event)

        // The background follows the current color mode, so each new event restyles the list.
        val colorModeStyle = ColorModeManager.getColorModeStyle()
        recyclerView.setBackgroundColor(recyclerView.resources.getColor(colorModeStyle.contentBackgroundColor))
    }

    /**
     * Replaces the premium header prompt with the weather block when it is dismissed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherReplacementNoThanks(event: NoThanksEvent) {
        // A copy is searched for the prompt, and its index is then used to replace the row in the
        // adapter.
        val items = _adapter.items.toMutableList()
        val headerPrompt =
            items.firstOrNull { it.contentType == ContentType.PREMIUM_HEADER_PROMPT }
        // When there is no prompt row, as when the weather block already shows, nothing is
        // replaced, but the dismissal is still recorded.
        if (headerPrompt != null) {
            val index = items.indexOf(headerPrompt)
            _adapter.replaceItem(
                index, Content2(ContentType.WEATHER_TRAFFIC, WeatherStation(), "/meer",
                    headerPrompt.styleSheet)
            )
        }
        // Once this flag is stored, later menu emissions build the weather block instead of the
        // prompt.
        premiumService!!.dismissPaidWeatherReplacement()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shared URL and the toolbar title are restored when the user
        // comes back to this screen.
        viewModel.setUrl("https://www.portal.example/dashboard")
        (activity as? MainActivity)?.updateToolbar("https://www.portal.example/dashboard", "Meer")

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView.layoutManager = layoutManager
        // Focus stays off the rows, and nested scrolling is off for the list.
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        recyclerView.adapter = _adapter
        setupMenuProvider()
        // The collector is cancelled when the view is destroyed. The screen-view tracking and the
        // first appearance call after this block run at once, before any menu is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            contentService.menuFlow.collectLatest { menu ->
                val moreMenuItem = menu?.moreMenuItem
                // A null menu, or one with no moreMenuItem, leaves the adapter's current rows in
                // place.
                if (menu != null && moreMenuItem != null) {
                    val contentItems = mutableListOf<Content2>()
                    // One style sheet is fetched per emission and shared by every row.
                    val styleSheet = StyleSheetManager.getStyleSheetForTheme(null)

                    val weatherStation = WeatherStation()

                    // show the premium prompt while not ad-free and the prompt has not been dismissed,
                    // otherwise show the weather block
                    if (adFreeManager.isNotAdFree && !premiumService!!.isPaidWeatherReplacementDismissed) {
                        // The prompt row passes 0 as its payload.
                        contentItems.add(
                            Content2(
                                ContentType.PREMIUM_HEADER_PROMPT, 0, "/meer",
                                styleSheet
                            )
                        )
                    } else {
                        contentItems.add(
                            Content2(
                                ContentType.WEATHER_TRAFFIC, weatherStation, "/meer",
                                styleSheet
                            )
                        )
                    }

                    // add the items of the more menu
                    val childList = moreMenuItem.childList
                    // Each child yields a spacer, a title and a block. When settingsFooter is
                    // present, one link block follows the last child.
                    childList.forEachIndexed { i, menuItem ->
                        contentItems.add(
                            Content2(
                                ContentType.EMPTY_SPACE_COLORED, 0, "/meer",
                                styleSheet
                            )
                        )
                        // With two children and a settingsFooter the list has 1 header + 2×3 + 1
                        // footer + 1 trailing spacer = 9 rows; without the footer it has 8.
                        contentItems.add(
                            Content2(
                                ContentType.SETTINGS_TITLE, menuItem.title,
                                "/meer", styleSheet
                            )
                        )
                        contentItems.add(
                            Content2(
                                ContentType.DASHBOARD_BLOCK, menuItem, "/meer",
                                styleSheet
                            )
                        )

                        // add 'koop adfree' as subitem to first settings item when not adfree
                        if (i == 0 && adFreeManager.isNotAdFree && premiumService!!
                                .isPaidWeatherReplacementDismissed
                        ) {
                            // The first child's own child list is changed in place, so the change
                            // stays in the menu objects across emissions; the URL filter keeps a
                            // re-emitted menu from getting a second copy.
                            val nestedChildList: MutableList<DataMenuItem> = menuItem.childList
                            val adfreeItem =
                                DataMenuItem(requireContext().getString(R.string.adfree_menuitem))
                            adfreeItem.setUrl("/adfree")
                            val alreadyAdded = nestedChildList.filter { item: DataMenuItem ->
                                item.getUrl() ==
                                        "/adfree"
                            }
                            // The item is added only when no child already has the "/adfree" URL:
                            // the first pass adds it, and a later pass finds one match and skips.
                            if (alreadyAdded.isEmpty()) {
                                nestedChildList.add(adfreeItem)
                                menuItem.setChildren(nestedChildList)
                            }
                        } else if (i == 0 && adFreeManager.isAdFree) {
                            // An ad-free user gets a subscriptions entry instead. A user who is
                            // not ad-free and has not dismissed the prompt gets neither entry.
                            val nestedChildList: MutableList<DataMenuItem> = menuItem.childList
                            val subscriptionItem =
                                DataMenuItem(requireContext().getString(R.string.adfree_subscriptions_menuitem))
                            subscriptionItem.setUrl("/subscription")
                            val alreadyAdded = nestedChildList.filter { item: DataMenuItem ->
                                item.getUrl() ==
                                        "/subscription"
                            }
                            if (alreadyAdded.isEmpty()) {
                                nestedChildList.add(subscriptionItem)
                                menuItem.setChildren(nestedChildList)
                            }
                        }
                    }
                    // The footer is added only when the menu has one, after the last child's block
                    // and before the trailing spacer.
                    menu.settingsFooter?.let { settingsFooter ->
                        contentItems.add(
                            Content2(
                                ContentType.SETTINGS_LINK_BLOCK,
                                settingsFooter, "/meer", styleSheet
                            )
                        )
                    }

                    // add empty space in the end for margin
                    contentItems.add(
                        Content2(
                            ContentType.EMPTY_SPACE_COLORED,
                            resources.getDimensionPixelSize(R.dimen.control_bar_height) * 3,
                            "/meer", styleSheet
                        )
                    )

                    // set the items in the adapter
                    _adapter.setItems(contentItems)
                }

            }

        }

        // track the screenview
        trackerService.trackAnalyticsScreenView("rtlnieuws.meer.index", null, null, false)

        // make sure the appearance is set
        onInvalidateContentEvent(DniResultsClickedEvent())
    }

    companion object {

        /**
         * Takes no arguments; the screen's content comes from ContentService and not from fragment
         * arguments.
         */
        fun newInstance(): MoreMenuFragment {
            val fragment = MoreMenuFragment()
            return fragment
        }

    }
}
