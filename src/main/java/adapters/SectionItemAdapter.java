/*
 * Lists section articles in a RecyclerView, using one dated article layout for every row. setItems
 * stores the list and refreshes the whole view. Each bind hands the item to the holder and then
 * recolors its title from the current color mode. Read articles get the read color, while live and
 * live-blog items keep the primary color.
 */
package adapters;

import com.squareup.picasso.Picasso;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.nodes.viewholders.SectionItemWithDateViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;

public class SectionItemAdapter extends RecyclerView.Adapter<BaseSectionItemViewHolder> {

    protected EventBus listener;
    protected Picasso imageLoader;
    protected AnalyticsTracker articleService;
    /**
     * Null until setItems runs; getItemCount reports zero until then.
     */
    private List<BaseSectionItem> items;

    public SectionItemAdapter(EventBus listener, Picasso imageLoader, AnalyticsTracker articleService) {
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.articleService = articleService;
    }

    @Override
    public void onBindViewHolder(BaseSectionItemViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type, whatever
        // the viewType.
        SectionItemWithDateViewHolder vh = (SectionItemWithDateViewHolder) holder;
        BaseSectionItem item = items.get(position);
        vh.bind(item, null);

        if(vh.titleWithDate != null) {
            // The style is fetched on every bind, so rows bound after a color mode switch pick up
            // the new colors.
            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            // Live items keep the primary color even when they have been read
            if(item.isRead && item.getLabelType() != LabelType.LIVE && item.getLabelType() != LabelType.LIVE_BLOG){
                // An item with isRead true and any label other than LIVE or LIVE_BLOG gets the
                // read color here; a read LIVE item falls through to the primary color.
                vh.titleWithDate.setTextColor(vh.itemView.getResources().getColor(colorModeStyle.getReadArticleOrVideoColor()));
            } else {
                // A color is set in both branches because holders are reused, so a recycled row
                // must not keep the previous item's read color.
                vh.titleWithDate.setTextColor(vh.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
            }
        }
    }

    @Override
    public SectionItemWithDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_section_item_article_with_date_small, parent, false);
        return new SectionItemWithDateViewHolder(view, listener, imageLoader, articleService);
    }

    public void setItems(List<BaseSectionItem> sectionItems) {
        this.items = sectionItems;
        // Refreshes every row, since the new list may differ entirely from the previous one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
