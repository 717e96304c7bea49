/*
 * Renders summary-type list items as timeline entries in a RecyclerView built from adapter
 * delegates. isForViewType claims items whose type is SUMMARY_ITEM, onCreateViewHolder inflates
 * the timeline item layout, and onBindViewHolder fills the title and optional link from a
 * TimelineItem, sets the grey connector lines from an ItemPosition marker and applies the current
 * color mode colors. Tapping a row opens its link only when the link has both a URL and text.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Link;
import nl.elletec.rng.data.entity.TimelineItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.ItemPosition;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class SummaryItemAdapterDelegate extends AdapterDelegate<List<Content2>> {

    protected LayoutInflater inflater;
    protected Activity activity;

    public SummaryItemAdapterDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.SUMMARY_ITEM;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on this delegate's onCreateViewHolder having created the holder for this
        // view type.
        TimelineItemViewHolder viewHolder = (TimelineItemViewHolder) holder;

        Content2 node = items.get(position);

        if (node.getData() instanceof TimelineItem) {
            TimelineItem item = (TimelineItem) node.getData();

            Link link = item.getLink();
            UrlUtils.setTextOrHide(viewHolder.title, item.getTitle());
            // A link counts only with both URL and text: a link with a URL but null text hides the
            // link view and leaves the row unclickable.
            boolean showLink = (link != null && link.getUrl() != null && link.getText() != null);
            if (viewHolder.link != null) {
                if (showLink) {
                    viewHolder.link.setText(link.getText());
                }
                viewHolder.link.setVisibility(showLink ? View.VISIBLE : View.GONE);
            }
            // The date-time view is always hidden here, yet it still receives a text color below.
            viewHolder.dateTime.setVisibility(View.GONE);

            if (showLink) {
                viewHolder.itemView.setOnClickListener(v -> openLink(link, v));
            } else {
                // Recycled holders may carry a listener from an earlier item, so it is cleared
                // when there is no link.
                viewHolder.itemView.setOnClickListener(null);
            }
        }

        // Hide the connecting line above the first item and below the last item
        if (!UrlUtils.isEmptyArray(node.getOptionalParams()) && node.getOptionalParams()[0] instanceof ItemPosition) {
            // Only the first optional parameter is read: FIRST hides just the top line, LAST just
            // the bottom line, and any other position shows both.
            ItemPosition location = (ItemPosition) node.getOptionalParams()[0];

            viewHolder.topGreyLine.setVisibility(location == ItemPosition.FIRST ? View.INVISIBLE : View.VISIBLE);
            viewHolder.bottomGreyLine.setVisibility(location == ItemPosition.LAST ? View.INVISIBLE : View.VISIBLE);
        }

        // Colors are read from the color mode style on every bind, so a mode change shows once
        // rows are bound again.
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        viewHolder.title.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        viewHolder.dateTime.setTextColor(activity.getResources().getColor(colorModeStyle.getSecondaryTextColor()));
    }

    private void openLink(Link link, View v) {
        UrlUtils.openLink(activity, link.getUrl());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false for attach lets RecyclerView add the view itself while the parent still
        // supplies the layout params.
        return new TimelineItemViewHolder(inflater.inflate(R.layout.viewholder_timeline_item, parent, false));
    }

    public class TimelineItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.dateTime)
        public TextView dateTime;
        @BindView(R.id.link)
        public TextView link;
        @BindView(R.id.topGreyLine)
        public View topGreyLine;
        @BindView(R.id.bottomGreyLine)
        public View bottomGreyLine;

        public TimelineItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
