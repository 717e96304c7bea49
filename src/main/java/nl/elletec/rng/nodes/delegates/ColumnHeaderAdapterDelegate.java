/*
 * Renders a column header row in a RecyclerView of Content2 entries: a columnist's name, Twitter
 * handle, photo and HTML description, plus the follow state. isForViewType takes entries of type
 * COLUMN_HEADER, and onCreateViewHolder builds a FollowableViewHolder subclass with the
 * subscription manager and the event bus. onBindViewHolder fills that holder from the entry's Node
 * and its columnist. Neither constructor body assigns the follow service or Picasso; the
 * one-argument constructor fills them through component injection.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.FollowableViewHolder;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import app.subscriptions.SubscriptionManager;

public class ColumnHeaderAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {
    private static final String logTag = ColumnHeaderAdapterDelegate.class.getCanonicalName();

    private Activity activity;
    private LayoutInflater inflater;
    protected org.greenrobot.eventbus.EventBus _bus;
    protected SubscriptionManager _followService;
    protected Picasso _picasso;
    private html.HtmlFormatter htmlParser;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_column_header, parent, false);

        // The holder receives the follow service and the bus as they stand at creation time.
        return new ColumnHeaderViewHolder(view, _followService, _bus);
    }

    @Override
    public boolean isForViewType(List<Content2> content, int position) {
        return content.get(position).getType() == Content2.ContentType.COLUMN_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        Content2 content = items.get(position);

        if (!(content.getData() instanceof Node)) {
            // Rejects any entry whose data is not a Node, null data included, with a
            // RuntimeException.
            throw new RuntimeException("ColumnHeaderAdapterDelegate can handle only Content with Article data");
        }

        Node node = (Node) content.getData();

        Author columnist = node.getColumnist();

        // Follow state is set before the columnist check, so it is bound even for a header without
        // a columnist.
        columnHeaderViewHolder.setFollowing(node.isFollowing());
        // Without a columnist the texts and image are hidden and no colors are bound.
        if(columnist == null) {
            columnHeaderViewHolder.authorName.setVisibility(View.GONE);
            columnHeaderViewHolder.authorsTwitter.setVisibility(View.GONE);
            columnHeaderViewHolder.authorsImage.setVisibility(View.GONE);
            columnHeaderViewHolder.description.setVisibility(View.GONE);
            return;
        }

        columnHeaderViewHolder.setChannelId(columnist.getFollowChannel().getName());

        if (TextUtils.isEmpty(columnist.getTwitterUsername())) {
            columnHeaderViewHolder.authorsTwitter.setVisibility(View.GONE);
        } else {
            columnHeaderViewHolder.authorsTwitter.setText(columnist.getTwitterUsername());
            columnHeaderViewHolder.authorsTwitter.setVisibility(View.VISIBLE);
            // The listener is attached only when a handle is shown; the lambda captures this
            // bind's columnist and replaces any listener left by an earlier bind.
            columnHeaderViewHolder.authorsTwitter.setOnClickListener(v -> openTwitter(columnist, v));
        }

        if (TextUtils.isEmpty(columnist.getImageUrl())) {
            columnHeaderViewHolder.authorsImage.setVisibility(View.GONE);
        } else {
            // Loaded with the same fit, center-crop and RGB_565 settings as the other columnist
            // photos, then made visible.
            _picasso.load(columnist.getImageUrl())
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(columnHeaderViewHolder.authorsImage);

            columnHeaderViewHolder.authorsImage.setVisibility(View.VISIBLE);
        }

        UrlUtils.setTextOrHide(columnHeaderViewHolder.authorName, columnist.getName());

        String description = columnist.getDescription();

        if (!TextUtils.isEmpty(description)) {
            try {
                // The description is HTML, formatted into a Spannable by this delegate's
                // formatter; a parse failure is logged.
                Spannable spannable = htmlParser.format(description);
                columnHeaderViewHolder.description.setText(spannable);
                columnHeaderViewHolder.description.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                CrashLogger.logException(logTag, "Error while parsing html", e);
            }
        } else {
            columnHeaderViewHolder.description.setVisibility(View.GONE);
        }

        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();

        // Colors come from the current color mode and are resolved from resource ids through the
        // activity's Resources.
        columnHeaderViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(style.getSectionBackgroundColor()));
        columnHeaderViewHolder.description.setTextColor(activity.getResources().getColor(style.getPrimaryTextColor()));
        columnHeaderViewHolder.authorName.setTextColor(activity.getResources().getColor(style.getPrimaryTextColor()));
    }

    public ColumnHeaderAdapterDelegate(Activity activity, org.greenrobot.eventbus.EventBus eventBus) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        _bus = eventBus;
        htmlParser = new html.HtmlFormatter(activity);
    }

    /**
     * For the adapters, which pass only the activity: the follow service, Picasso and the bus come
     * from the older graph (ColumnHeaderAdapterDelegate_MembersInjector).
     */
    public ColumnHeaderAdapterDelegate(Activity activity) {
        this(activity, null);
        // Runs after this(activity, null), so the injected bus replaces the stored null, and the
        // follow service and Picasso are filled.
        RngApplication.get(activity).component().inject(this);
    }

    private void openTwitter(Author columnist, View v) {
        // The clicked view is not used; the activity serves as the context for opening the handle.
        UrlUtils.openTwitter(activity, columnist.getTwitterUsername());
    }

    public class ColumnHeaderViewHolder extends FollowableViewHolder {

        @BindView(R.id.authorName)
        public TextView authorName;

        @BindView(R.id.authorsTwitter)
        public TextView authorsTwitter;

        @BindView(R.id.authorsImage)
        public CircleImageView authorsImage;

        @BindView(R.id.description)
        public TextView description;

        public ColumnHeaderViewHolder(View itemView, SubscriptionManager followManager, org.greenrobot.eventbus.EventBus eventBus) {
            super(itemView, followManager, eventBus);
            // ButterKnife.bind picks the binding for this runtime class, which first runs the
            // FollowableViewHolder binding and then looks up the four column header views.
            ButterKnife.bind(this, itemView);
        }
    }

}
