/*
 * Lists related articles as title rows. Tapping a row posts an article navigation event on the
 * EventBus. Each holder keeps the item from its last bind, and its click handler uses that item's
 * url alias, falling back to the plain url only when the alias is null. setItems only swaps the
 * list and does not itself notify the RecyclerView.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import events.ArticleNavigationAction;

import nl.elletec.rng.ContentKind;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class OpeningRelatedArticlesAdapter extends RecyclerView.Adapter<OpeningRelatedArticlesAdapter.ArticleViewHolder> {

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        private BaseSectionItem item;

        private EventBus navigator;

        public ArticleViewHolder(View itemView, EventBus navigator) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.navigator = navigator;
        }

        @OnClick(R.id.parentView)
        public void onParentClicked() {
            // item is set only by onBindViewHolder, so a click before any bind logs an error
            // instead of navigating.
            if (item == null) {
                CrashLogger.logError(TAG, "Item is null");
            } else {
                String urlAlias = item.getUrlAlias();
                // Only null falls back to the url; an empty alias is posted unchanged.
                if(urlAlias == null){
                   urlAlias = item.getUrl();
                }
                // The event always carries ContentKind.UNKNOWN.
                navigator.post(new ArticleNavigationAction(urlAlias, ContentKind.UNKNOWN));
            }
        }
    }

    private static final String TAG = OpeningRelatedArticlesAdapter.class.getName();

    private List<BaseSectionItem> items;

    protected EventBus navigator;

    public OpeningRelatedArticlesAdapter(Activity activity, EventBus navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, final int position) {
        BaseSectionItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Stored so the click handler navigates to the item this row currently shows.
        holder.item = item;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_opening_related_item, parent, false);
        return new ArticleViewHolder(view, navigator);
    }

    public void setItems(final List<BaseSectionItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }
}
