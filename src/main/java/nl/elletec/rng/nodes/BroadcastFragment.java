/*
 * Shows a broadcast section as one tabs row followed by today, yesterday and older groups of
 * items. A fetched section enters _onSectionFetched, which records it, disables pull to refresh,
 * tracks it, tells the host activity and then calls _buildSectionContent. That method appends rows
 * to the shared _contents list and hands the list to the adapter. A BroadcastTabSwitchedEvent
 * keeps the first row, removes the rest, shows a spinner and fetches the tab's URL, and the result
 * comes back through the same _onSectionFetched path. Tab switches that arrive while _isLoading is
 * set are ignored.
 */
package nl.elletec.rng.nodes;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.events.BroadcastTabSwitchedEvent;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.Order;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Since the broadcast has tabs with broadcast items,
 * which we get after clicking a tab item.
 * This has to be handled differently than normal section pages.
 */
public class BroadcastFragment extends SectionFragment {

    public BroadcastFragment() {

    }

    public static BroadcastFragment newInstance(String url) {
        BroadcastFragment fragment = new BroadcastFragment();
        Bundle args = new Bundle();
        args.putString("sectionUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void _onSectionFetched(Section section) {
        // The URL from the arguments, not the one that was fetched, is set on the page, so after a
        // tab switch every row built below still carries the URL passed to newInstance.
        String url = getArguments().getString("sectionUrl");
        _lastPageRefreshTimestamp = System.currentTimeMillis();
        _lastSectionPage = section;
        _lastSectionPage.setUrl(url);
        _lastSectionPage.setPager(null);

        // Pull to refresh is disabled for the broadcast page.
        _pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Clearing the flag here is what lets onBroadcastTabSwitched accept the next tab.
        _isLoading = false;

        // Override broadcast portrait title.
        _lastSectionPage.setTitle(getResources().getString(R.string.broadcast));

        // Tracking.
        if (section.getAnalytics() != null) {
            if (_visible) {
                _trackerService.trackScreenView("Sectie/" + _lastSectionPage.getAdobeTitle(), section.getAnalytics(), url, false);
            }
        }
        removeLoadingSpinner();

        // Notify activity that a section is shown.
        if (getActivity() != null && _visible) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.onSectionShown(_lastSectionPage);
        }

        // section and _lastSectionPage are the same object, so section.getUrl() in the builder
        // returns the URL set above.
        _buildSectionContent(section);
    }

    /**
     * Loads a broadcast page (which is very different, because of the tabs).
     */
    @Override
    protected void _buildSectionContent(Section section) {
        StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(null);

        // Only add tabs if there are not yet loaded.
        if (_getPositionOfItemWithType(Content2.ContentType.BROADCAST_TABS) == -1) {
            // A tab switch keeps the first row, so this check stops a second tabs row from being
            // added, and the kept row keeps the links from the first load.
            _contents.add(new Content2(Content2.ContentType.BROADCAST_TABS, section.getTabLinksToSections(), section.getUrl(), styleSheet));
        }

        // Each group adds a title row, its items and, on phones only, a colored spacer. A group
        // with no items adds nothing at all.
        if (!Utils.isEmpty(section.getTodayItems())) {
            _contents.add(new Content2(Content2.ContentType.BROADCAST_TITLE, getString(R.string.broadcast_today), section.getUrl(), styleSheet));
            _addItems(section, section.getTodayItems(), styleSheet);

            if (!_isTablet) {
                _contents.add(new Content2(Content2.ContentType.EMPTY_SPACE_COLORED, 0, section.getUrl(), styleSheet, 0));
            }
        }

        if (!Utils.isEmpty(section.getYesterdayItems())) {
            _contents.add(new Content2(Content2.ContentType.BROADCAST_TITLE, getString(R.string.broadcast_yesterday), section.getUrl(), styleSheet));
            _addItems(section, section.getYesterdayItems(), styleSheet);

            if (!_isTablet) {
                _contents.add(new Content2(Content2.ContentType.EMPTY_SPACE_COLORED, 0, section.getUrl(), styleSheet, 0));
            }
        }

        if (!Utils.isEmpty(section.getOlderItems())) {
            _contents.add(new Content2(Content2.ContentType.BROADCAST_TITLE, getString(R.string.broadcast_older), section.getUrl(), styleSheet));
            _addItems(section, section.getOlderItems(), styleSheet);

            if (!_isTablet) {
                _contents.add(new Content2(Content2.ContentType.EMPTY_SPACE_COLORED, 0, section.getUrl(), styleSheet, 0));
            }
        }

        // Extra space of three control bar heights at the end of the page.
        int padding = 3 * getResources().getDimensionPixelSize(R.dimen.control_bar_height);
        // For example, a control bar height of 56 px gives 168 px of bottom space; this last
        // spacer is added on tablets too.
        _contents.add(new Content2(Content2.ContentType.EMPTY_SPACE_COLORED, padding, section.getUrl(), styleSheet, 0));

        // _addItems already pushed the list after each group, so one build notifies the adapter up
        // to four times, ending with the full list.
        _adapter.setItemsAndNotify(_contents);
    }

    /**
     * Turns one group into rows: position 0 gets the opening block style, the rest the article
     * style, and Order comes from the position and the group size. An item with no type is logged
     * and skipped, but its index still counts: in a group of three whose first item has no type,
     * only indices 1 and 2 become rows, both article style, with orders for positions 1 and 2 of
     * 3.
     */
    private void _addItems(Section section, List<BaseSectionItem> items, StyleSheet styleSheet) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                BaseSectionItem item = items.get(i);
                item.setMetadata(section.getMetadata());

                if (item.getType() != null) {
                    Content2.ContentType type;
                    if (i == 0) {
                        type = Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING;
                    } else {
                        type = Content2.ContentType.SECTION_ITEM_ARTICLE;
                    }
                    Order order = Order.getOrder(i, items.size());
                    _contents.add(new Content2(type, item, section.getUrl(), styleSheet, null, order));
                } else {
                    Timber.e("Can't find type of the item : %s", item.getTitle());
                }
            }
            _adapter.setItemsAndNotify(_contents);
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastTabSwitched(BroadcastTabSwitchedEvent event) {
        // Do not allow new tab to be loaded, but tab is still in loading state.
        if (_isLoading) {
            return;
        }

        // The size is read before clearing so the removal can be reported; with 10 rows, positions
        // 1 to 9 go and 9 is passed as the count.
        int contentsSize = _contents.size();

        // Remove the old items, but leave the first item, that one is the tabs item.
        _contents.subList(1, contentsSize).clear();
        _adapter.notifyItemRangeRemoved(1, contentsSize - 1);

        addLoadingSpinner();
        // Success goes to _onSectionFetched, which rebuilds after the kept tabs row, and failure
        // to _sectionFetchError; the subscription is held in _disposables.
        _disposables.add(fetchSection(event.getTabLinkToSection().getUrl())
                .subscribe(this::_onSectionFetched, this::_sectionFetchError));
        _isLoading = true;
    }
}
