/*
 * Renders taxonomy article items in a RecyclerView built from adapter delegates and opens the
 * article when a row is tapped. The main constructor takes a Picasso instance and reads the image
 * aspect ratio from a dimension resource; the one-argument constructor relies on injection for the
 * services instead. onBindViewHolder takes the title, date and image URL from a BaseSectionItem
 * and loads the image through Picasso. It then fills whichever optional text views the layout has
 * and applies color mode colors, using the read color for read items. The holder keeps the bound
 * item so its click listener can open that item's URL alias.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rng.widget.TextViewWithDate;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class TaxonomyArticleAdapterDelegate extends AdapterDelegate<List<Content2>> {

    /**
     * Read once per delegate from a resource rather than on each bind; applied only to images that
     * are AspectRatioImageView.
     */
    private final float aspectRatio;
    protected Picasso _picasso;

    private final LayoutInflater inflater;
    private final Activity activity;

    public TaxonomyArticleAdapterDelegate(Activity activity, Picasso _picasso) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._picasso = _picasso;

        TypedValue raw = new TypedValue();
        // The third argument resolves resource references so that the value read is a concrete
        // float.
        activity.getResources().getValue(R.dimen.taxonomy_article_image_aspect_ratio, raw, true);
        aspectRatio = raw.getFloat();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (TaxonomyArticleAdapterDelegate_MembersInjector).
     */
    public TaxonomyArticleAdapterDelegate(Activity activity) {
        this(activity, null);
        // The delegating call leaves _picasso null, and onBindViewHolder calls it for any item
        // with an image URL, so this injection must supply it before the first bind.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.TAXONOMY_ITEM_ARTICLE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TaxonomyArticleSectionItemViewHolder viewHolder = (TaxonomyArticleSectionItemViewHolder) holder;
        Content2 node = items.get(position);

        // Empty defaults cover data that is not a BaseSectionItem: the image then goes invisible
        // and the title and date views go gone.
        String title = "", date = "", imageUrl = "";
        if (node.getData() instanceof BaseSectionItem) {
            BaseSectionItem item = (BaseSectionItem) node.getData();

            title = item.getTitle();
            date = item.getDateCreated().getFormatted();
            imageUrl = item.getImage() == null ? "" : item.getImage().getImageUrl();
            // Stored for the holder's click listener, which reads it at the time of the tap.
            viewHolder.item = item;

            if (viewHolder.premiumIcon != null) {
                viewHolder.premiumIcon.setVisibility(item.isPremium() ? View.VISIBLE : View.GONE);
            }
        }

        if (TextUtils.isEmpty(imageUrl)) {
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            viewHolder.image.setVisibility(View.INVISIBLE);
        } else {
            if (viewHolder.image instanceof AspectRatioImageView) {
                ((AspectRatioImageView) viewHolder.image).setAspectRatio(aspectRatio);
            }

            viewHolder.image.setVisibility(View.VISIBLE);
            // fit waits for the view's measured size and scales to it, centerCrop fills that size
            // by cropping, and RGB_565 stores two bytes per pixel instead of four, with no alpha.
            _picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.image);
        }

        // title, titleWithDate and date are null when the inflated layout lacks them, so each one
        // is filled only if it is present.
        if (viewHolder.title != null) {
            if (TextUtils.isEmpty(title)) {
                viewHolder.title.setVisibility(View.GONE);
            } else {
                viewHolder.title.setVisibility(View.VISIBLE);
                viewHolder.title.setText(title);
            }
        }

        if (viewHolder.titleWithDate != null) {
            viewHolder.titleWithDate.setOrder(LabeledTextView.LabelOrder.TRAILING_DATE);
            viewHolder.titleWithDate.setText(title);
            // This view formats the date itself through formatDateOrTime, while the plain date
            // view uses the entity's preformatted string.
            viewHolder.titleWithDate.setDate(node.getData() instanceof BaseSectionItem
                    ? UrlUtils.formatDateOrTime(((BaseSectionItem) node.getData()).getDateCreated()) : "");
        }

        if (viewHolder.date != null) {
            if (TextUtils.isEmpty(date)) {
                viewHolder.date.setVisibility(View.GONE);
            } else {
                viewHolder.date.setVisibility(View.VISIBLE);
                viewHolder.date.setText(date);
            }
        }

        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        int sectionBackgroundColor = colorModeStyle.getContentBackgroundColor();
        // The background uses the style's content color, not the section color used by the summary
        // delegate.
        viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor(sectionBackgroundColor));
        if (viewHolder.title != null) {
            viewHolder.title.setTextColor(viewHolder.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }
        if (viewHolder.titleWithDate != null) {
            viewHolder.titleWithDate.setTextColor(viewHolder.itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
            //Set the article color depending if the article is already read
            if (node.getData() instanceof BaseSectionItem) {
                BaseSectionItem item = (BaseSectionItem) node.getData();
                // This is set after the primary color, so read items end with the read color and
                // unread items keep the primary color set just above.
                if (item.isRead) {
                    viewHolder.titleWithDate.setTextColor(viewHolder.itemView.getResources().getColor(colorModeStyle.getReadArticleOrVideoColor()));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TaxonomyArticleSectionItemViewHolder(inflater.inflate(R.layout.viewholder_taxonomy_item, parent, false));
    }

    public class TaxonomyArticleSectionItemViewHolder extends RecyclerView.ViewHolder {

        public BaseSectionItem item;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.titleWithDate)
        public TextViewWithDate titleWithDate;

        @BindView(R.id.premiumIcon)
        public View premiumIcon;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.image_container)
        public CardView imageContainer;

        public TaxonomyArticleSectionItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registered once per holder; since it reads item at tap time, it follows whatever was
            // bound last.
            view.setOnClickListener(this::openArticle);

        }

        private void openArticle(View view) {
            // item is set only when the bound data is a BaseSectionItem, so a tap opens the URL
            // alias of the last such item bound to this holder.
            UrlUtils.openLink(image.getContext(), item.getUrlAlias());
        }
    }

}
