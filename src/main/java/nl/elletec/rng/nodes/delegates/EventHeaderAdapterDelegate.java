/*
 * Renders the header of an event page for EVENT_HEADER items in a Content2 list: a title with a
 * themed label, an HTML lead, a header image at a resource-defined aspect ratio, the date with
 * start and end time, and a premium marker. onCreateViewHolder inflates the header layout.
 * onBindViewHolder requires Node data and fills each part, hiding or clearing it when the node
 * lacks the value, so that recycled holders do not show old content. The HtmlFormatter, aspect
 * ratio and tablet flag are built once in the constructor and reused for every bind, while the
 * date and time formatters are static and shared.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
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

import html.HtmlFormatter;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class EventHeaderAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    private final boolean isTablet;
    /**
     * Read once from a dimen resource as a raw float, so the header image ratio can vary by
     * configuration without code changes.
     */
    private final float aspectRatio;

    private LayoutInflater inflater;
    /**
     * One formatter per delegate, built with the activity and reused for every lead.
     */
    private HtmlFormatter htmlParser;
    /**
     * Crash-log tag: the fully qualified class name.
     */
    private static final String TAG = EventHeaderAdapterDelegate.class.getName();

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("nl"));
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl"));

    public EventHeaderAdapterDelegate(Activity activity,
                                      EventBus _bus,
                                      Picasso Picasso) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = Picasso;
        htmlParser = new HtmlFormatter(activity);
        isTablet = this.activity.getResources().getBoolean(R.bool.isTablet);
        TypedValue aspectRatioValue = new TypedValue();
        // The true argument resolves references, so a dimen that points to another resource still
        // yields the final value.
        activity.getResources().getValue(R.dimen.article_header_image_aspect_ratio, aspectRatioValue, true);
        aspectRatio = aspectRatioValue.getFloat();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (EventHeaderAdapterDelegate_MembersInjector).
     */
    public EventHeaderAdapterDelegate(Activity activity) {
        // _bus and _picasso are null until the inject call on the next line runs.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.EVENT_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        EventHeaderViewHolder viewHolder = (EventHeaderViewHolder)holder;
        Content2 content = items.get(position);

        // Non-Node data aborts the bind with a RuntimeException.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("ArticleHeaderViewHolder can handle only Content2 with Article data");
        }

        Node node = (Node)content.getData();
        viewHolder.node = node;

        // ChapeauAndTitle
        if (viewHolder.chapeauAndTitle != null) {
            // The label falls back from the node's own label value to the section title when a
            // section exists; with neither, it stays null or empty. Example: label "" with a
            // section titled "Sport" gives "Sport".
            String label = node.getLabelValue();
            if (TextUtils.isEmpty(label)) {
                if (node.getSection() != null) {
                    label = node.getSection().getTitle();
                }
            }
            Theme theme = null;
            // The section's metadata theme is used whenever the section and its metadata both
            // exist, even if that theme is null; only otherwise is the node's own theme taken. A
            // null result from either path falls back to the fixed theme constant below.
            if (node.getSection() != null && node.getSection().getMetadata() != null) {
                theme = node.getSection().getMetadata().getTheme();
            } else {
                theme = node.getTheme();
            }
            if (theme == null) {
                theme = Theme.RTLNIEUWS;
            }
            // The style sheet for the chosen theme supplies the label colour, keyed on the node's
            // label type.
            StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(theme);
            viewHolder.chapeauAndTitle.setText(node.getTitle());
            viewHolder.chapeauAndTitle.setLabelWithColor(label, styleSheet.getLabelTextColor(node.getLabelType(), false));
        }

        // Lead
        String lead = node.getLead();
        // A null or empty lead hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(lead)) {
            viewHolder.lead.setVisibility(View.VISIBLE);
            try {
                // A parse error is logged, and the lead text is cleared.
                Spannable spannable = htmlParser.format(lead);
                viewHolder.lead.setText(spannable);
            } catch (Exception e) {
                viewHolder.lead.setText(null);
                CrashLogger.logException(TAG, "Error while parsing html", e);
            }
        } else {
            viewHolder.lead.setVisibility(View.GONE);
        }

        //ImageData
        String imageUrl = node.getImage() == null ? null : node.getImage().getImageUrl();

        //ImageData
        viewHolder.image.setAspectRatio(aspectRatio);

        //ImageData
        if (!TextUtils.isEmpty(imageUrl)) {
            // VISIBLE is set again because a recycled holder may have been hidden by an earlier
            // bind without an image.
            viewHolder.image.setVisibility(View.VISIBLE);
            // fit scales to the view's measured size and centerCrop fills it by cropping; RGB_565
            // uses 2 bytes per pixel instead of 4 and has no alpha.
            _picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.image);
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }

        // Date and time are shown only when both start and end exist; the second timestamps are
        // scaled to milliseconds, e.g. 3600 becomes 3600000.
        if (node.getStartDate() != null && node.getEndDate() != null) {
            Date startDate = new Date(node.getStartDate().getTimestamp() * 1000L);
            Date endDate = new Date(node.getEndDate().getTimestamp() * 1000L);

            String dateText = dateFormat.format(startDate);
            String startText = timeFormat.format(startDate);
            String endText = timeFormat.format(endDate);

            if (viewHolder.date != null) {
                viewHolder.date.setText(dateText);
            }
            if (viewHolder.time != null) {
                // event_start_end is given the start time and then the end time, e.g. "20:00" and
                // "22:30".
                viewHolder.time.setText(activity.getString(R.string.event_start_end, startText, endText));
            }
        } else {
            // Cleared with null here; TextView shows null the same as empty text.
            if (viewHolder.date != null) {
                viewHolder.date.setText(null);
            }
            if (viewHolder.time != null) {
                viewHolder.time.setText(null);
            }
        }

        // Shown only for premium nodes; a layout without the icon skips this step.
        if (viewHolder.premiumIcon != null) {
            viewHolder.premiumIcon.setVisibility(node.isPremium() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_event_header, parent, false);
        return new EventHeaderViewHolder(view);
    }

    public class EventHeaderViewHolder extends RecyclerView.ViewHolder {
        public Node node;

        @Nullable
        @BindView(R.id.chapeauAndTitle)
        public LabeledTextView chapeauAndTitle;

        @Nullable
        @BindView(R.id.date)
        public TextView date;

        @Nullable
        @BindView(R.id.time)
        public TextView time;

        /**
         * Required by the binding, so onBindViewHolder uses it without a null check.
         */
        @BindView(R.id.image)
        public AspectRatioImageView image;

        @BindView(R.id.articleLead)
        public TextView lead;

        @Nullable
        @BindView(R.id.premiumIcon)
        public View premiumIcon;


        public EventHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
