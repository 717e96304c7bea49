/*
 * Binds list entries whose data is a BaseSectionItem into a BundleItemViewHolder for a
 * RecyclerView driven by adapter delegates. onBindViewHolder reads the item's title, label,
 * duration, HTML lead, date, icon flags and image URL. It writes them into whichever holder views
 * the layout has, hiding or clearing a view when its value is missing. The class is abstract and
 * does not implement isForViewType or onCreateViewHolder, so each subclass decides which entries
 * it takes and which layout it inflates. The holder keeps the bound item so its click handlers can
 * open the item's link.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public abstract class BundleItemBaseAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>>
{
    /**
     * The canonical class name serves as the tag when HTML parsing errors are logged.
     */
    private static final String logTag = BundleItemBaseAdapterDelegate.class.getCanonicalName();

    protected Activity activity;

    private LayoutInflater inflater;
    private html.HtmlFormatter htmlParser;

    protected org.greenrobot.eventbus.EventBus _bus;
    protected Picasso _picasso;

    public BundleItemBaseAdapterDelegate(Activity activity, Picasso _picasso, org.greenrobot.eventbus.EventBus _bus) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        // One formatter per delegate, reused for every lead this delegate binds.
        this.htmlParser = new html.HtmlFormatter(activity);
        this._picasso = _picasso;
        this._bus = _bus;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast throws ClassCastException if a subclass's onCreateViewHolder returns a holder
        // of another type.
        BundleItemViewHolder bundleItemViewHolder = (BundleItemViewHolder) holder;

        Content2 content = items.get(position);

        // Fails fast with a RuntimeException on any entry whose data is not a BaseSectionItem,
        // null data included, since instanceof is false for null.
        if (!(content.getData() instanceof BaseSectionItem)) {
            throw new RuntimeException("BundleHeaderViewHolder can handle only Content with BaseSectionItem data");
        }

        BaseSectionItem item = (BaseSectionItem) content.getData();

        // Stored on the holder because both click handlers read it, so a reused holder always
        // refers to the row it currently shows.
        bundleItemViewHolder.item = item;

        UrlUtils.setTextOrHide(bundleItemViewHolder.title, item.getTitle());

        // Falls back to the section title when the item has no label of its own: a label of ""
        // with section title "Sport" shows "Sport". With no section, the empty label is passed on.
        String labelTitle = item.getLabelValue();
        if (TextUtils.isEmpty(labelTitle) && item.getSection() != null) {
            labelTitle = item.getSection().getTitle();
        }
        UrlUtils.setTextOrHide(bundleItemViewHolder.chapeau, labelTitle);
        LabelStyler.applyThemedStyle(bundleItemViewHolder.chapeau, item.getLabelType(), item.getTheme(), false);

        // Only layouts with the combined chapeau-and-title view enter this block, and only for
        // them are the row background and text colors taken from the current color mode.
        if (bundleItemViewHolder.chapeauAndTitle != null) {
            StyleSheet mStyleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(null);
            ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();

            bundleItemViewHolder.chapeauAndTitle.setText(item.getTitle());
            bundleItemViewHolder.chapeauAndTitle.setLabelWithColor(labelTitle, mStyleSheet.getLabelTextColor(item.getLabelType(), false));
            // The style getters return color resource ids, so each one is resolved through the
            // item view's Resources before use.
            bundleItemViewHolder.itemView.setBackgroundColor(bundleItemViewHolder.itemView.getResources().getColor(style.getSectionBackgroundColor()));
            bundleItemViewHolder.chapeauAndTitle.setTextColor(bundleItemViewHolder.itemView.getResources().getColor(style.getPrimaryTextColor()));
            bundleItemViewHolder.chapeauAndTitle.setBackgroundColor(bundleItemViewHolder.itemView.getResources().getColor(style.getContentBackgroundColor()));

        }

        String duration = UrlUtils.trimZeroHours(item.getDuration());

        UrlUtils.setTextOrHide(bundleItemViewHolder.duration, duration);

        final String lead = item.getLead();

        // Visibility is set in every branch because RecyclerView reuses holders: a row without a
        // lead must hide a view that an earlier row made visible.
        if (bundleItemViewHolder.lead != null) {
            if (!TextUtils.isEmpty(lead)) {
                bundleItemViewHolder.lead.setVisibility(View.VISIBLE);
                try {
                    Spannable spannable = htmlParser.format(lead);
                    bundleItemViewHolder.lead.setText(spannable);
                } catch (Exception e) {
                    CrashLogger.logException(logTag, "Error while parsing html", e);
                    bundleItemViewHolder.lead.setVisibility(View.GONE);
                }
            } else {
                bundleItemViewHolder.lead.setVisibility(View.GONE);
            }
        }

        if (bundleItemViewHolder.date != null) {
            // Emptiness is checked on the formatted value, but the displayed text comes from
            // getFormattedDateWithTime. Setting "" in the other case clears a date left over from
            // the previous row.
            if (item.getDateCreated() != null && !TextUtils.isEmpty(item.getDateCreated().getFormatted())) {
                bundleItemViewHolder.date.setText(item.getDateCreated().getFormattedDateWithTime());
            } else {
                bundleItemViewHolder.date.setText("");
            }
        }

        if (bundleItemViewHolder.slideshowIcon != null) {
            bundleItemViewHolder.slideshowIcon.setVisibility(item.showSlideshowIcon() ? View.VISIBLE : View.GONE);
        }

        if (bundleItemViewHolder.playIcon != null) {
            bundleItemViewHolder.playIcon.setVisibility(item.showVideoIcon() ? View.VISIBLE : View.GONE);
        }

        // Prefers the image object's URL and falls back to the thumbnail URL only when that URL is
        // null. An empty image URL is not replaced, so the image is hidden below.
        String url = item.getImage() != null ? item.getImage().getImageUrl() : null;

        if (url == null) {
            url = item.getThumbUrl();
        }

        if (!TextUtils.isEmpty(url)) {
            bundleItemViewHolder.backgroundImage.setVisibility(View.VISIBLE);
            // Set on every bind, together with visibility, so a reused holder whose image was
            // hidden shows it again at this fixed ratio.
            bundleItemViewHolder.backgroundImage.setAspectRatio(1.7857143f);

            // fit() waits for the view's layout and scales the image to its bounds, and centerCrop
            // fills those bounds by cropping the overflow. RGB_565 stores two bytes per pixel with
            // no alpha, half the memory of ARGB_8888. A new into() on the same view cancels that
            // view's earlier request, so a reused holder does not receive the old row's image.
            _picasso.load(url)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(bundleItemViewHolder.backgroundImage);

        } else {
            bundleItemViewHolder.backgroundImage.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one bundle item. Only backgroundImage must exist in the layout;
     * onBindViewHolder null-checks the optional views it styles directly, while title, chapeau and
     * duration are passed to UrlUtils and LabelStyler helpers.
     */
    public static class BundleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_container)
        public CardView imageContainer;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.lead)
        public TextView lead;

        @BindView(R.id.chapeau)
        public TextView chapeau;

        @BindView(R.id.chapeau_container)
        public TextView chapeauContainer;

        @BindView(R.id.duration)
        public TextView duration;

        @BindView(R.id.chapeauAndTitle)
        public LabeledTextView chapeauAndTitle;

        @BindView(R.id.playIcon)
        public ImageView playIcon;

        @BindView(R.id.slideshowIcon)
        public ImageView slideshowIcon;

        @BindView(R.id.brightStuffBadge)
        public ImageView brightStuffBadge;

        @BindView(R.id.date)
        public TextView date;

        /**
         * Assigned on each bind; both click handlers read its urlAlias.
         */
        public BaseSectionItem item;

        @BindView(R.id.image)
        public AspectRatioImageView backgroundImage;

        private org.greenrobot.eventbus.EventBus listener;

        public BundleItemViewHolder(View itemView, org.greenrobot.eventbus.EventBus listener) {
            super(itemView);
            this.listener = listener;
            // Binding runs the matching view binding, which fills the annotated fields and wires
            // the parent and read-more clicks to the two handlers below.
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick
        public void onParentClicked(View view) {
            // Called only through the listener the binding attaches to R.id.parentView, when the
            // layout has that view.
            UrlUtils.openLink(view.getContext(), item.getUrlAlias());
        }

        @Optional
        @OnClick
        public void onReadMoreButtonClicked(View view) {
            // Opens the same link as a tap on the parent view, for layouts that have
            // R.id.readMoreButton.
            UrlUtils.openLink(view.getContext(), item.getUrlAlias());
        }
    }
}
