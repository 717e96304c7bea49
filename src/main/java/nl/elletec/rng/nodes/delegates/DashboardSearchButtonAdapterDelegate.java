/*
 * Shows a search button row for DASHBOARD_SEARCH_BUTTON items in a Content2 list.
 * onCreateViewHolder inflates the button layout and hands the delegate's EventBus to each new
 * holder. A click then posts a new SearchEvent on that bus, and any subscriber to SearchEvent
 * reacts to it. Binding attaches no item data, so every such row looks the same whatever its
 * position.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.events.SearchEvent;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class DashboardSearchButtonAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private Activity activity;
    protected EventBus _bus;
    private LayoutInflater inflater;

    public DashboardSearchButtonAdapterDelegate(Activity activity,
                                                EventBus _bus) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_dashboard_search_button, parent, false);
        // The bus is handed over at creation because the static holder has no link back to the
        // delegate; a null _bus makes every click throw a NullPointerException in onSearchClicked.
        return new SearchButtonViewHolder(view, _bus);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.DASHBOARD_SEARCH_BUTTON;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        SearchButtonViewHolder holder = (SearchButtonViewHolder) viewHolder;
    }

    /**
     * Static, so holders hold no reference to the delegate; the bus captured at construction is
     * their only outside dependency.
     */
    public static class SearchButtonViewHolder extends RecyclerView.ViewHolder {
        private final EventBus actionHandler;

        public SearchButtonViewHolder(View itemView, EventBus actionHandler) {
            super(itemView);
            this.actionHandler = actionHandler;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.searchButton)
        public void onSearchClicked(View searchButton) {
            // Each accepted click posts a fresh SearchEvent with no payload; the debouncing
            // listener in the binding filters rapid repeat clicks before this runs.
            actionHandler.post(new SearchEvent());
        }
    }
}
