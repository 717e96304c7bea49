/*
 * Renders live-stream header rows in a RecyclerView from Content2 items whose data is a Node.
 * onCreateViewHolder inflates the header layout, and onBindViewHolder fills title, label,
 * thumbnail, lead, author/date and tags and applies the current color mode. While a holder is
 * attached to the window it is registered on the EventBus and asks the hosting activity to place
 * the stream over its image. It also reacts to video start and finish events by hiding or
 * restoring the thumbnail and preparing the post-play overlay. The holder's node must be bound
 * before it is attached, because attach and the event handlers read it.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.video.BasePostPlayOverlay;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import nl.elletec.rng.events.VideoFinishedEvent;
import nl.elletec.rng.events.ShareClickedEvent;
import nl.elletec.rng.events.VideoNavigationAction;
import nl.elletec.rng.events.VideoStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveStreamingHeaderAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private static final String logTag = LiveStreamingHeaderAdapterDelegate.class.getName();
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Both services are null until the injector fills them when the single-argument constructor is
     * used; binding and attaching dereference them.
     */
    protected EventBus _bus;
    protected Picasso _picasso;

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoHeaderViewHolder) {
            ((VideoHeaderViewHolder) holder).onAttached2();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoHeaderViewHolder) {
            ((VideoHeaderViewHolder) holder).onDetached2();
        }
    }

    public LiveStreamingHeaderAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso) {
        this.layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (LiveStreamingHeaderAdapterDelegate_MembersInjector).
     */
    public LiveStreamingHeaderAdapterDelegate(Activity activity) {
        // The chained call leaves _bus and _picasso null, and inject(this) must follow it to set
        // them before any holder is bound or attached.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }


    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Throws for a position outside the list; otherwise only LIVESTREAM_HEADER items are
        // claimed by this delegate.
        return items.get(position).getType() == Content2.ContentType.LIVESTREAM_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast assumes the holder came from this delegate's onCreateViewHolder; any other
        // holder type throws ClassCastException.
        VideoHeaderViewHolder viewHolder = (VideoHeaderViewHolder) holder;
        Content2 content = items.get(position);
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("VideoHeaderAdapterDelegate can handle only Content with Node data");
        }
        Node node = (Node) content.getData();
        // The node is stored before any view work because the tags, share buttons, overlay and
        // toolbar placement all read it later.
        viewHolder.bindNode(node);
        viewHolder.position = position;

        UrlUtils.setTextOrHide(viewHolder.title, node.getTitle());
        UrlUtils.setTextOrHide(viewHolder.label, node.getLabelValue());

        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        if (viewHolder.title != null) {
            viewHolder.title.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }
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
        // A node without a section falls back to the RTLNIEUWS theme for label styling and label
        // colors.
        Theme theme = node.getSection() == null ? Theme.RTLNIEUWS : node.getSection().getMetadata().getTheme();
        LabelStyler.applyThemedStyle(viewHolder.label, node.getLabelType(), theme, false);
        // A label still without left padding after themed styling gets a default filled look:
        // theme background, white text and double horizontal padding, so a padding value of 4 px
        // gives 8, 4, 8, 4.
        if (viewHolder.label != null && viewHolder.label.getPaddingLeft() == 0) {
            int labelBgColorResId = theme.getLabelBgColorResId();
            viewHolder.label.setBackgroundColor(activity.getResources().getColor(labelBgColorResId));
            viewHolder.label.setTextColor(Color.WHITE);
            int padding = activity.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
            viewHolder.label.setPadding(padding * 2, padding, padding * 2, padding);
        }

        String thumbnailUrl = node.getThumbnail();
        // 1.777 is about 16:9 (16 / 9 ≈ 1.778); the placeholder replaces any image left from a
        // previous bind until the thumbnail has loaded.
        viewHolder.image.setAspectRatio(1.777f);
        viewHolder.image.setImageResource(R.drawable.placeholder);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            // noPlaceholder keeps the placeholder set just above on screen until the download
            // completes. RGB_565 stores two bytes per pixel instead of four, and a blank URL
            // leaves only the placeholder.
            _picasso.load(thumbnailUrl).noPlaceholder().fit().centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.image);
        }
        if (viewHolder.blurringView != null) {
            // The blur starts hidden on every bind and is pointed at the thumbnail;
            // onVideoFinishedEvent shows it over the image.
            viewHolder.blurringView.setVisibility(View.GONE);
            viewHolder.blurringView.setBlurredView(viewHolder.image);
        }

        if (viewHolder.postPlayOverlay != null) {
            // Hidden on each bind so a reused holder does not keep showing the end screen from an
            // earlier video.
            viewHolder.postPlayOverlay.hide();
        }
        UrlUtils.setTextOrHide(viewHolder.lead, node.getDescription());

        int currentOrientation = activity.getResources().getConfiguration().orientation;
        Author author = node.getSource() == null ? null : node.getSource().getAuthor();
        final String[] authorAndDate = new String[]{""};

        // The pieces are joined as name, bullet, relative date, for example an author and a date
        // give "Name • 2 hours ago" as UrlUtils formats it. A name without a date leaves a
        // trailing " • ", and with neither piece the text is empty and setTextOrHide decides
        // visibility.
        if (author != null && !TextUtils.isEmpty(author.getName())) {
            authorAndDate[0] += (author.getName() + " \u2022 ");
        }
        if (node.getDateCreated() != null) {
            authorAndDate[0] += UrlUtils.formatRelativeDate(activity, node.getDateCreated());
        }
        UrlUtils.setTextOrHide(viewHolder.authorAndDate, authorAndDate[0]);
        ArticleSource articleSource = node.getSource();
        UrlUtils.setTextOrHide(viewHolder.source, articleSource != null ? articleSource.getSource() : null);
        String dateTime = UrlUtils.formatDateTime(node.getDateCreated());
        if (viewHolder.dateTime != null) {
            UrlUtils.setTextOrHide(viewHolder.dateTime, dateTime);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it to the
        // parent itself.
        return new VideoHeaderViewHolder(layoutInflater.inflate(R.layout.viewholder_livestream_header, parent, false));
    }

    public class VideoHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chapeauAndTitle)
        public LabeledTextView chapeauAndTitle;

        @BindView(R.id.source)
        public TextView source;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.image)
        public AspectRatioImageView image;

        @BindView(R.id.authorAndDate)
        public TextView authorAndDate;


        @BindView(R.id.dateTime)
        public TextView dateTime;

        @BindView(R.id.playButton)
        public View playButton;

        @BindView(R.id.moreDataHolder)
        public LinearLayout moreDataHolder;

        /**
         * Created only when the layout has a flowLayout, so bindNode skips tags when it is null.
         */
        public ArticleTagsViewHolder tagsViewHolder;

        @BindView(R.id.flowLayout)
        public View flowLayout;

        @BindView(R.id.socialNetworkHolder)
        public View socialNetworkHolder;

        @BindView(R.id.video_header_container)
        public View video_header_container;

        @BindView(R.id.titleHolder)
        public View titleHolder;

        @BindView(R.id.lead)
        public TextView lead;

        @BindView(R.id.postPlayOverlay)
        public BasePostPlayOverlay postPlayOverlay;

        @BindView(R.id.blurringView)
        public BlurringView blurringView;

        /**
         * Set on every bind to the adapter position passed to onBindViewHolder; it is not updated
         * when items move without a rebind.
         */
        public int position;

        private Node node;

        public VideoHeaderViewHolder(View itemView) {
            super(itemView);
            // The view fields are filled before the checks below, which depend on flowLayout and
            // socialNetworkHolder being looked up.
            ButterKnife.bind(this, itemView);
            if (flowLayout != null) {
                tagsViewHolder = new ArticleTagsViewHolder(flowLayout);
            }
            if (socialNetworkHolder != null) {
                ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
                // This background is set once when the holder is created, unlike the other
                // backgrounds, which onBindViewHolder resets on each bind.
                socialNetworkHolder.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
            }
        }

        // Returns the video item following the current node, or null when there is none.
        private BaseSectionItem getNextVideoItem() {
            // The loop keeps the last index whose id matches the node. For ids [5, 7, 9] and node
            // id 7 it returns the item with id 9, and for node id 9 it returns null. If no id
            // matches, the index stays -1 and the first item is returned.
            final VideoItems videoItems = node.getVideoItems();
            if (videoItems == null || UrlUtils.isEmptyList(videoItems.getItems())) {
                return null;
            }
            final List<BaseSectionItem> items = videoItems.getItems();
            int nextIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == node.getId()) {
                    nextIndex = i;
                }
            }
            if (nextIndex + 1 >= items.size()) {
                return null;
            }
            return videoItems.getItems().get(nextIndex + 1);
        }

        // Hands the on-screen position of the image to the activity so the stream can be shown there.
        private void showVideoToolbar() {
            // Placement is sent only when the activity is an AppCompatActivity that is at least
            // RESUMED; the window, screen and surface locations are logged, with the surface
            // location only on Android Q and later.
            if (activity != null && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                int locationInWindow[] = new int[2];
                image.getLocationInWindow(locationInWindow);
                Timber.i("VIDEOTOOLBAR - Location in window (" + locationInWindow[0] + ", " + locationInWindow[1] + ")");

                int locationOnScreen[] = new int[2];
                image.getLocationOnScreen(locationOnScreen);
                Timber.i("VIDEOTOOLBAR - Location on screen (" + locationOnScreen[0] + ", " + locationOnScreen[1] + ")");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int locationInSurface[] = new int[2];
                    image.getLocationInSurface(locationInSurface);
                    Timber.i("VIDEOTOOLBAR - Location in surface (" + locationInSurface[0] + ", " + locationInSurface[1] + ")");
                }

                ((BaseActivity) activity).onItemUpdated(node.getStream().getUuid(), locationInWindow[0], locationInWindow[1], image.getWidth(), image.getHeight(), false, getAbsoluteAdapterPosition());
            }
        }

        public void onAttached2() {
            CrashLogger.logDebug(logTag, "VIDEOTOOLBAR - onAttached()");
            // Registration must be balanced by onDetached2, because EventBus rejects registering
            // the same subscriber twice.
            _bus.register(this);
            startVideoInline();
        }

        public void onDetached2() {
            CrashLogger.logDebug(logTag, "onDetached()");
            _bus.unregister(this);
        }

        public void bindNode(Node node) {
            this.node = node;
            if (tagsViewHolder != null) {
                tagsViewHolder.setVideo(true);
                // The tags are styled with the stylesheet for the node's own theme and shown in
                // video mode.
                tagsViewHolder.bind(this.node.getAllTags(), StyleSheetManager.Companion.getStyleSheetForTheme(this.node.getTheme()));
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoFinishedEvent(VideoFinishedEvent event) {
            if (blurringView != null) {
                image.setVisibility(View.VISIBLE);
                blurringView.setVisibility(View.VISIBLE);
                blurringView.invalidate();
            }
            if (postPlayOverlay != null) {
                boolean hasNext = node.getVideoItems() != null && !UrlUtils.isEmptyList(node.getVideoItems().getItems());
                // The overlay gets the following video or null, so it can tell whether a "play
                // next" choice exists.
                postPlayOverlay.setNextItem(hasNext ? getNextVideoItem() : null);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoStartedEvent(VideoStartedEvent event) {
            if (image != null) {
                // INVISIBLE rather than GONE keeps the image's size and position, which the
                // activity uses to place the playing stream.
                image.setVisibility(View.INVISIBLE);
            }
        }

        public void startVideoInline() {
            Timber.d("VIDEOTOOLBAR - Start Video Inline");
            // Posting to the image defers the placement until after the pending layout pass, so
            // the location and size are measured values rather than zeros.
            image.post(() -> showVideoToolbar());

            // The overlay's actions are set only when the node lists video items; otherwise any
            // listener set on an earlier pass stays in place.
            if (postPlayOverlay != null && node.getVideoItems() != null && !UrlUtils.isEmptyList(node.getVideoItems().getItems())) {
                postPlayOverlay.setActionListener(new BasePostPlayOverlay.PostPlayActionListener() {
                    @Override
                    public void onPlayNext() {
                        BaseSectionItem nextVideo = getNextVideoItem();
                        if (nextVideo != null) {
                            // Navigation goes through the bus by URL alias; when the current video
                            // is the last one, nothing is posted.
                            _bus.post(new VideoNavigationAction(nextVideo.getUrlAlias()));
                        }
                    }

                    @Override
                    public void onReplay() {
                        postPlayOverlay.hide();
                        if (blurringView != null) {
                            blurringView.setVisibility(View.GONE);
                        }
                        // Replay reuses the inline start path, which places the stream again and
                        // re-registers the overlay listener.
                        startVideoInline();
                    }
                });
            }
        }

        @OnClick
        @Optional
        public void onFacebookClicked() {
            // The item view's context is cast to Activity for the share call, and the node's title
            // and URL are what get shared.
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.FACEBOOK);
        }

        @OnClick
        @Optional
        public void onTwitterClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.TWITTER);
        }

        @OnClick
        @Optional
        public void onShareClicked() {
            // Sharing is left to whoever handles ShareClickedEvent instead of picking a target here.
            _bus.post(new ShareClickedEvent());
        }

        @OnClick
        @Optional
        public void onWhatsappClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.WHATSAPP);
        }
    }
}
