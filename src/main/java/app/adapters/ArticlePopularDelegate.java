/*
 * Handles list rows of type SECTION_ITEM_ARTICLE_POPULAR. It claims those positions and inflates
 * the popular-article layout into a BaseSectionItemViewHolder. It reuses the parent delegate's
 * constructor and its binding, because onBindViewHolder is not overridden here.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.squareup.picasso.Picasso;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

public class ArticlePopularDelegate extends SectionItemArticleDelegate {

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_ARTICLE_POPULAR;
    }

    public ArticlePopularDelegate(Activity activity, EventBus listener, Picasso imageLoader, AnalyticsTracker tracker) {
        super(activity, listener, imageLoader, tracker);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        final View layout = inflater.inflate(R.layout.viewholder_section_item_article_popular, parent, false);
        // The holder gets player, articleListener and dataService, which are fields inherited from
        // SectionItemArticleDelegate, just as inflater is.
        return new BaseSectionItemViewHolder(layout, player, articleListener, dataService);
    }
}
