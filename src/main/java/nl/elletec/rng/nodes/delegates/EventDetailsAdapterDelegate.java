/*
 * Renders the event-details block (date, time, location, category text, image and premium marker)
 * for EVENT_DETAILS_BLOCK items in a Content2 list. onCreateViewHolder inflates the details
 * layout. onBindViewHolder requires Node data, then writes each field, clearing or hiding views
 * whose value is missing so that a recycled holder shows nothing stale. Views that the layout may
 * lack are null-checked before use, and date and time text come from Dutch-locale formatters held
 * in static fields.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class EventDetailsAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    /**
     * Read from a boolean resource, so its value depends on the device configuration; it is fixed
     * once in the constructor.
     */
    private final boolean isTablet;

    private LayoutInflater inflater;

    /**
     * Shared by every instance: "HH:mm" gives 24-hour time, and "dd MMMM yyyy" gives a two-digit
     * day, the full Dutch month name and a four-digit year.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("nl"));
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl"));

    public EventDetailsAdapterDelegate(Activity activity,
                                       EventBus _bus,
                                       Picasso Picasso) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = Picasso;
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (EventDetailsAdapterDelegate_MembersInjector).
     */
    public EventDetailsAdapterDelegate(Activity activity) {
        // _bus and _picasso stay null until the inject call on the next line runs.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.EVENT_DETAILS_BLOCK;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        EventDetailsViewHolder viewHolder = (EventDetailsViewHolder)holder;
        Content2 content = items.get(position);

        // Any non-Node data aborts the bind with a RuntimeException rather than leaving the row
        // half filled.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("EventDetailsViewHolder can handle only Content2 with Article data");
        }

        Node node = (Node)content.getData();
        viewHolder.node = node;

        //ImageData
        viewHolder.image.setAspectRatio(2.1f);

        //ImageData
        String imageUrl = "";

        if (!TextUtils.isEmpty(imageUrl)) {
            viewHolder.image.setVisibility(View.VISIBLE);
            _picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.image);
        } else {
            // INVISIBLE keeps the image's space in the layout, whereas the event header uses GONE
            // and collapses it.
            viewHolder.image.setVisibility(View.INVISIBLE);
        }


        //Dates
        if (node.getStartDate() != null && node.getEndDate() != null) {
            // Timestamps are in seconds, so 90 becomes 90000 ms. The L suffix keeps the product in
            // long arithmetic. Date and time are written only when both start and end exist;
            // otherwise the views are cleared.
            Date startDate = new Date(node.getStartDate().getTimestamp() * 1000L);
            Date endDate = new Date(node.getEndDate().getTimestamp() * 1000L);

            String dateText = dateFormat.format(startDate);
            String startText = timeFormat.format(startDate);
            String endText = timeFormat.format(endDate);

            // date and time are optional views, so each write is guarded and a layout without them
            // still binds.
            if (viewHolder.date != null) {
                viewHolder.date.setText(dateText);
            }
            if (viewHolder.time != null) {
                // The event_start_end string takes the start time and then the end time as its two
                // format arguments, e.g. "14:00" and "16:30".
                viewHolder.time.setText(activity.getString(R.string.event_start_end, startText, endText));
            }
        } else {
            // Clearing both views here stops a recycled holder from showing the previous event's
            // date and times.
            if (viewHolder.date != null) {
                viewHolder.date.setText("");
            }
            if (viewHolder.time != null) {
                viewHolder.time.setText("");
            }
        }

        //Location
        UrlUtils.setTextOrHide(viewHolder.location, node.getLocation());

        //Category
        UrlUtils.setTextOrHide(viewHolder.price, node.getCategoryFreeText());

        // The marker is shown only for premium nodes and otherwise removed from the layout; a
        // layout without it skips this step.
        if (viewHolder.premiumIcon != null) {
            viewHolder.premiumIcon.setVisibility(node.isPremium() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_event_details_block, parent, false);
        return new EventDetailsViewHolder(view);
    }

    public class EventDetailsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the Node from the latest bind; null before the first one.
         */
        public Node node;

        @Nullable
        @BindView(R.id.date)
        public TextView date;

        @Nullable
        @BindView(R.id.time)
        public TextView time;

        @Nullable
        @BindView(R.id.location)
        public TextView location;

        @Nullable
        @BindView(R.id.price)
        public TextView price;

        /**
         * Required by the binding, which is why onBindViewHolder uses it without a null check.
         */
        @BindView(R.id.image)
        public AspectRatioImageView image;

        @Nullable
        @BindView(R.id.premiumIcon)
        public View premiumIcon;


        public EventDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
