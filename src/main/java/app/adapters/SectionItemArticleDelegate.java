/*
 * Handles article-style section items of three content types, building a BaseSectionItemViewHolder
 * from the section-item layout. The EventBus, Picasso and AnalyticsTracker given to the
 * constructor are stored and passed to every holder it creates. Binding runs the base delegate's
 * binding first and, only on non-tablet configurations, also binds the item's payload.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.BaseSectionItemAdapterDelegate;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

import com.squareup.picasso.Picasso;
import org.greenrobot.eventbus.EventBus;

public class SectionItemArticleDelegate extends BaseSectionItemAdapterDelegate {

    /**
     * Protected so subclasses can reach them; each is passed unchanged into every new view holder.
     */
    protected EventBus player;
    protected Picasso articleListener;
    protected AnalyticsTracker dataService;

    /**
     * Read once from the isTablet boolean resource at construction, so it reflects the
     * configuration in effect when the delegate was built.
     */
    private final boolean isTablet2;

    public SectionItemArticleDelegate(Activity activity, EventBus player, Picasso articleListener, AnalyticsTracker dataService) {
        super(activity);
        this.isTablet2 = activity.getResources().getBoolean(R.bool.isTablet);

        this.player = player;
        this.articleListener = articleListener;
        this.dataService = dataService;
    }

    @Override
    public void onBindViewHolder(List<Content2> componentList, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(componentList, position, holder, payloads);

        final Content2 component = componentList.get(position);
        final BaseSectionItemViewHolder baseSectionItemViewHolder = (BaseSectionItemViewHolder) holder;

        // On tablets bindPayload is skipped, so the holder shows only what the base binding set.
        if (!isTablet2) {
            baseSectionItemViewHolder.bindPayload(component);
        }
    }

    @Override
    public boolean isForViewType(List<Content2> componentList, int position) {
        Content2.ContentType componentType = componentList.get(position).getType();

        // All three types share the same layout and holder.
        return componentType == Content2.ContentType.SECTION_ITEM_ARTICLE || componentType == Content2.ContentType.BUNDLE_ITEM
                || componentType == Content2.ContentType.SECTION_ITEM_ARTICLE_1_IN_4;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The inflater is inherited from the base delegate; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        final View categoryView = inflater.inflate(R.layout.viewholder_section_item_article, parent, false);
        final BaseSectionItemViewHolder baseSectionItemViewHolder = new BaseSectionItemViewHolder(categoryView, player, articleListener, dataService);

        return baseSectionItemViewHolder;
    }
}
