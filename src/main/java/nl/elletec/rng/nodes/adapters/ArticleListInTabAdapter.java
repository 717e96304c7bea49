/*
 * Shows a flat list of section items in a tab, and every row is inflated from the same small
 * article-with-date layout. The constructor asks the application component to inject the bus,
 * Picasso and tracker. They are handed to each SectionItemWithDateViewHolder as it is created.
 * setArticles swaps in a new list and redraws everything; until it is called the list has no rows.
 * When colour modes are on, each title is recoloured after the holder binds it.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.nodes.viewholders.SectionItemWithDateViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for list in a tab.
 */
public class ArticleListInTabAdapter extends RecyclerView.Adapter<BaseSectionItemViewHolder> {

    /**
     * Filled by the component call in the constructor; the injector writes these directly, so they
     * cannot be private.
     */
    @Inject protected EventBus _bus;
    @Inject	protected Picasso _picasso;
    @Inject	protected AnalyticsTracker _trackerService;

    /**
     * Null until setArticles runs, and stored as passed without a copy.
     */
    private List<BaseSectionItem> _items;

    public ArticleListInTabAdapter(Activity activity) {
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public SectionItemWithDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.viewholder_section_item_article_with_date_small, parent, false);
        return new SectionItemWithDateViewHolder(itemView, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(BaseSectionItemViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this holder type.
        SectionItemWithDateViewHolder sectionItemHolder = (SectionItemWithDateViewHolder) holder;
        sectionItemHolder.bind(_items.get(position), null);

        // Runs after bind so that this colour wins over whatever bind set; titleWithDate is
        // checked because the layout may not provide it.
        if (Utils.hasColorModes() && sectionItemHolder.titleWithDate != null) {
            final ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            sectionItemHolder.titleWithDate.setTextColor(sectionItemHolder.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can query the adapter before
        // setArticles is called.
        return _items == null ? 0 : _items.size();
    }

    public void setArticles(List<BaseSectionItem> items) {

        _items = items;
        // Redraws every row, with no per-item diff, because the whole list is replaced.
        notifyDataSetChanged();

    }

}
