/*
 * Renders dashboard blocks inside a list of Content2 items, acting as one delegate that the host
 * adapter consults per position. isForViewType claims the DASHBOARD_BLOCK type, and
 * onCreateViewHolder inflates the block layout. onBindViewHolder then fills the holder's nested
 * RecyclerView with a MenuItemDelegate built from the block's MenuItem, the activity, the bus and
 * the config service. Services come either through the four-argument constructor or, in the
 * one-argument constructor, by injection after the delegated call has set them to null.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import adapters.MenuItemAdapter;
import adapters.MenuItemDelegate;
import app.billing.BillingManager;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class DashboardAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private Activity activity;
    protected EventBus _bus;
    protected BillingManager _adFreeManager;
    protected AppConfig _configService;

    private LayoutInflater inflater;

    public DashboardAdapterDelegate(Activity activity,
                                    EventBus _bus,
                                    BillingManager _adFreeManager,
                                    AppConfig _configService) {
        // The inflater is taken once from the activity and reused for every holder created in
        // onCreateViewHolder.
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._adFreeManager = _adFreeManager;
        this._configService = _configService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (DashboardAdapterDelegate_MembersInjector).
     */
    public DashboardAdapterDelegate(Activity activity) {
        // Until the inject call below runs, _bus, _adFreeManager and _configService are null, so
        // nothing between the two lines may use them.
        this(activity, null, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.dashboard_menu_block, parent, false);
        return new DashboardBlockViewHolder(view);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Only DASHBOARD_BLOCK items are claimed; position must be a valid index into items, or
        // get throws.
        return items.get(position).getType() == Content2.ContentType.DASHBOARD_BLOCK;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        DashboardBlockViewHolder viewHolder = (DashboardBlockViewHolder) holder;
        Content2 block = items.get(position);
        // Items whose data is not a MenuItem leave the holder untouched, so a recycled holder
        // keeps whatever menu item, adapter and layout manager it had from an earlier bind.
        if (block.getData() instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) block.getData();
            viewHolder.menuItem = menuItem;

            // A new adapter is built on each bind, and its selected index is seeded from the menu
            // item's active item, so the highlighted entry follows the data rather than an earlier
            // adapter.
            MenuItemAdapter menuItemAdapter = new MenuItemDelegate(activity, menuItem, _bus, _configService);
            menuItemAdapter.setSelectedIndex(menuItem.getActiveItem());
            viewHolder.recyclerView.setAdapter(menuItemAdapter);
            // A new LinearLayoutManager is also attached on every bind; with its default
            // orientation, the nested list scrolls vertically.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its delegate; ButterKnife.bind
     * fills title and recyclerView from the item view.
     */
    public class DashboardBlockViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder to the block's MenuItem; null until the first bind that carries
         * MenuItem data.
         */
        protected MenuItem menuItem;
        @BindView(R.id.title)
        protected TextView title;
        @BindView(R.id.recyclerView)
        protected RecyclerView recyclerView;

        public DashboardBlockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
