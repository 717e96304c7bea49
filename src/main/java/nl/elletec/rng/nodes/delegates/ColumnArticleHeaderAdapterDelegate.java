/*
 * Renders the header of a column article in a RecyclerView built from Content2 entries.
 * isForViewType accepts entries of type ARTICLE_OF_COLUMN_HEADER, onCreateViewHolder inflates the
 * column article header layout, and onBindViewHolder fills the holder from the entry's Node.
 * Binding covers the title, the label in columnist style, the HTML lead, the columnist's photo via
 * Picasso, the creation date and a color-mode title color. The holder keeps the node and the
 * columnist so a tap on the photo opens the columnist's URL.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class ColumnArticleHeaderAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {
    private static final String logTag = ColumnArticleHeaderAdapterDelegate.class.getCanonicalName();

    protected Picasso _picasso;
    protected org.greenrobot.eventbus.EventBus _bus;

    private Activity activity;
    private html.HtmlFormatter htmlParser;

    private final float aspectRatio;
    private LayoutInflater inflater;

    @Override
    public boolean isForViewType(List<Content2> content, int position) {
        // The delegates manager asks each delegate in turn; this one accepts a position only when
        // its entry has this content type.
        return content.get(position).getType() == Content2.ContentType.ARTICLE_OF_COLUMN_HEADER;
    }

    public ColumnArticleHeaderAdapterDelegate(Activity activity, org.greenrobot.eventbus.EventBus _bus, Picasso _picasso)
    {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this.htmlParser = new html.HtmlFormatter(activity);

        // getValue with resolveRefs true follows resource references to the final value. getFloat
        // interprets that value's raw data as a float, which holds only for a float-typed
        // resource; a missing resource throws Resources.NotFoundException.
        TypedValue typedValue = new TypedValue();
        activity.getResources().getValue(R.dimen.article_header_image_aspect_ratio, typedValue, true);
        aspectRatio = typedValue.getFloat();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (ColumnArticleHeaderAdapterDelegate_MembersInjector).
     */
    public ColumnArticleHeaderAdapterDelegate(Activity activity) {
        this(activity, null, null);
        // Injection runs after this(...) has stored nulls, so the injected bus and Picasso replace
        // them.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position,
                               RecyclerView.ViewHolder holder, List<Object> payloads) {
        ArticleHeaderViewHolder articleViewHolder = (ArticleHeaderViewHolder) holder;

        Content2 content = items.get(position);

        // Rejects any entry whose data is not a Node, null data included, with a RuntimeException.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("ArticleHeaderViewHolder can handle only Content with Article data");
        }

        Node node = (Node) content.getData();

        // Set node
        articleViewHolder.node = node;

        UrlUtils.setTextOrHide(articleViewHolder.title, node.getTitle());

        String labelTitle = node.getLabelValue();
        // Same fallback as in the bundle items: an empty label value takes the section's title
        // when the node has a section.
        if (TextUtils.isEmpty(labelTitle) && node.getSection() != null) {
            labelTitle = node.getSection().getTitle();
        }

        UrlUtils.setTextOrHide(articleViewHolder.chapeau, labelTitle);

        // Apply columnist label style
        if(articleViewHolder.chapeau != null) {
            // Always styles the label as COLUMNIST with the entry's own stylesheet, whatever label
            // type the node carries.
            LabelStyler.applyStyleSheet(
                    articleViewHolder.chapeau,
                    LabelType.COLUMNIST,
                    content.getStyleSheet(),
                    true
            );
        }

        final String lead = node.getLead();

        // The lead view is required by the binding, so unlike date and chapeau it needs no null
        // check; visibility is set on both paths because holders are reused.
        if (!TextUtils.isEmpty(lead)) {
            articleViewHolder.lead.setVisibility(View.VISIBLE);
            try {
                Spannable spannable = htmlParser.format(lead);
                articleViewHolder.lead.setText(spannable);
            } catch (Exception e) {
                CrashLogger.logException(logTag, "Error while parsing html", e);
            }
        } else {
            articleViewHolder.lead.setVisibility(View.GONE);
        }

        // Grab column specific data
        Author columnist = node.getColumnist();

        // Stored even when null; onAuthorsImageClicked checks for null before opening a link.
        articleViewHolder.columnist = columnist;

        if (articleViewHolder.authorsImage != null) {
            // Hidden for a missing columnist or an empty image URL. Otherwise the photo is loaded
            // to fit and center-crop the view, using two-byte RGB_565 pixels.
            if (columnist == null || TextUtils.isEmpty(columnist.getImageUrl())) {
                articleViewHolder.authorsImage.setVisibility(View.GONE);
            } else {
                _picasso.load(columnist.getImageUrl())
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(articleViewHolder.authorsImage);

                articleViewHolder.authorsImage.setVisibility(View.VISIBLE);
            }
        }

        // Set date
        if (node.getDateCreated() != null) {
            // Only reached when a creation date exists; without one, the date view is hidden.
            String date = UrlUtils.formatRelativeDate(activity, node.getDateCreated());
            UrlUtils.setTextOrHide(articleViewHolder.date, date);
        } else {
            UrlUtils.setTextOrHide(articleViewHolder.date, null);
        }

        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();

        // Only the title follows the color mode here; the style holds a color resource id, which
        // the activity's Resources resolve.
        articleViewHolder.title.setTextColor(activity.getResources().getColor(style.getPrimaryTextColor()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.viewholder_column_article_header, parent, false);
        return new ArticleHeaderViewHolder(view);
    }

    public class ArticleHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.articleTitle)
        public TextView title;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.authorsImage)
        protected ImageView authorsImage;

        @BindView(R.id.lead)
        public TextView lead;

        @BindView(R.id.chapeau)
        public TextView chapeau;

        public Node node;
        public Author columnist;

        public ArticleHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick
        public void onAuthorsImageClicked(View view) {
            if (columnist != null) {
                // columnist comes from the last bind; without one, a tap does nothing.
                UrlUtils.openLink(view.getContext(), columnist.getUrl());
            }
        }
    }
}
