/*
 * Renders each ARTICLE_LINK_TO_BUNDLE entry as a row showing a bundle's name and its article
 * count, and opens the bundle's URL when the row is tapped. isForViewType claims the positions,
 * onCreateViewHolder inflates a LinkToBundleViewHolder, and onBindViewHolder copies the Node's
 * LinkToBundle into that holder. The bind also stores the url that the holder's click handler
 * reads later. Colors come from the current ColorModeStyle on every bind.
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
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.LinkToBundle;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class ArticleLinkToBundleAdapterDelegate extends AdapterDelegate<List<Content2>> {

    private Activity activity;
    private LayoutInflater inflater;
    protected EventBus _bus;

    /**
     * The activity supplies the inflater here, and the string and color resources on bind.
     */
    public ArticleLinkToBundleAdapterDelegate(Activity activity, EventBus _bus) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (ArticleLinkToBundleAdapterDelegate_MembersInjector).
     */
    public ArticleLinkToBundleAdapterDelegate(Activity activity) {
        this(activity, null);
        // Runs after the chained constructor has set _bus to null, so whatever this injection sets
        // replaces that null.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = inflater.inflate(R.layout.viewholder_article_link_to_bundle, parent, false);
        return new LinkToBundleViewHolder(view);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_LINK_TO_BUNDLE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {

        LinkToBundleViewHolder linkToBundleViewHolder = (LinkToBundleViewHolder) holder;
        Content2 item = items.get(position);

        // Data that is not a Node aborts the bind with an unchecked exception rather than leaving
        // a half-filled row.
        if(!(item.getData() instanceof Node)) throw new RuntimeException("LinkToBundleViewHolder can handle only Content with Node data");
        LinkToBundle link = ((Node) item.getData()).getLinkToBundle();
        if(link != null) {
            UrlUtils.setTextOrHide(linkToBundleViewHolder.bundleTitle, link.getName());
            // Stored on the holder so onParentClicked opens the link bound last; on a recycled
            // holder it is overwritten here or nulled below.
            linkToBundleViewHolder.url = link.getUrl();

            // Without an item list, the count text is cleared.
            if(link.getItems() != null){
                int numberOfArticles = link.getItems().size();
                // For example, a bundle with 5 items formats num_of_articles_in_bundle with the
                // argument 5.
                linkToBundleViewHolder.numberOfArticles.setText(activity.getString(R.string.num_of_articles_in_bundle, numberOfArticles));
            } else {
                linkToBundleViewHolder.numberOfArticles.setText("");
            }
        } else {
            // Without a link every field is reset, because a recycled holder may still carry the
            // previous row's title, URL and count.
            UrlUtils.setTextOrHide(linkToBundleViewHolder.bundleTitle, null);
            linkToBundleViewHolder.url = null;
            linkToBundleViewHolder.numberOfArticles.setText("");
        }

        // Read on every bind rather than once, so rows rebound after a color mode change pick up
        // the new colors.
        final ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        linkToBundleViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        linkToBundleViewHolder.bundleTitle.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        linkToBundleViewHolder.numberOfArticles.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        linkToBundleViewHolder.numberOfArticles.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    public class LinkToBundleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bundleTitle)
        public TextView bundleTitle;

        @BindView(R.id.numberOfArticles)
        public TextView numberOfArticles;

        /**
         * Set in onBindViewHolder and read on click; it is null when the bound Node has no link.
         */
        public String url;

        public LinkToBundleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Wired to the parentView id by the binding class, so a tap on that view opens url with
         * the activity as context.
         */
        @OnClick
        public void onParentClicked() {
            UrlUtils.openLink(activity, url);
        }

    }
}
