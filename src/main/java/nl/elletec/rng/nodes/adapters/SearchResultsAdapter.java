/*
 * Fills a RecyclerView with search results, one row per BaseSectionItem, inflated from
 * viewholder_search_item and drawn by SectionItemWithDateViewHolder. The constructor fills the
 * bus, Picasso, tracker and config fields through the application component, and
 * onCreateViewHolder hands the first three to every holder it creates. onBindViewHolder binds the
 * item, then shows its section label and lead, wires a click that posts an
 * OpenDetailActivityEvent, and last applies colour-mode colours. addItems and clear change the
 * list and then redraw every row.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.events.OpenDetailActivityEvent;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.SectionItemWithDateViewHolder;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class SearchResultsAdapter extends RecyclerView.Adapter<SectionItemWithDateViewHolder> {

    @Inject protected EventBus _bus;
    @Inject protected AnalyticsTracker _trackerService;
    @Inject protected Picasso _picasso;
    @Inject protected ConfigService _configService;
    /**
     * Starts empty and is only appended to or cleared, never replaced, so getItemCount reports
     * zero until addItems runs.
     */
    private List<BaseSectionItem> _items = new ArrayList<>();
    private Activity _activity;

    public SearchResultsAdapter(Activity activity) {
        this._activity = activity;
        // Injection has to finish here, before the first onCreateViewHolder, because that method
        // passes _bus, _picasso and _trackerService straight into each new holder.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public SectionItemWithDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_search_item, parent, false);
        return new SectionItemWithDateViewHolder(view, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(final SectionItemWithDateViewHolder holder, int position) {
        // Get item
        final BaseSectionItem item = _items.get(position);
        // Changes the item object held in _items itself, so the item keeps SECTION_NAME as its
        // label type after this row is bound.
        item.setLabelType(LabelType.SECTION_NAME);

        holder.bind(item, Content2.ContentType.SEARCH_ITEM);

        // Setup labels
        if (holder.label != null && item.getSection() != null && item.getSection().getLabel() != null) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setTextColor(_activity.getResources().getColor(R.color.colorAccent));
            holder.label.setText(item.getSection().getLabel());
        }

        // Video items show their description in the lead slot and every other type shows its lead;
        // a null result leaves the lead view untouched.
        String lead = item.getType() == BaseSectionItem.Type.VIDEO ? item.getDescription() : item.getLead();
        if (holder.lead != null && lead != null) {
            holder.lead.setVisibility(View.VISIBLE);
            holder.lead.setText(lead);
        }

        // Setup onclick listener
        holder.itemView.setOnClickListener(view -> {
            // The %d needs an integral id; with a base URL B and id 42 the result is Bnode/42, so
            // the base URL must end with a slash for the path to join correctly.
            String urlToOpen = String.format(
                    "%snode/%d", ConfigService.getBaseUrlHttps(), item.getId());
            _bus.post(new OpenDetailActivityEvent(urlToOpen));
        });

        // If we have colormodes, apply them
        if (Utils.hasColorModes()) {
            // The colour-mode styling runs after bind, so its background and title
            // colours override whatever that call set. Keep it after the call.
            ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
            holder.itemView.setBackgroundColor(_activity.getResources().getColor(style.getContentBackgroundColor()));
            if (holder.titleWithDate != null) {
                holder.titleWithDate.setTextColor(holder.titleWithDate.getResources().getColor(style.getPrimaryTextColor()));
            }
        }

    }

    @Override
    public int getItemCount() {
        return _items == null ? 0 : _items.size();
    }

    /**
     * Add new items to list
     *
     * @param items new items
     */
    public void addItems(List<BaseSectionItem> items) {
        // Appends rather than replaces, so successive batches of results pile up in order; a null
        // list makes addAll throw NullPointerException before any redraw.
        _items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Remove all items
     */
    public void clear() {
        // Leaves the list empty so getItemCount reports zero, and the following notify redraws
        // with no rows.
        _items.clear();
        notifyDataSetChanged();
    }

}
