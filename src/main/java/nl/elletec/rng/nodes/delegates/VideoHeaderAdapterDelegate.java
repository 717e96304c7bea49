/*
 * Draws a video header row in a RecyclerView for Content2 items of type VIDEO_HEADER whose data
 * must be a Node. onBindViewHolder hands the Node to the holder and fills titles, colors, label
 * styling, the 16:9 thumbnail and author/date text. It also writes a ReadItem for the article on a
 * background executor. Each VideoHeaderViewHolder subscribes to the shared EventBus only while
 * attached to the window: it hides the thumbnail when a video starts and, when a video finishes,
 * shows the blur and a post-play overlay with the next video. It also reports the thumbnail's
 * window position to BaseActivity. The attach handlers read the holder's node, so they rely on
 * bind running before attach, as RecyclerView does.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.fivehundredpx.android.blur.BlurringView;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.AppExecutors;
import nl.elletec.rng.ShareHelper;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.ArticleSource;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.data.entity.VideoItems;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.ArticleTagsViewHolder;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.utils.ViewAnimations;
import nl.elletec.rng.video.BasePostPlayOverlay;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.ThreadMode;

import app.readstate.ReadItem;
import app.readstate.ReadStateRepository;

import nl.elletec.rng.events.LeadToggleEvent;
import nl.elletec.rng.events.ShareClickedEvent;
import nl.elletec.rng.events.VideoFinishedEvent;
import nl.elletec.rng.events.VideoNavigationAction;
import nl.elletec.rng.events.VideoStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the activity for resources and for the casts in the holder's location reporting; the
 * holder is an inner class and reads these fields directly.
 */
