/*
 * Renders the header of a timeline page: a title, a chapeau taken from the node's label or else
 * its section title, and an HTML lead. isForViewType claims TIMELINE_HEADER items,
 * onCreateViewHolder inflates the layout and onBindViewHolder fills it from the item's Node data.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import html.HtmlFormatter;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class TimelineHeaderAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    private Activity activity;
    private HtmlFormatter htmlParser;

    public class TimelineHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.articleTitle)
        public TextView title;

        @BindView(R.id.articleLead)
        public TextView lead;

        @BindView(R.id.chapeau)
        public TextView chapeau;

        public TimelineHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TimelineHeaderAdapterDelegate(Activity activity) {
        super();
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.htmlParser = new HtmlFormatter(activity);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.TIMELINE_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        TimelineHeaderAdapterDelegate.TimelineHeaderViewHolder holder = (TimelineHeaderAdapterDelegate.TimelineHeaderViewHolder) viewHolder;
        Content2 content = items.get(position);

        // Any data other than a Node makes binding throw instead of showing an empty header.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("TimelineHeaderViewHolder can handle only Content with Node data");
        }

        Node node = (Node) content.getData();

        UrlUtils.setTextOrHide(holder.title, node.getTitle());

        // Chapeau fallback: an empty label with a section uses the section's title; an empty label
        // with no section passes the empty label to setTextOrHide.
        String chapeau = node.getLabelValue();
        if(TextUtils.isEmpty(chapeau) && node.getSection() != null){
            chapeau = node.getSection().getTitle();
        }
        UrlUtils.setTextOrHide(holder.chapeau, chapeau);

        String lead = node.getLead();
        // The lead is parsed on the calling thread, unlike TextAdapterDelegate. On a parse failure
        // only a log entry is written, and the lead view is left as it was.
        if (!TextUtils.isEmpty(lead)) {
            try {
                final Spannable spanned = this.htmlParser.format(lead);
                holder.lead.setText(spanned);
                holder.lead.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Timber.e(e, "Error while parsing html");
            }
        } else holder.lead.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = inflater.inflate(R.layout.viewholder_timeline_header, parent, false);
            return new TimelineHeaderAdapterDelegate.TimelineHeaderViewHolder(view);
    }
}
