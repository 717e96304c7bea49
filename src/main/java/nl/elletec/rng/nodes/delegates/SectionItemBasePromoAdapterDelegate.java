/*
 * Base for promo rows in a RecyclerView list of Content2 items; it supplies a shared
 * onBindViewHolder and a holder type, and subclasses provide isForViewType and onCreateViewHolder.
 * Binding reads a BaseSectionItem from the row and fills the title, label, date, author image and
 * a square image, hiding views that have no data. An optional Block in the row's first extra
 * parameter is passed to the holder. When tapped, the holder reports to analytics if it has a
 * Block, and then posts an ArticleNavigationAction on the event bus.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import events.ArticleNavigationAction;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.data.entity.ArticleTag;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.ItemPosition;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;

/**
 * An abstract base class for promo section items
 */
public abstract class SectionItemBasePromoAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {
    protected Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    // Set by SectionItemBasePromoAdapterDelegate_MembersInjector for the promo delegates that
    // inject themselves.
    protected ConfigService _configService;
    protected AnalyticsTracker _trackerService;

    protected LayoutInflater layoutInflater;

    public SectionItemBasePromoAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso) {
        this.layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
    }

    /**
     * For the older promo delegates that inject themselves through
     * RngApplication.component().inject; the bus and the image loader come from the injector.
     */
    public SectionItemBasePromoAdapterDelegate(Activity activity) {
        // Passes null for the bus and the image loader; onBindViewHolder uses _picasso, so it must
        // be set before any row is bound.
        this(activity, null, null);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        String imageUrlAspectRatio;
        BasePromoSectionItemViewHolder holder = (BasePromoSectionItemViewHolder) viewHolder;
        final Content2 item = items.get(position);


        // Rows whose data is not a BaseSectionItem skip all view filling, but the Block handling
        // below still runs for them.
        if (item.getData() instanceof BaseSectionItem) {
            BaseSectionItem sectionItem = (BaseSectionItem) item.getData();

            // The image source is the medium square crop of the item image, then the columnist's
            // image URL, and otherwise an empty string, which hides the image view further down.
            if (sectionItem.getImage() != null) {
                imageUrlAspectRatio = sectionItem.getImage().getImageUrl(CropType.SQUARE_MEDIUM);
            } else if (sectionItem.getColumnist() != null && sectionItem.getColumnist().getImageUrl() != null) {
                imageUrlAspectRatio = sectionItem.getColumnist().getImageUrl();
            } else {
                imageUrlAspectRatio = "";
            }

            holder.item = sectionItem;
            if (holder.title != null) {
                holder.title.setText(sectionItem.getTitle());
            }

            if (holder.label != null) {
                String label;
                // Only a null label value falls back to the chapeau; an empty label value is kept
                // as it is and hides the label below.
                if (sectionItem.getLabelValue() == null) {
                    label = sectionItem.getChapeau();
                } else {
                    label = sectionItem.getLabelValue();
                }
                if (!TextUtils.isEmpty(label)) {
                    // Items without metadata are styled with the RTLNIEUWS theme.
                    Theme theme = sectionItem.getMetadata() == null ? Theme.RTLNIEUWS : sectionItem.getMetadata().getTheme();
                    LabelStyler.applyThemedStyle(holder.label, sectionItem.getLabelType(), theme, false);
                    holder.label.setText(label);
                    holder.label.setVisibility(View.VISIBLE);
                } else {
                    holder.label.setVisibility(View.GONE);
                }
            }

            // A null creation date gives null, which hides the date view in the same way an empty
            // formatted string does.
            String dateFormatted = sectionItem.getDateCreated() == null ? null : UrlUtils.formatDateOrTime(sectionItem.getDateCreated());

            if (holder.date != null) {
                if (TextUtils.isEmpty(dateFormatted)) {
                    holder.date.setVisibility(View.GONE);
                } else {
                    holder.date.setVisibility(View.VISIBLE);
                    holder.date.setText(dateFormatted);
                }
            }

            ArticleTag author = sectionItem.getPerson();
            // Both branches touch authorsImage only when the layout has it. Without an author
            // image, any load still pending on this recycled holder is cancelled and the previous
            // picture is cleared.
            if (author != null && author.getImage() != null && holder.authorsImage != null) {
                this._picasso
                        .load(author.getImage())
                        .fit()
                        .centerCrop()
                        .priority(Picasso.Priority.LOW)
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.authorsImage);
            } else if (holder.authorsImage != null) {
                this._picasso.cancelRequest(holder.authorsImage);
                holder.authorsImage.setImageDrawable(null);
            }

            if (TextUtils.isEmpty(imageUrlAspectRatio)) {
                holder.image.setVisibility(View.GONE);
            } else {
                // An aspect ratio of 1 matches the square crop; setting VISIBLE undoes a GONE left
                // behind by an earlier row on this holder.
                holder.image.setAspectRatio(1f);
                holder.image.setVisibility(View.VISIBLE);
                // HIGH priority here, against LOW for the author image, lets Picasso start the
                // main image first when both are queued.
                this._picasso
                        .load(imageUrlAspectRatio)
                        .priority(Picasso.Priority.HIGH)
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.image);
            }
        }

        if (item.getOptionalParams() != null && item.getOptionalParams().length > 0 && item.getOptionalParams()[0] instanceof Block) {
            //Set the block on the holder
            holder.setBlock((Block) item.getOptionalParams()[0]);
        } else {
            // Resetting the block to null keeps a recycled holder from reporting taps under the
            // block of an earlier row.
            holder.setBlock(null);
        }

        if (item.getOptionalParams() != null && item.getOptionalParams().length > 1 && item.getOptionalParams()[1] instanceof ItemPosition) {
            ItemPosition itemPosition = (ItemPosition) item.getOptionalParams()[1];
        }

    }


    /**
     * Holds references to views used in component
     */
    public class BasePromoSectionItemViewHolder extends RecyclerView.ViewHolder {
        private final String tag = BasePromoSectionItemViewHolder.class.getName();
        /**
         * Resolved once from R.color.colorPrimary when the holder is bound to its views.
         */
        @BindColor(R.color.colorPrimary) public int colorPrimary;

        @BindView(R.id.authorsImage) public CircleImageView authorsImage;
        @BindView(R.id.image_container) public CardView imageContainer;

        @BindView(R.id.title) public TextView title;
        @BindView(R.id.date) public TextView date;

        @BindView(R.id.image) public AspectRatioImageView image;

        @BindView(R.id.label) public TextView label;

        @BindView(R.id.bottomHalf) public View bottomHalf;
        @BindView(R.id.container) public View container;
        /**
         * Set on every bind whose data is a BaseSectionItem; onItemClicked reads it to build the
         * navigation target.
         */
        public BaseSectionItem item;

        private EventBus eventBus;
        private AnalyticsTracker analytics;

        private Block block;

        /**
         * The bus and the tracker are used only by onItemClicked; ButterKnife.bind then fills the
         * view fields and sets up the click listeners.
         */
        public BasePromoSectionItemViewHolder(View view, EventBus eventBus, AnalyticsTracker analytics) {
            super(view);

            this.eventBus = eventBus;
            this.analytics = analytics;

            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.image, R.id.parentView, R.id.followButton})
        @Optional
        protected void onItemClicked() {
            // A tap on a holder that has never been bound with a BaseSectionItem is logged and
            // ignored.
            if (item == null) {
                CrashLogger.logError(tag, "Item is null");
                return;
            }

            // Analytics is sent only when the row carried a Block, using the block's analytics
            // title and the item title.
            if (block != null) {
                analytics.trackUserInteraction(block.getAnalyticsTitle(), item.getTitle(), null);
            }

            // The URL alias is preferred; the plain URL is used only when the alias is null.
            String alias = item.getUrlAlias();
            eventBus.post(new ArticleNavigationAction(alias == null ? item.getUrl() : alias, ContentKind.UNKNOWN));
        }

        public void setBlock(Block block) {
            this.block = block;
        }
    }
}