public class VideoHeaderAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    private static final String TAG = VideoHeaderAdapterDelegate.class.getCanonicalName();
    /**
     * Shared executor used to keep read-state writes off the main thread.
     */
    private final AppExecutors appExecutors;
    private LayoutInflater inflater;
    private Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    /**
     * Despite its name, this only receives ReadItem records for bound articles, in postViewEvent.
     */
    protected ReadStateRepository analyticsBus;

    public VideoHeaderAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso, ReadStateRepository analyticsBus) {
        appExecutors = AppExecutors.getInstance();
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this.analyticsBus = analyticsBus;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public VideoHeaderAdapterDelegate(Activity activity) {
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().readStateRepository());
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only video header holders react; the attach/detach pair drives their EventBus
        // register/unregister.
        if (holder instanceof VideoHeaderViewHolder)
            ((VideoHeaderViewHolder) holder).handleAttached();
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoHeaderViewHolder)
            ((VideoHeaderViewHolder) holder).handleDetached();
    }

    @Override
    public boolean isForViewType(List<Content2> dataSet, int position) {
        // Assumes position is within the list; the adapter supplies it.
        return dataSet.get(position).getType() == Content2.ContentType.VIDEO_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new VideoHeaderViewHolder(inflater.inflate(R.layout.viewholder_video_header, parent, false));
    }

    @Override
    public void onBindViewHolder(List<Content2> dataSet, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        VideoHeaderViewHolder viewHolder = (VideoHeaderViewHolder) holder;
        Content2 item = dataSet.get(position);
        // Any non-Node data throws, failing the bind instead of showing an empty row.
        if (!(item.getData() instanceof Node))
            throw new RuntimeException("VideoHeaderAdapterDelegate can handle only Content with Node data");
        Node article = (Node) item.getData();

        // Set first so the node is available to the click handlers and to the attach logic that
        // follows a bind.
        viewHolder.bindNode(article);
        viewHolder.position = position;

        UrlUtils.setTextOrHide(viewHolder.title, article.getTitle());

        UrlUtils.setTextOrHide(viewHolder.label, article.getLabelValue());

        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        if (null != viewHolder.title) {
            viewHolder.title.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }

        String id = String.valueOf(article.getId());
        // The id is captured before the lambda runs; every bind, including a rebind of the same
        // article, queues another ReadItem write.
        appExecutors.background().execute(() -> postViewEvent(id));

        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));

        if (viewHolder.titleHolder != null) {
            viewHolder.titleHolder.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        }
        if (viewHolder.moreDataHolder != null) {
            viewHolder.moreDataHolder.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        }

        if (viewHolder.lead != null) {
            viewHolder.lead.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }

        // Without a section the default theme is used; with one, its metadata is dereferenced
        // without a check.
        Theme theme = article.getSection() == null ? Theme.RTLNIEUWS : article.getSection().getMetadata().getTheme();
        LabelStyler.applyThemedStyle(viewHolder.label, article.getLabelType(), theme, false);

        // Zero left padding is taken to mean the themed styling left the label plain, so a
        // fallback look is applied. For example, with a default padding of 4px the label gets
        // padding 8, 4, 8, 4 (left, top, right, bottom).
        if (viewHolder.label != null && viewHolder.label.getPaddingLeft() == 0) {
            int labelBgColorResId = theme.getLabelBgColorResId();
            viewHolder.label.setBackgroundColor(activity.getResources().getColor(labelBgColorResId));
            viewHolder.label.setTextColor(Color.WHITE);
            int padding = activity.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
            viewHolder.label.setPadding(2 * padding, padding, 2 * padding, padding);
        }

        if (viewHolder.openLeadArrow != null) {
            StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(theme);
            int color = activity.getResources().getColor(styleSheet.getPrimaryColor());
            // SRC_ATOP paints the theme's primary color over the arrow's opaque pixels, keeping
            // its shape and transparency.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            viewHolder.openLeadArrow.setColorFilter(colorFilter);
        }
        String thumbnailUrl = article.getThumbnail();
        viewHolder.image.setAspectRatio(1.777f); //16:9
        // A null or empty thumbnail URL skips loading entirely.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            // fit plus centerCrop scales the bitmap to cover the view and crops the overflow;
            // RGB_565 halves memory per pixel compared with ARGB_8888 and drops alpha.
            _picasso.load(thumbnailUrl).fit().centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.image);
        }
        // The blur stays hidden until a video finishes; pointing it at the thumbnail here gives it
        // the source to blur then.
        if (viewHolder.blurringView != null) {
            viewHolder.blurringView.setVisibility(View.GONE);
            viewHolder.blurringView.setBlurredView(viewHolder.image);
        }
        if (viewHolder.postPlayOverlay != null) {
            viewHolder.postPlayOverlay.hide();
        }
        UrlUtils.setTextOrHide(viewHolder.lead, article.getLead());

        int orientation = activity.getResources().getConfiguration().orientation;

        // author and date
        Author author = article.getSource() == null ? null : article.getSource().getAuthor();
        String authorName = null == author || author.getName() == null ? "" : author.getName();
        final String DOT = " \u2022 ";
        // A name N gives "N • " followed by the relative date; with no author only the date
        // remains, and with neither the text is empty.
        String authorNameAndDate = authorName.isEmpty() ? authorName : authorName + DOT;
        if (article.getDateCreated() != null) {
            authorNameAndDate = authorNameAndDate + UrlUtils.formatRelativeDate(activity, article.getDateCreated());
        }
        UrlUtils.setTextOrHide(viewHolder.authorAndDate, authorNameAndDate);

        ArticleSource articleSource = article.getSource();
        if (articleSource != null) {
            UrlUtils.setTextOrHide(viewHolder.source, articleSource.getSource());
        }

        String date = UrlUtils.formatDateTime(article.getDateCreated());
        if (viewHolder.dateTime != null) {
            UrlUtils.setTextOrHide(viewHolder.dateTime, date);
        }
    }

    /**
     * Runs on the background executor, so the timestamp is the time of the write, slightly after
     * the bind.
     */
    private void postViewEvent(String articleId) {
        ReadItem readItem = new ReadItem(articleId, System.currentTimeMillis());
        analyticsBus.saveItem(readItem);
    }

    /**
     * Inner class, so it reads the outer activity, _bus and TAG; each bound view field except
     * image and video_header_container can be null when the layout lacks it.
     */
    public class VideoHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playButton)
        public View playButton;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.video_header_container)
        public View video_header_container;

        @BindView(R.id.image)
        public AspectRatioImageView image;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.openLeadArrow)
        public ImageView openLeadArrow;

        @BindView(R.id.moreDataHolder)
        public LinearLayout moreDataHolder;

        @BindView(R.id.blurringView)
        public BlurringView blurringView;

        @BindView(R.id.flowLayout)
        public View flowLayout;

        @BindView(R.id.titleHolder)
        public View titleHolder;

        /**
         * Set by onBindViewHolder on every bind.
         */
        public int position;
        /**
         * Flipped by each lead-arrow click; starts false and is not reset on rebind.
         */
        public boolean leadExpanded;

        @BindView(R.id.lead)
        public TextView lead;

        @BindView(R.id.socialNetworkHolder)
        public View socialNetworkHolder;

        @BindView(R.id.dateTime)
        public TextView dateTime;

        @BindView(R.id.source)
        public TextView source;

        @BindView(R.id.authorAndDate)
        public TextView authorAndDate;

        private Node node;

        @BindView(R.id.postPlayOverlay)
        public BasePostPlayOverlay postPlayOverlay;

        @BindView(R.id.chapeauAndTitle)
        public LabeledTextView chapeauAndTitle;

        /**
         * Created only when the layout has a flowLayout; otherwise it stays null and bindNode
         * skips tags.
         */
        public ArticleTagsViewHolder articleTagsHolder;

        public VideoHeaderViewHolder(View itemView) {
            super(itemView);
            // Binding must come first so flowLayout and socialNetworkHolder are filled before the
            // checks below.
            ButterKnife.bind(this, itemView);
            if (flowLayout != null) {
                articleTagsHolder = new ArticleTagsViewHolder(flowLayout);
            }
            if (socialNetworkHolder != null) {
                final ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
                // Colored once when the holder is created, not in onBindViewHolder.
                socialNetworkHolder.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
            }
        }

        /**
         * Finds the node's index in its video list and returns the following item. For items [A,
         * B, C] and node B, index 1 gives C. Node C gives index 2, and 3 >= 3 returns null. If the
         * node is absent, the index stays -1 and A is returned.
         */
        private BaseSectionItem getNextVideoItem() {
            VideoItems videoItems = node.getVideoItems();
            if (videoItems == null || UrlUtils.isEmptyList(videoItems.getItems())) {
                return null;
            }
            List<BaseSectionItem> baseSectionItems = videoItems.getItems();
            int position = -1;
            // No break, so with duplicate ids the last match wins.
            for (int i = 0; i < baseSectionItems.size(); i++) {
                BaseSectionItem sectionItem = baseSectionItems.get(i);
                if (sectionItem.getId() == node.getId()) {
                    position = i;
                }
            }
            // the current video is the last one, so there is no next item
            if (position + 1 >= baseSectionItems.size()) {
                return null;
            }
            return videoItems.getItems().get(position + 1);
        }

        /**
         * Runs 200 ms after the arrow click that closes the lead, collapsing the extra data with
         * animation.
         */
        private void showMoreData() {
            if (moreDataHolder != null) {
                ViewAnimations.collapse(moreDataHolder, true);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoStartedEvent(VideoStartedEvent event) {
            if (image != null) {
                // INVISIBLE keeps the thumbnail's layout space so the header does not shrink while
                // the video plays.
                image.setVisibility(View.INVISIBLE);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoFinishedEvent(VideoFinishedEvent event) {
            // The thumbnail is made visible again only when the layout has a blurring view.
            if (blurringView != null) {
                image.setVisibility(View.VISIBLE);
                blurringView.setVisibility(View.VISIBLE);
                blurringView.invalidate();
            }

            if (postPlayOverlay != null) {
                // Null when there is no video list or the current video is the last one.
                final BaseSectionItem nextItem = node.getVideoItems() == null
                        || UrlUtils.isEmptyList(node.getVideoItems().getItems()) ? null : getNextVideoItem();
                postPlayOverlay.setNextItem(nextItem);
            }
        }

        /**
         * Reports only while an AppCompatActivity is at least RESUMED, then casts it to
         * BaseActivity. It passes the thumbnail's window coordinates, its size, the rebind flag
         * and the adapter position.
         */
        private void reportVideoLocation(boolean rebindOverlay) {
            if (activity != null && activity instanceof AppCompatActivity
                    && ((AppCompatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                final int[] location = new int[2];
                // Fills location with the thumbnail's top-left corner in window coordinates.
                image.getLocationInWindow(location);

                final int x = location[0];
                final int y = location[1];
                final int width = image.getWidth();
                final int height = image.getHeight();
                timber.log.Timber.i("VIDEOTOOLBAR - Location in window (" + x + ", " + y + ")");
                ((BaseActivity) activity).onItemUpdated(node.getUuid(),
                        x, y, width, height, rebindOverlay, getAbsoluteAdapterPosition());
            }
        }

        public void handleAttached() {
            CrashLogger.logDebug(TAG, "onAttached()");
            // Must pair with the unregister in handleDetached; EventBus rejects registering the
            // same subscriber twice.
            _bus.register(this);
            // A plain attach reports the location without asking for the overlay to be rebound.
            setupPostPlayOverlay(false);
        }

        public void handleDetached() {
            CrashLogger.logDebug(TAG, "onDetached()");
            _bus.unregister(this);
        }

        public void bindNode(Node node) {
            this.node = node;
            if (articleTagsHolder != null) {
                // The tag bar is put into video mode before binding so the tags are styled for the
                // video header.
                articleTagsHolder.setVideo(true);
                articleTagsHolder.bind(this.node.getAllTags(), StyleSheetManager.Companion.getStyleSheetForTheme(this.node.getTheme()));
            }
        }

        @OnClick
        @Optional
        public void onFacebookClicked() {
            // Assumes the item view's context is an Activity.
            ShareHelper.share((Activity) itemView.getContext(),
                    node.getTitle(), node.getUrl(),
                    ShareHelper.ShareTarget.FACEBOOK);
        }

        @OnClick
        @Optional
        public void onTwitterClicked() {
            ShareHelper.share((Activity) itemView.getContext(),
                    node.getTitle(), node.getUrl(),
                    ShareHelper.ShareTarget.TWITTER);
        }

        @OnClick
        @Optional
        public void onWhatsappClicked() {
            ShareHelper.share((Activity) itemView.getContext(),
                    node.getTitle(), node.getUrl(),
                    ShareHelper.ShareTarget.WHATSAPP);
        }

        @OnClick
        @Optional
        public void onShareClicked() {
            // Only posts an event; whichever subscriber handles ShareClickedEvent performs the
            // share.
            _bus.post(new ShareClickedEvent());
        }

        @OnClick
        @Optional
        public void onOpenLeadArrowClicked() {
            // When open: restore the arrow, post LeadToggleEvent(true) and collapse after 200 ms.
            // When closed: expand the extra data and flip the arrow vertically with scaleY -1.
            if (leadExpanded) {
                openLeadArrow.setScaleY(1);
                _bus.post(new LeadToggleEvent(true));
                openLeadArrow.postDelayed(this::showMoreData, 200);
            } else {
                ViewAnimations.expand(moreDataHolder, true);
                openLeadArrow.setScaleY(-1);
            }
            leadExpanded = !leadExpanded;
        }

        public void setupPostPlayOverlay(boolean rebindOverlay) {
            // Posted so it runs after layout, when the thumbnail has its real size and position;
            // it runs even when the early return below skips the overlay.
            image.post(() -> reportVideoLocation(rebindOverlay));

            if (postPlayOverlay == null || node.getVideoItems() == null
                    || UrlUtils.isEmptyList(node.getVideoItems().getItems())) {
                return;
            }
            // Each call replaces the listener, so repeated attaches or replays leave only one.
            postPlayOverlay.setActionListener(new BasePostPlayOverlay.PostPlayActionListener() {
                @Override
                public void onPlayNext() {
                    // Navigates by the next item's URL alias; nothing happens when the current
                    // video is last.
                    final BaseSectionItem nextItem = getNextVideoItem();
                    if (nextItem != null) {
                        _bus.post(new VideoNavigationAction(nextItem.getUrlAlias()));
                    }
                }

                @Override
                public void onReplay() {
                    postPlayOverlay.hide();
                    if (blurringView != null) {
                        blurringView.setVisibility(View.GONE);
                    }
                    // Re-runs setup with rebindOverlay true, so the activity is told to rebind at
                    // the reported location.
                    setupPostPlayOverlay(true);
                }
            });
        }
    }
}
