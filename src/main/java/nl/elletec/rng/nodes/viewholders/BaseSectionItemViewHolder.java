/*
 * Renders one news section item into a list row and turns a tap on that row into a navigation
 * event. The constructor stores the event bus, image loader and analytics tracker, then binds the
 * views. bind stores the item, picks a theme and style sheet, fills the text views, chooses and
 * loads an image, applies read or unread colors and installs the click listener. onItemClicked
 * uses that stored item, and the block given to setBlock, to log the tap, mark the item read and
 * post an ArticleNavigationAction. bindPayload and applyItemPosition set padding and the bottom
 * divider from the row's place in its block, and configureImageRequest lets subclasses add options
 * to the image request.
 */
package nl.elletec.rng.nodes.viewholders;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.ContentKind;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.ItemPosition;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

import timber.log.Timber;

import events.ArticleNavigationAction;

import org.greenrobot.eventbus.EventBus;

public class BaseSectionItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Pixel size used as top padding on every row and as bottom padding only on the last row of a
     * block.
     */
    @BindDimen(R.dimen.block_item_padding_vertical)
    public int blockItemPaddingVertical;
    /**
     * Views that get the color mode's content background; the list may hold fewer than four when
     * some ids are absent from the layout.
     */
    @BindViews(value = {R.id.contentView, R.id.item1, R.id.item2, R.id.item3})
    public List<View> contentViews;
    @BindView(R.id.chapeauAndTitle)
    public LabeledTextView chapeauAndTitle;
    @BindView(R.id.sectionBackground)
    public View sectionBackground;
    @BindView(R.id.titleBackground)
    public View titleBackground;
    @BindView(R.id.bottomHalf)
    public View bottomHalf;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.duration)
    public TextView duration;
    @BindView(R.id.parentView)
    public ViewGroup parentView;
    @BindView(R.id.dividerBottom)
    public View dividerBottom;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.chapeau)
    public TextView label;
    @BindView(R.id.chapeau_container)
    public TextView chapeauContainer;
    @BindView(R.id.lead)
    public TextView lead;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.image_container)
    public CardView imageContainer;
    @BindView(R.id.read_mask)
    public View imageReadMask;
    @BindView(R.id.playIcon)
    public ImageView playIcon;
    @BindView(R.id.slideshowIcon)
    public ImageView slideshowIcon;
    @BindView(R.id.premiumIcon)
    public ImageView premiumIcon;
    /**
     * Set only through setBlock and may stay null, in which case a tap is not reported to
     * analytics.
     */
    private Block block;
    private AnalyticsTracker analyticsTracker;
    private Picasso imageRequestManager;
    private EventBus navigationHandler;
    /**
     * The item from the latest bind; the click handler reads it at tap time and sets its read
     * flag.
     */
    public BaseSectionItem item;

    public BaseSectionItemViewHolder(View itemView, EventBus navigationHandler, Picasso imageRequestManager, AnalyticsTracker analyticsTracker) {
        super(itemView);
        this.navigationHandler = navigationHandler;
        this.imageRequestManager = imageRequestManager;
        this.analyticsTracker = analyticsTracker;

        // Until this runs, every annotated view field is null.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Works on whatever item the last bind stored, so bind must run before a tap can navigate.
     * Analytics is sent first, then the item is marked read, then the action is posted.
     */
    private void onItemClicked(View view) {
        String url;

        if (item == null) {
            Timber.e("Item is null");
            return;
        }

        if (block != null) {
            analyticsTracker.trackUserInteraction(block.getAnalyticsTitle(), item.getTitle(), null
            );
            Timber.d("block is %s", block.getAnalyticsTitle());
        } else {
            Timber.d("block is null");
        }

        // The alias wins over the plain URL; for example, an item with both an alias and a URL
        // navigates to the alias.
        if (null != item.getUrlAlias()) {
            url = item.getUrlAlias();
        } else if (null != item.getUrl()) {
            url = item.getUrl();
        } else {
            url = null;
        }

        // url may be null when neither is set; the action still carries the item itself.
        final ArticleNavigationAction action = new ArticleNavigationAction(url, ContentKind.UNKNOWN, item);

        //Mark the article as read
        item.isRead = true;

        navigationHandler.post(action);
    }

    /**
     * Reads item.getType, so item must be set first, as bind does. The read branch dims and masks;
     * the unread branch resets the same views, so a recycled row does not keep an earlier item's
     * read look.
     */
    protected void applyColorMode(boolean isRead) {
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        if (isRead) {
            if (title != null) {
                title.setTextColor(itemView.getResources().getColor(colorModeStyle.getReadArticleOrVideoColor()));
            }

            // The label is dimmed to half alpha only when the layout has no chapeau container and
            // does have a read mask; the unread branch always restores alpha 1.
            if (label != null && chapeauContainer == null && imageReadMask != null) {
                label.setAlpha(0.5f);
            }

            if (imageReadMask != null) {
                imageReadMask.setVisibility(View.VISIBLE);
            }
        } else {
            if (title != null) {
                title.setTextColor(itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
            }

            if (label != null) {
                label.setAlpha(1f);
            }

            if (imageReadMask != null) {
                imageReadMask.setVisibility(View.GONE);
            }
        }


        // Applied in both read and unread cases.
        if (contentViews != null) {
            for (View view : contentViews) {
                if (view != null) {
                    view.setBackgroundColor(itemView.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
                }
            }
        }

        // Only ARTICLE, PROMO, VIDEO, BUNDLE or untyped items recolor the combined chapeau and
        // title; other types keep the colors they already had.
        if (chapeauAndTitle != null
                && (item.getType() == BaseSectionItem.Type.ARTICLE || item.getType() == BaseSectionItem.Type.PROMO || item.getType() == BaseSectionItem.Type.VIDEO || item.getType() == BaseSectionItem.Type.BUNDLE || item.getType() == null)) {
            // Branded labels get white text on gold whatever the color mode; every other label
            // type follows the color mode.
            if (LabelType.BRANDED_LABEL.equals(item.getLabelType())) {
                chapeauAndTitle.setTextColor(Color.WHITE);
                chapeauAndTitle.setBackgroundColor(itemView.getResources().getColor(R.color.label_z_gold));
            } else {
                chapeauAndTitle.setTextColor(itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
                chapeauAndTitle.setBackgroundColor(itemView.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
            }
        }
    }

    /**
     * Only index 1 of the optional params is read. Nothing happens when the array is null, has
     * fewer than two entries, or holds something other than an ItemPosition there.
     */
    public void bindPayload(Content2 content) {
        // The second payload entry, when present, carries the item's position
        if (content.getOptionalParams() != null
                && content.getOptionalParams().length > 1
                && content.getOptionalParams()[1] instanceof ItemPosition) {
            applyItemPosition((ItemPosition) content.getOptionalParams()[1]);
        }
    }

    /**
     * With a padding of 12px, a LAST row gets 12 top and 12 bottom, and any other row gets 12 top
     * and 0 bottom. INVISIBLE hides the divider on the last row but keeps its space.
     */
    public void applyItemPosition(ItemPosition itemPosition) {
        int paddingBottom = itemPosition == ItemPosition.LAST ? blockItemPaddingVertical : 0;
        itemView.setPadding(
                itemView.getPaddingLeft(),
                blockItemPaddingVertical,
                itemView.getPaddingRight(),
                paddingBottom);
        if (dividerBottom != null) {
            dividerBottom.setVisibility(itemPosition == ItemPosition.LAST ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Call this before the row can be tapped, since the click handler depends on the item stored
     * here.
     */
    public void bind(final BaseSectionItem item, Content2.ContentType contentType) {
        this.item = item;
        // Items without metadata fall back to the RTLNIEUWS theme and its style sheet.
        Theme theme = (this.item.getMetadata() == null)
                ? Theme.RTLNIEUWS
                : this.item.getMetadata().getTheme();
        StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(theme);

        String title = this.item.getTitle();
        String labelValue = this.item.getLabelValue();
        String dateString = this.item.getDateCreated() == null ? null
                : this.item.getDateCreated().getFormatted();
        // Big opening rows skip applyColorMode entirely and keep their layout's colors.
        boolean showChapeauBigOpenings = contentType == Content2.ContentType.BLOCK_ITEM_OPENING_BIG;

        String lead = this.item.getLead();
        String url;

        // The image source is taken in this order: landscape crop, then thumbnail, then columnist
        // image. When none is set the URL is the empty string, which takes the placeholder branch
        // below.
        if (this.item.getImageUrl(CropType.LANDSCAPE) != null) {
            url = this.item.getImageUrl(CropType.LANDSCAPE);
        } else if (this.item.getThumbUrl() != null) {
            url = this.item.getThumbUrl();
        } else if (this.item.getColumnist() != null && this.item.getColumnist().getImageUrl() != null) {
            url = this.item.getColumnist().getImageUrl();
        } else {
            url = "";
        }

        // Relative image paths are resolved against the base URL
        if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            String subUrl = url.substring(1);
            url = AppConfig.getBaseUrl() + (subUrl);
        }

        UrlUtils.setTextOrHide(this.title, title);

        UrlUtils.setTextOrHide(label, labelValue);

        // Rows that also show related articles pass true, so LabelStyler can style live labels for
        // that layout.
        boolean showLiveLabelUnderArticle = this instanceof BaseSectionItemWithRelatedViewHolder;
        LabelStyler.applyThemedStyle(label, this.item.getLabelType(), theme, showLiveLabelUnderArticle);

        // The raw duration is set here; the block further down replaces it with the trimmed form
        // when it is not null.
        UrlUtils.setTextOrHide(duration, this.item.getDuration());
        if (chapeauAndTitle != null) {
            chapeauAndTitle.setText(title);
            chapeauAndTitle.setLabelWithColor(labelValue,
                    styleSheet.getLabelTextColor(this.item.getLabelType(), false));
        }

        if (!showChapeauBigOpenings) {
            BaseSectionItem baseSectionItem = this.item;
            // Read styling applies only to a read item that is not LIVE_BLOG or LIVE and whose
            // content type name does not end in "DARK". For example, a read item in a ..._DARK row
            // gets the unread colors, and the same happens for any item that has not been read.
            applyColorMode(baseSectionItem.isRead &&
                    baseSectionItem.getLabelType() != LabelType.LIVE_BLOG &&
                    baseSectionItem.getLabelType() != LabelType.LIVE &&
                    (contentType == null || !contentType.name().endsWith("DARK")));
        }

        // The icon resource comes from the theme on every bind, so the themed icon is set even
        // when the icon is hidden.
        if (slideshowIcon != null) {
            slideshowIcon.setImageResource(theme.getSlideshowIconResId());
            slideshowIcon.setVisibility(this.item.showSlideshowIcon() ? View.VISIBLE : View.GONE);
        }

        if (playIcon != null) {
            playIcon.setBackgroundColor(itemView.getResources().getColor(styleSheet.getPrimaryColor()));
            playIcon.setVisibility(this.item.showVideoIcon() ? View.VISIBLE : View.GONE);
        }

        if (premiumIcon != null) {
            premiumIcon.setVisibility(this.item.isPremium() ? View.VISIBLE : View.GONE);
        }

        String durationStr = this.item.getDuration();

        if (durationStr != null) {
            durationStr = UrlUtils.trimZeroHours(durationStr);
            UrlUtils.setTextOrHide(duration, durationStr);
        }

        if (date != null) {
            if (TextUtils.isEmpty(dateString)) {
                date.setVisibility(View.GONE);
            } else {
                date.setVisibility(View.VISIBLE);
                date.setText(dateString);
            }
        }

        // Rows without an image view skip loading and the column background.
        if (image != null) {
            if (!TextUtils.isEmpty(url)) {
                image.setVisibility(View.VISIBLE);

                int errorImageId = R.drawable.placeholder;
                if (!UrlUtils.isProduction()) {
                    // Non-production builds show a distinct error image
                    errorImageId = R.drawable.picasso_error_image;
                }

                // The subclass hook runs before the shared options, so the error image,
                // placeholder, fit, center crop and RGB_565 settings are always applied after it.
                RequestCreator builder = imageRequestManager.load(url);
                configureImageRequest(builder);
                builder.error(errorImageId)
                        .priority(Picasso.Priority.LOW)
                        .placeholder(R.drawable.placeholder_section_item)
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(image);
            } else {
                // Cancelling stops an earlier load started for this recycled view from later
                // replacing the placeholder.
                imageRequestManager.cancelRequest(image);
                image.setImageResource(R.drawable.placeholder);
            }

            // Column items get the style sheet's column background behind the image; every other
            // type is reset to transparent so a recycled row does not keep it.
            if (BaseSectionItem.Type.COLUMN == this.item.getType()) {
                image.setBackgroundColor(ContextCompat.getColor(
                        image.getContext(),
                        styleSheet.getColumnBackgroundColor()));
            } else {
                image.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        UrlUtils.setTextOrHide(this.lead, lead);

        // This overrides the visibility setTextOrHide chose: the lead shows only in landscape and
        // only when it is not empty.
        if (this.lead != null) {
            boolean isLandscape = (itemView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            this.lead.setVisibility(TextUtils.isEmpty(lead) || !isLandscape ? View.GONE : View.VISIBLE);
        }

        if (number != null) {
            // Shows the item's id as text.
            number.setText(String.valueOf(item.getId()));
        }

        // The listener is set again on each bind; the method reference reads this.item when the
        // tap happens, not when the listener is set.
        itemView.setOnClickListener(this::onItemClicked);
    }

    /**
     * Empty by default; subclasses may add options to the request before the shared settings are
     * applied.
     */
    protected void configureImageRequest(RequestCreator builder) {
    }

    /**
     * The block is used only to give analytics a title when the row is tapped.
     */
    public void setBlock(final Block block) {
        this.block = block;
    }
}
