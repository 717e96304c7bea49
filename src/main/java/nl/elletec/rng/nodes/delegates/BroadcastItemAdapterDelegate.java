/*
 * Renders SECTION_ITEM_BROADCAST list items with the small-opening layout of its superclass plus a
 * title that ends in a short date. Binding first runs the superclass bind, then, for
 * BaseSectionItem data, writes the title and decides whether to append a timestamp. Items whose
 * formatted creation date equals the localized today or yesterday string get no timestamp; all
 * others get one. The services given to the constructor are kept in fields and passed to every new
 * holder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BlockItemOpeningSmallViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rng.widget.TextViewWithDate;
import nl.elletec.rtlnieuws.R;

import app.adapters.SmallOpeningDelegate;

public class BroadcastItemAdapterDelegate extends SmallOpeningDelegate {
    protected Picasso imageLoader2;
    protected EventBus eventBus;

    public BroadcastItemAdapterDelegate(Activity activity, EventBus eventBus, Picasso imageLoader, AnalyticsTracker contentService) {
        super(activity, eventBus, imageLoader, contentService);
        imageLoader2 = imageLoader;
        this.eventBus = eventBus;
        // preferences is a field declared by the superclass; holders created here receive the
        // tracker through it.
        this.preferences = contentService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public BroadcastItemAdapterDelegate(Activity activity) {
        // Unlike the activity-only constructors of the other delegates here, the services are
        // fetched from the application component as arguments, so no field is set to null first
        // and injected afterwards.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().analyticsTracker());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_item_broadcast, parent, false);
        return new BroadcastItemViewHolder(view, eventBus, imageLoader2, preferences);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> log) {
        // The superclass bind runs first, so the title and date set below are applied after its
        // own binding of this holder.
        super.onBindViewHolder(items, position, holder, log);
        Content2 item = items.get(position);

        if(item.getData() instanceof BaseSectionItem) {
            BaseSectionItem broadcastItem = (BaseSectionItem) item.getData();

            String date = null;
            if (broadcastItem.getDateCreated() != null) {
                date = broadcastItem.getDateCreated().getFormatted();
            }
            String dateToday = activity.getString(R.string.broadcast_today);
            String dateYesterday = activity.getString(R.string.broadcast_yesterday);
            // A null date makes both equals calls false, so items without a creation date still
            // get a timestamp. Example: if getFormatted() returns exactly the broadcast_today
            // text, isDateRelevant is true and the date part stays empty.
            boolean isDateRelevant = dateToday.equals(date) || dateYesterday.equals(date);

            BroadcastItemViewHolder viewHolder = (BroadcastItemViewHolder) holder;
            if (viewHolder.titleWithDate != null) {
                viewHolder.titleWithDate.setText(broadcastItem.getTitle());
                viewHolder.titleWithDate.setOrder(LabeledTextView.LabelOrder.TRAILING_DATE);

                String dateString = UrlUtils.formatShortTimestamp(broadcastItem.getDateCreated());
                // The leading space separates the timestamp from the title; when isDateRelevant is
                // true, the empty string clears any date left from an earlier bind.
                viewHolder.titleWithDate.setDate(isDateRelevant ? "" : " " + dateString);
            }
        }
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_BROADCAST;
    }

    static class BroadcastItemViewHolder extends BlockItemOpeningSmallViewHolder {
        @BindView(R.id.titleWithDate) public TextViewWithDate titleWithDate;

        public BroadcastItemViewHolder(View itemView, EventBus eventBus, Picasso imageLoader, AnalyticsTracker preferences) {
            super(itemView, eventBus, imageLoader, preferences);
        }
    }
}
