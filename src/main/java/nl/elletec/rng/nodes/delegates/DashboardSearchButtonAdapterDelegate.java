package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import events.SearchEvent;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;
import nm.a_2;
import zv.c_2;

/**
 * Renders the DASHBOARD_SEARCH_BUTTON item. The row carries no data, so binding has nothing to
 * fill.
 */
public class DashboardSearchButtonAdapterDelegate extends a_2<List<Content2>> {
    private Activity activity;
    protected c_2 actionHandler;
    private LayoutInflater inflater;

    public DashboardSearchButtonAdapterDelegate(Activity activity,
                                                c_2 actionHandler) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.actionHandler = actionHandler;
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_dashboard_search_button, parent, false);
        // The holder is a static class, so it gets actionHandler passed in rather than reading the
        // outer field.
        return new SearchButtonViewHolder(view, actionHandler);
    }

    @Override
    public boolean a(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.DASHBOARD_SEARCH_BUTTON;
    }

    @Override
    public void b(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        SearchButtonViewHolder holder = (SearchButtonViewHolder) viewHolder;
    }

    public static class SearchButtonViewHolder extends RecyclerView.ViewHolder {
        private final c_2 actionHandler;

        public SearchButtonViewHolder(View itemView, c_2 actionHandler) {
            super(itemView);
            this.actionHandler = actionHandler;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached through R.id.searchButton. Each click hands a new SearchEvent to actionHandler.
         */
        @OnClick
        public void onSearchClicked(View searchButton) {
            actionHandler.j(new SearchEvent());
        }
    }
}
