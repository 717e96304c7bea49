/*
 * Renders article rows of type SECTION_ITEM_ARTICLE_WITH_DATE with a layout that adds a date.
 * Binding first runs the parent delegate's bind. It then applies colours from the current
 * ColorModeStyle: the row background, the title text colour, and the title background. The title
 * switches to the read colour when the row's BaseSectionItem is marked read.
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
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.SectionItemWithDateViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

public class ArticleWithDateDelegate extends SectionItemArticleDelegate {

    public ArticleWithDateDelegate(Activity activity, EventBus listener, Picasso imageLoader, AnalyticsTracker tracker) {
        super(activity, listener, imageLoader, tracker);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        final View layout = inflater.inflate(R.layout.viewholder_section_item_article_with_date, parent, false);
        return new SectionItemWithDateViewHolder(layout, player, articleListener, dataService);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The parent bind runs first, so the colour settings below override anything it set on the
        // same views.
        super.onBindViewHolder(items, position, holder, payloads);

        SectionItemWithDateViewHolder viewHolder = (SectionItemWithDateViewHolder) holder;

        // Color mode
        ColorModeManager.Companion colorModeManager = ColorModeManager.Companion;
        ColorModeStyle colorModeStyle = colorModeManager.getColorModeStyle();
        // Resources.getColor takes a colour resource id, so the style supplies resource ids, not
        // colour values.
        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        // When the holder has no titleWithDate, only the row background is recoloured.
        if (viewHolder.titleWithDate != null) {
            // The primary colour is always set first and then replaced for read items. A recycled
            // holder that showed a read article therefore goes back to the primary colour for an
            // unread one.
            viewHolder.titleWithDate.setTextColor(viewHolder.titleWithDate.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
            Content2 content = items.get(position);
            // Data that is null or not a BaseSectionItem is treated as unread.
            if (content.getData() instanceof BaseSectionItem && ((BaseSectionItem) content.getData()).isRead) {
                viewHolder.titleWithDate.setTextColor(viewHolder.titleWithDate.getResources().getColor(colorModeStyle.getReadArticleOrVideoColor()));
            }
            viewHolder.titleWithDate.setBackgroundColor(viewHolder.titleWithDate.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        }
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_ARTICLE_WITH_DATE;
    }
}
