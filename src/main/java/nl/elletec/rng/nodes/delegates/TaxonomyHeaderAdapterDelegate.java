/*
 * Renders the header item of a section page in a RecyclerView list of Content2 items. It shows the
 * title, Twitter name and HTML description, an avatar only for person sections, a tag cloud of
 * related sections capped at ten until "show more" is tapped, and a breadcrumb trail.
 * isForViewType claims TAXONOMY_HEADER items, onCreateViewHolder inflates the layout and hands the
 * follow service and bus to the holder, and onBindViewHolder fills it, calling renderTags, which
 * the show-more tap re-enters with showAll true. Taps on tags and crumbs post an
 * ArticleNavigationAction on the event bus. Colors come from the color mode style current at bind
 * time.
 */
package nl.elletec.rng.nodes.delegates;

import events.ArticleNavigationAction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import html.HtmlFormatter;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.data.entity.SectionChild;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.FollowableViewHolder;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import org.apmem.tools.layouts.FlowLayout;

import app.subscriptions.SubscriptionManager;

public class TaxonomyHeaderAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    /**
     * Log tag passed to CrashLogger when the description HTML fails to parse.
     */
    private final static String TAG = TaxonomyHeaderAdapterDelegate.class.getCanonicalName();

    private final LayoutInflater inflater;
    /**
     * Receives every navigation action from tag and crumb taps, and is handed to each holder; it
     * is null when the three-argument constructor is given null.
     */
    protected EventBus _bus;
    private HtmlFormatter htmlParser;
    protected Picasso _picasso;
    /**
     * No constructor here assigns this, so it reaches holders only if the injection in the
     * one-argument constructor fills it.
     */
    protected SubscriptionManager _followService;

    /**
     * Header row holder; the follow state and channel come from FollowableViewHolder and are set
     * per bind through setFollowing and setChannelId.
     */
    public class TaxonomyHeaderViewHolder extends FollowableViewHolder {
        @BindView(R.id.headerTitle)
        public TextView headerTitle;

        @BindView(R.id.text)
        public TextView text;

        @BindView(R.id.twitterName)
        public TextView twitterName;

        @BindView(R.id.avatar)
        public ImageView avatar;

        @BindView(R.id.flowLayout)
        public FlowLayout flowLayout;

        @BindView(R.id.followButtonBlock)
        public View followButtonBlock;

        @BindView(R.id.crumbsView)
        public LinearLayout crumbsView;

        /**
         * The follow service and bus are passed straight to the parent, which uses them for the
         * follow button.
         */
        public TaxonomyHeaderViewHolder(View itemView, SubscriptionManager followListener, EventBus navigator) {
            super(itemView, followListener, navigator);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Context used to build the tag, arrow and crumb views at bind time and to read their colors,
     * dimensions and strings.
     */
    private Activity activity;

    /**
     * Takes the services directly; either may be null, and the fields stay null unless injection
     * fills them later.
     */
    public TaxonomyHeaderAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso) {
        super();
        this.inflater = activity.getLayoutInflater();
        this.htmlParser = new HtmlFormatter(activity);
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (TaxonomyHeaderAdapterDelegate_MembersInjector).
     */
    public TaxonomyHeaderAdapterDelegate(Activity activity) {
        // The this() call stores nulls for bus and Picasso first; inject has to run after it,
        // since running it before would let those nulls overwrite the injected values.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Claims only TAXONOMY_HEADER items; position must be a valid index into items.
        return items.get(position).getType() == Content2.ContentType.TAXONOMY_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_taxonomy_header, parent, false);
        // _followService and _bus are read when the holder is created, so each holder keeps
        // whatever values they have at that moment.
        return new TaxonomyHeaderViewHolder(view, _followService, _bus);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on the adapter routing only items this delegate accepted in
        // isForViewType.
        TaxonomyHeaderViewHolder taxonomyHeaderViewHolder = (TaxonomyHeaderViewHolder) holder;
        Content2 content = items.get(position);
        // These defaults remain when the data is not a Section: the title and Twitter name go to
        // setTextOrHide as null, the text and avatar are set to GONE, the tags are hidden and no
        // crumbs are added.
        String title = null;
        String text = null;
        String twitterName = null;
        String imageUrl = null;
        List<SectionChild> relatedSections = null;
        List<SectionChild> crumbs = null;
        boolean renderImage = false;

        if (content.getData() instanceof Section) {
            Section section = (Section) content.getData();
            title = section.getTitle();
            text = section.getDescription();
            twitterName = section.getTwitterUsername();
            // Follow state and channel are set on every bind because recycled holders would
            // otherwise keep the previous section's state.
            taxonomyHeaderViewHolder.setFollowing(section.isFollowing());
            taxonomyHeaderViewHolder.setChannelId(section.getFollowChannelName());
            imageUrl = section.getImageUrl();
            relatedSections = section.getSectionChildren();
            crumbs = section.getCrumbs();
            // Only sections with the PERSONS bundle get an image; any other section hides the
            // avatar even when it has an image URL.
            renderImage = EntityMetadata.Bundle.PERSONS == section.getEntityBundle();
        }

        UrlUtils.setTextOrHide(taxonomyHeaderViewHolder.headerTitle, title);
        UrlUtils.setTextOrHide(taxonomyHeaderViewHolder.twitterName, twitterName);

        // ScrollingMovementMethod lets a long description scroll inside its own view. A parse
        // failure is logged and the view stays visible, showing the unformatted description.
        if (!TextUtils.isEmpty(text)) {
            taxonomyHeaderViewHolder.text.setVisibility(View.VISIBLE);
            taxonomyHeaderViewHolder.text.setMovementMethod(new ScrollingMovementMethod());
            try {
                final Spannable spanned = this.htmlParser.format(text);
                taxonomyHeaderViewHolder.text.setText(spanned);
            } catch (Exception e) {
                CrashLogger.logException(TAG, "Error while parsing html", e);
                taxonomyHeaderViewHolder.text.setText(text);
            }
        } else taxonomyHeaderViewHolder.text.setVisibility(View.GONE);

        // Both conditions are needed: a person without an image URL, or a non-person section with
        // one, falls to the else branch and hides the avatar.
        if(!TextUtils.isEmpty(imageUrl) && renderImage){
            if(taxonomyHeaderViewHolder.avatar instanceof AspectRatioImageView) {
                AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) taxonomyHeaderViewHolder.avatar;
                // The ratio is set only when the bound view is an AspectRatioImageView; a plain
                // ImageView keeps the size the layout gives it.
                aspectRatioImageView.setAspectRatio(1.8f);
            }

            // fit and centerCrop scale the image to the view's bounds and crop the excess; RGB_565
            // stores two bytes per pixel with no alpha, half the memory of ARGB_8888.
            _picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(taxonomyHeaderViewHolder.avatar);
            taxonomyHeaderViewHolder.avatar.setVisibility(View.VISIBLE);
        } else {
            taxonomyHeaderViewHolder.avatar.setVisibility(View.GONE);
        }

        // flowLayout is an optional binding, so layouts without it skip tags entirely.
        if (taxonomyHeaderViewHolder.flowLayout!= null) {
            // showAll is false here, so every rebind shows the collapsed list of at most ten tags,
            // even after an earlier "show more" tap.
            renderTags(taxonomyHeaderViewHolder, relatedSections, false);
        }

        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        // Recycled holders still hold the previous crumbs, so they are removed before new ones are
        // added; without this, the crumbs would pile up.
        taxonomyHeaderViewHolder.crumbsView.removeAllViews();
        if(crumbs != null){
            for(int i = 0; i < crumbs.size(); i++){
                final SectionChild crumb = crumbs.get(i);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // An arrow is added in front of each crumb that has a URL, so a crumb without a
                // URL gets no arrow before it.
                if(!TextUtils.isEmpty(crumb.getUrl())){
                    AppCompatImageView iv = new AppCompatImageView(activity);
                    iv.setImageResource(R.drawable.taxonomy_crumbs_arrow);
                    taxonomyHeaderViewHolder.crumbsView.addView(iv, params);
                }

                TextView textView = new TextView(activity);
                textView.setText(crumb.getTitle());
                textView.setTextAppearance(activity, R.style.BreadCrumbsTextStyle);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // The crumb color follows the color mode, unlike the fixed tag colors in
                // renderTags.
                textView.setTextColor(taxonomyHeaderViewHolder.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));

                taxonomyHeaderViewHolder.crumbsView.addView(textView, params);

                // The last crumb is the current page and is not clickable
                if (i < crumbs.size() - 1) {
                    textView.setOnClickListener((v) -> onCrumbClick(crumb, v));
                }
            }
        }

        taxonomyHeaderViewHolder.itemView.setBackgroundColor(taxonomyHeaderViewHolder.itemView.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));

        // The title and description colors also follow the color mode, so switching modes takes
        // effect on the next bind.
        taxonomyHeaderViewHolder.headerTitle.setTextColor(taxonomyHeaderViewHolder.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        taxonomyHeaderViewHolder.text.setTextColor(taxonomyHeaderViewHolder.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        taxonomyHeaderViewHolder.itemView.setBackgroundColor(taxonomyHeaderViewHolder.itemView.getResources().getColor(colorModeStyle.getContentBackgroundColor()));

        if(taxonomyHeaderViewHolder.crumbsView != null){
            taxonomyHeaderViewHolder.crumbsView.setBackgroundColor(taxonomyHeaderViewHolder.itemView.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        }
    }

    /**
     * Rebuilds the tag cloud from scratch each call. A null or empty list hides it. With more than
     * ten sections and showAll false, only the first ten tags are added, followed by a "show more"
     * view. For example, 14 sections give 10 tags plus "show more", and tapping it calls this
     * again with showAll true, which shows all 14 and no button.
     */
    private void renderTags(TaxonomyHeaderViewHolder holder, List<SectionChild> sections, boolean showAll) {
        holder.flowLayout.removeAllViews();
        if (sections == null || sections.size() <= 0) {
            holder.flowLayout.setVisibility(View.GONE);
        } else {
            holder.flowLayout.setVisibility(View.VISIBLE);
            // Only the first 10 tags are shown until "show more" is tapped
            for (final SectionChild section : (sections.size() > 10 && !showAll) ? sections.subList(0, 10) : sections) {
                final TextView textView = new TextView(activity);
                textView.setText(section.getTitle());

                textView.setBackgroundColor(activity.getResources().getColor(R.color.taxonomy_tags_background));
                textView.setTextColor(activity.getResources().getColor(R.color.taxonomy_tags_text));

                int flowLayoutHorizontalMargin = activity.getResources().getDimensionPixelSize(R.dimen.flow_layout_horizontal_margin);
                int flowLayoutVerticalMargin = activity.getResources().getDimensionPixelSize(R.dimen.flow_layout_vertical_margin);
                // Left and right padding use the horizontal dimension, top and bottom the vertical
                // one.
                textView.setPadding(flowLayoutHorizontalMargin, flowLayoutVerticalMargin, flowLayoutHorizontalMargin, flowLayoutVerticalMargin);

                ViewGroup.MarginLayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = flowLayoutHorizontalMargin;
                layoutParams.bottomMargin = flowLayoutHorizontalMargin;

                holder.flowLayout.addView(textView, layoutParams);
                // Each listener captures its own section, so a tap navigates to that tag's URL.
                textView.setOnClickListener((v) -> onTagClick(section, v));
            }
            // This uses the same test as the truncation above, so the button appears exactly when
            // tags were cut.
            if (sections.size() > 10 && !showAll) {
                final TextView textView = new TextView(activity);
                int flowLayoutVerticalMargin = activity.getResources().getDimensionPixelSize(R.dimen.flow_layout_horizontal_margin);
                textView.setText(activity.getString(R.string.taxonomy_show_more));
                textView.setTextAppearance(activity, R.style.TaxonomyTagsTextStyle);
                textView.setTextColor(activity.getResources().getColor(R.color.taxonomy_show_more_tags_button));
                ViewGroup.MarginLayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = flowLayoutVerticalMargin;
                layoutParams.bottomMargin = flowLayoutVerticalMargin;
                holder.flowLayout.addView(textView, layoutParams);
                // The listener keeps the holder and the full list so the tap can re-render them
                // with every tag.
                textView.setOnClickListener((v) -> onShowMoreClick(holder, sections, v));
            }
        }
    }

    /**
     * Re-renders the same holder with showAll true, which removes the "show more" view since its
     * condition no longer holds.
     */
    private void onShowMoreClick(TaxonomyHeaderViewHolder holder, List<SectionChild> sections, View v) {
        renderTags(holder, sections, true);
    }

    private void onTagClick(SectionChild section, View v) {
        // Always drops the first character of the URL, for example "/sport/f1" becomes "sport/f1".
        String url = section.getUrl().substring(1);
        _bus.post(new ArticleNavigationAction(url, ContentKind.UNKNOWN));
    }

    private void onCrumbClick(SectionChild crumb, View v) {
        // A crumb without a URL triggers nothing; it also got no arrow when bound.
        if(TextUtils.isEmpty(crumb.getUrl())){
            return;
        }

        // Strips a leading slash only when one is there: "/nieuws" becomes "nieuws", and "nieuws"
        // is left as is.
        String url = crumb.getUrl().startsWith("/") ? crumb.getUrl().substring(1) : crumb.getUrl();
        _bus.post(new ArticleNavigationAction(url, ContentKind.UNKNOWN));
    }
}
