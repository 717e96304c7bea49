/*
 * Fills one list row with a tab strip, a vertical article list and a "more" text button from a
 * list of tabs that each carry articles and an optional link. bind first shows tab 0's articles
 * and link, then rebuilds the strip and installs a selection listener that swaps the adapter's
 * items and the button for the chosen tab. The touch and tab listeners from the previous bind are
 * kept in fields and removed before new ones are added, so a recycled holder never stacks handlers
 * or reacts with an older list. When UrlUtils.isEmptyList reports the tabs empty, bind returns at
 * once and the views keep whatever they last showed.
 */
package nl.elletec.rng.nodes.viewholders;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SectionItemAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.ModifiedTabLayout;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.TabWithArticles;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class TabsWithArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tabs)
    protected ModifiedTabLayout _topTabs;

    @BindView(R.id.list)
    public RecyclerView list;

    @BindView(R.id.moreButton)
    public TextView moreButton;

    /**
     * Held only so the next bind can remove the listener this bind installed.
     */
    private RecyclerView.OnItemTouchListener _itemTouchListener;

    /**
     * Held for the same reason; the listener closes over this bind's list and adapter.
     */
    private ModifiedTabLayout.OnTabSelectedListener _tabSelectedListener;

    public TabsWithArticleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The tabs list is captured by the listeners and read again on every selection and click, so
     * the caller should not change it after passing it here.
     */
    public void bind(final List<TabWithArticles> tabs, final EventBus listener, final Picasso imageLoader, AnalyticsTracker analyticsTracker) {
        if (UrlUtils.isEmptyList(tabs)) {
            return;
        }

        // The row must be hosted by an Activity context; any other context makes this cast throw
        // ClassCastException.
        final Activity activity = (Activity) itemView.getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(false);

        // A fresh adapter is made on every bind, and only the selection listener below keeps a
        // reference to it.
        final SectionItemAdapter adapter = new SectionItemAdapter(listener, imageLoader, analyticsTracker);
        // Index 0 is present because the empty check above has already returned.
        adapter.setItems(tabs.get(0).getArticles());

        // The more button shows the first tab's link text when there is one. Otherwise its
        // text and click listener are cleared.
        if (tabs.get(0).getLink() != null && tabs.get(0).getLink().getText() != null) {
            moreButton.setText(tabs.get(0).getLink().getText());
            moreButton.setOnClickListener((view) -> openMoreLink(tabs, view));
        } else {
            moreButton.setText("");
            moreButton.setOnClickListener(null);
        }

        list.setAdapter(adapter);
        if (_itemTouchListener != null) {
            list.removeOnItemTouchListener(_itemTouchListener);
        }
        _itemTouchListener = new RecyclerView.OnItemTouchListener() {
            // Handle touches on article
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    // Stop the parent from intercepting drags inside the list
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // clicks normally.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
        list.addOnItemTouchListener(_itemTouchListener);

        // The strip is emptied first, so rebinding a recycled holder shows this bind's titles
        // instead of appending a second set.
        if (_tabSelectedListener != null) {
            // Removed before the strip is changed, so adding or removing tabs does not reach the
            // old listener and its old list.
            _topTabs.removeOnTabSelectedListener(_tabSelectedListener);
        }
        _topTabs.removeAllTabs();
        for (TabWithArticles tab : tabs) {
            ModifiedTabLayout.Tab tabLayout = _topTabs.newTab();
            tabLayout.setText(tab.getTitle());
            _topTabs.addTab(tabLayout);
        }
        // The second colour depends on dark mode, white when it is on and black otherwise.
        _topTabs.setTabTextColors(itemView.getResources().getColor(R.color.broadcast_tab_text_default),
                RngApplication.getDarkMode() ? Color.WHITE : Color.BLACK);

        // Added only after the tabs exist, so building the strip does not fire it.
        _tabSelectedListener = new ModifiedTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(ModifiedTabLayout.Tab tab) {
                // Nothing to do
            }

            @Override
            public void onTabReselected(ModifiedTabLayout.Tab tab) {
                // Nothing to do
            }

            @Override
            public void onTabSelected(ModifiedTabLayout.Tab tab, boolean selected) {
                // The value of tab.getPosition() indexes into tabs, so it must stay within the list passed
                // to bind.
                adapter.setItems(tabs.get(tab.getPosition()).getArticles());

                // For example, selecting the third of three tabs (position 2) shows tabs.get(2)'s
                // articles and, when that tab has link text, points the button at its link;
                // otherwise the button is blanked.
                if (tabs.get(tab.getPosition()).getLink() != null && tabs.get(tab.getPosition()).getLink().getText() != null) {
                    moreButton.setText(tabs.get(tab.getPosition()).getLink().getText());
                    moreButton.setOnClickListener((view) -> openTabLink(tabs, tab, view));
                } else {
                    moreButton.setText("");
                    moreButton.setOnClickListener(null);
                }
            }

            // Reads the tab's position when clicked, so it opens the link of that tab entry in the
            // captured list.
            private void openTabLink(final List<TabWithArticles> tabs, final ModifiedTabLayout.Tab tab, View view) {
                UrlUtils.openLink(view.getContext(), tabs.get(tab.getPosition()).getLink().getUrl());
            }
        };
        _topTabs.addOnTabSelectedListener(_tabSelectedListener);
    }

    /**
     * Only attached when tab 0 has a link with text, so getLink() here is not null.
     */
    private static void openMoreLink(final List<TabWithArticles> tabs, View view) {
        UrlUtils.openLink(view.getContext(), tabs.get(0).getLink().getUrl());
    }
}
