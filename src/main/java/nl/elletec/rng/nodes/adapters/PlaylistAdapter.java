/*
 * Renders a list of video items, each with a title, duration, landscape image, read mask and play
 * icon, coloured by the current colour mode and the item's theme. Tapping a row records an
 * analytics interaction and posts a video navigation event with the item's url alias. The label is
 * chosen once for the whole adapter by the recommended flag. setItems only swaps the list, with no
 * notification, and getItemCount treats a null list as empty.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.events.VideoNavigationAction;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.VideoItemViewHolder> {

    public static class VideoItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.duration)
        public TextView duration;

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.image_container)
        public CardView imageContainer;

        @BindView(R.id.read_mask)
        public View imageReadMask;

        @BindView(R.id.playIcon)
        public ImageView playIcon;

        private BaseSectionItem item;
        private AnalyticsTracker analytics;
        /**
         * Copied from the adapter when the holder is created. It picks the analytics label.
         */
        private boolean recommended;

        private EventBus navigator;

        public VideoItemViewHolder(View itemView, EventBus navigator, AnalyticsTracker analytics, boolean recommended) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.analytics = analytics;
            this.recommended = recommended;
            this.navigator = navigator;
        }

        @OnClick(R.id.parentView)
        public void onParentClicked() {
            if (item == null) {
                CrashLogger.logError(TAG, "Item is null");
            } else {
                // The label is fixed per adapter: "Recommendedvideo" when recommended, otherwise
                // "Relatedvideo". The item title goes along with it.
                String recommendedString = recommended ? "Recommendedvideo" : "Relatedvideo";
                analytics.trackUserInteraction(recommendedString, item.getTitle(), null);
                // Navigates by url alias only, with no fallback to the plain url.
                navigator.post(new VideoNavigationAction(item.getUrlAlias()));
            }
        }

    }

    private static final String TAG = PlaylistAdapter.class.getName();

    private List<BaseSectionItem> items;
    private Activity activity;
    private boolean recommended;

    protected EventBus navigator;
    protected AnalyticsTracker analytics;
    protected AppConfig apiEndpoints;
    protected Picasso imageLoader;
    /** Set by the older graph's injector. */
    protected nl.elletec.rng.service.ConfigService _configService;

    public PlaylistAdapter(Activity activity, boolean recommended, EventBus navigator, AnalyticsTracker analytics,
                           AppConfig apiEndpoints, Picasso imageLoader
    ) {
        this.activity = activity;
        this.recommended = recommended;
        this.navigator = navigator;
        this.analytics = analytics;
        this.apiEndpoints = apiEndpoints;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onBindViewHolder(final VideoItemViewHolder holder, final int position) {
        BaseSectionItem item = items.get(position);
        holder.title.setText(item.getTitle());

        String stringeDuration = item.getDuration();

        // A null duration hides the duration view. Otherwise
        // setTextOrHide decides what it shows.
        if (stringeDuration != null) {
            String trimmedDuration = UrlUtils.trimZeroHours(stringeDuration);

            UrlUtils.setTextOrHide(holder.duration, trimmedDuration);
        } else {
            holder.duration.setVisibility(View.GONE);
        }

        // Rows always ask for the landscape crop.
        final CropType cropType = CropType.LANDSCAPE;

        String url = null;

        // The landscape crop URL comes first and the thumbnail second. If both are empty, url
        // stays null and the image view is hidden.
        if (!TextUtils.isEmpty(item.getImageUrl(cropType))) {
            url = item.getImageUrl(cropType);
        } else if (!TextUtils.isEmpty(item.getThumbUrl())) {
            url = item.getThumbUrl();
        }

        if (!TextUtils.isEmpty(url)) {
            holder.image.setVisibility(View.VISIBLE);
            // Only an AspectRatioImageView gets the fixed aspect ratio; any other ImageView keeps
            // the layout's own sizing.
            if (holder.image instanceof AspectRatioImageView) {
                ((AspectRatioImageView) holder.image).setAspectRatio(1.7857143f);
            }

            // Relative image paths are resolved against the base URL
            if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
                // substring(1) drops the leading slash. For example, "/img/a.jpg" becomes the base
                // URL followed by "img/a.jpg", so the path joins cleanly only when the base URL
                // ends with "/".
                url = AppConfig.getBaseUrl() + url.substring(1);
            }

            imageLoader.load(url)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.image);

            if (holder.imageReadMask != null) {
                // Read items show the mask, except those labelled LIVE or LIVE_BLOG, which never
                // show it.
                if (item.isRead && (item.getLabelType() != LabelType.LIVE && item.getLabelType() != LabelType.LIVE_BLOG)) {
                    holder.imageReadMask.setVisibility(View.VISIBLE);
                } else {
                    holder.imageReadMask.setVisibility(View.GONE);
                }
            }
        } else {
            holder.image.setVisibility(View.GONE);
        }

        if (holder.playIcon != null) {
            // The play icon takes its background from the primary colour of the item's theme
            // stylesheet.
            StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(item.getTheme());
            holder.playIcon.setBackgroundColor(activity.getResources().getColor(styleSheet.getPrimaryColor()));
        }

        // Stored so the click handler tracks and navigates to the item this row currently shows.
        holder.item = item;
        // The colour mode is read on every bind, so rows rebound after a mode change pick up the
        // new background and text colours.
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        holder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        holder.title.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    @Override
    public VideoItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_playlist_item, parent, false);
        return new VideoItemViewHolder(view, navigator, analytics, recommended);
    }

    public void setItems(final List<BaseSectionItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
