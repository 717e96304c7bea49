/*
 * Shows trending articles as a numbered list in a RecyclerView, one viewholder_trending_item row
 * per BaseSectionItem. The adapter keeps the list and a StyleSheet; onBindViewHolder passes both,
 * with the position, to ArticleViewHolder.bind, which sets the title, a 1-based rank and their
 * colours from the stylesheet. A tap on a row posts an OpenDetailActivityEvent on the injected bus
 * with the article's URL alias or, if that is null, its plain URL. setItems replaces the list.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.events.OpenDetailActivityEvent;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.Log;

import org.greenrobot.eventbus.EventBus;

public class TrendingArticlesAdapter extends RecyclerView.Adapter<TrendingArticlesAdapter.ArticleViewHolder> {

    private static final String TAG = TrendingArticlesAdapter.class.getName();

    @Inject protected EventBus _bus;

    /**
     * Null until setItems runs; getItemCount reports zero in that case.
     */
    private List<BaseSectionItem> _items;
    private StyleSheet _styleSheet;

    public TrendingArticlesAdapter(Activity activity, StyleSheet styleSheet) {
        RngApplication.get(activity).component().inject(this);

        _styleSheet = styleSheet;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_trending_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        // The position is passed so the shown rank follows adapter order, not anything stored on
        // the item.
        holder.bind(_items.get(position), position, _styleSheet);
    }

    @Override
    public int getItemCount() {
        return _items == null ? 0 : _items.size();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title) protected TextView _title;
        @BindView(R.id.number) protected TextView _number;

        private BaseSectionItem _item;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bind the item
         *
         * @param item The item
         * @param pos The position of this item in the adapter
         * @param styleSheet The stylesheet (because item colors have not been set)
         */
        public void bind(BaseSectionItem item, int pos, StyleSheet styleSheet) {
            Context context = itemView.getContext();
            _item = item;
            _title.setText(item.getTitle());
            // The stylesheet returns colour resource ids, which are resolved against the row's own
            // context.
            _title.setTextColor(ContextCompat.getColor(context, styleSheet.getTrendingArticleTitleColor()));
            // Ranks are 1-based: position 0 shows 1 and position 9 shows 10.
            _number.setText(String.valueOf(pos + 1));
            _number.setTextColor(ContextCompat.getColor(context, styleSheet
                    .getTrendingArticleNumberColor()));
        }

        @OnClick(R.id.parentView)
        public void onParentClicked() {
            // _item is set only by bind, so a click on a row that was never bound logs an error
            // instead of posting.
            if (_item == null) {
                Log.e(TAG, "Item is null");
            } else {
                String url = _item.getUrlAlias();
                // The alias wins when present; with a null alias and URL U, the event carries U.
                _bus.post(new OpenDetailActivityEvent(url == null ? _item.getUrl() : url));
            }
        }
    }

    /**
     * Set trending items
     *
     * @param items The items
     */
    public void setItems(List<BaseSectionItem> items) {
        // Replaces the list reference only and makes no notify call, so rows already drawn are not
        // refreshed by this method.
        _items = items;
    }

}
