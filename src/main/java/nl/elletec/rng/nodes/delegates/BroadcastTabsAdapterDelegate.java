/*
 * Shows a BROADCAST_TABS list item as a tab strip whose tabs come from a list of TabLinkToSection
 * in the item's data. On bind the tabs are created once per holder, and a single selection
 * listener is attached again that posts a BroadcastTabSwitchedEvent with the chosen
 * TabLinkToSection on the event bus. The strip's background and text colours are then set from the
 * current colour mode. The bus comes from the constructor or, in the activity-only constructor,
 * from injection after it has been set to null.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.ModifiedTabLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import nl.elletec.rng.events.BroadcastTabSwitchedEvent;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.TabLinkToSection;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class BroadcastTabsAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    protected EventBus _bus;

    public BroadcastTabsAdapterDelegate(Activity activity, EventBus _bus) {
        inflater = activity.getLayoutInflater();
        this._bus = _bus;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BroadcastTabsAdapterDelegate_MembersInjector).
     */
    public BroadcastTabsAdapterDelegate(Activity activity) {
        // The null bus from this call is then replaced by injection; this order must be kept.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BROADCAST_TABS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_broadcast_tabs, parent, false);
        return new TabsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> log) {
        TabsViewHolder viewHolder = (TabsViewHolder) holder;
        Content2 item = items.get(position);

        if(item.getData() instanceof List) {
            // Only List is tested; the elements are used as TabLinkToSection when tabs are named
            // and when a selection is posted.
            List<TabLinkToSection> tabs = (List<TabLinkToSection>) item.getData();

            // Tabs are added only while the strip is empty, so a recycled holder keeps the tabs of
            // its first bind; an empty data list leaves it with no tabs.
            if (viewHolder.tabs.getTabCount() == 0) {
                for (TabLinkToSection tabLink : tabs) {
                    ModifiedTabLayout.Tab tab = viewHolder.tabs.newTab();
                    tab.setText(tabLink.getName());
                    viewHolder.tabs.addTab(tab);
                }
            }

            // The previous listener is removed before the new one is added; otherwise each rebind
            // would stack another listener and one selection would post several events.
            if (viewHolder.tabSelectedListener != null) {
                viewHolder.tabs.removeOnTabSelectedListener(viewHolder.tabSelectedListener);
            }
            viewHolder.tabSelectedListener = new ModifiedTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(ModifiedTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(ModifiedTabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(ModifiedTabLayout.Tab tab, boolean fromUser) {
                    // The selected position indexes the tabs list captured by this bind, so the
                    // strip's tab order must match that list. Example: selecting the second tab
                    // posts tabs.get(1).
                    _bus.post(new BroadcastTabSwitchedEvent(tabs.get(viewHolder.tabs.getSelectedTabPosition())));
                }
            };
            viewHolder.tabs.addOnTabSelectedListener(viewHolder.tabSelectedListener);

            // Set tab colors (text and background)
            ColorModeStyle colorStyle = ColorModeManager.Companion.getColorModeStyle();
            viewHolder.tabs.setBackgroundColor(viewHolder.tabs.getResources().getColor(colorStyle.getContentBackgroundColor()));
            // The selected colour is broadcast_tab_text_default; the unselected colour is black in
            // light mode and white in dark mode.
            int selectedColor = (RngApplication.getDarkMode() == false ?
                    viewHolder.tabs.getResources().getColor(R.color.broadcast_tab_text_default)
                    : viewHolder.tabs.getResources().getColor(R.color.broadcast_tab_text_default));
            int unselectedColor = (RngApplication.getDarkMode()  == false ?
                    Color.BLACK
                    : Color.WHITE);
            viewHolder.tabs.setTabTextColors(selectedColor, unselectedColor);
        }
    }

    public class TabsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tabs) public ModifiedTabLayout tabs;
        /**
         * Holds the listener added by the last bind so that the next bind can remove it.
         */
        ModifiedTabLayout.OnTabSelectedListener tabSelectedListener;

        public TabsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
