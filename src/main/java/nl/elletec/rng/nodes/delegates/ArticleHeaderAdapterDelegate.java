package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.events.ShareClickedEvent;
import nl.elletec.rng.events.VideoFinishedEvent;
import nl.elletec.rng.events.VideoStartedEvent;

import html.HtmlFormatter;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.AppExecutors;
import nl.elletec.rng.ShareHelper;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.BundleType;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.Image;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.main.MainActivity;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

import opening.OpeningLiveStream;
import opening.OpeningVideo;

import org.greenrobot.eventbus.ThreadMode;

import app.readstate.ReadItem;
import app.readstate.ReadStateRepository;

import org.greenrobot.eventbus.Subscribe;

/**
 * One delegate serves every header holder it creates, sharing one Activity, event bus, image
 * loader and read-state repository among them.
 */
public class ArticleHeaderAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    private final static String TAG = ArticleHeaderAdapterDelegate.class.getName();

    /**
     * Inner class, so the handlers reach the delegate's bus and activity through
     * ArticleHeaderAdapterDelegate.this. onBindViewHolder rewrites the public state on every bind,
     * and the click handlers read it.
     */
    public class ArticleHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both flags may be true at once; wherever one is chosen, the live stream wins.
         */
        public boolean isVideo;
        public boolean isLiveStream;

        /**
         * Uuid of the live stream or video being opened; null for plain articles, and then
         * showVideoToolbar does not notify the activity.
         */
        public String openingId;
        /**
         * Taken from the node's source on each bind; when it is null, author clicks do nothing.
         */
        public Author author;

        /**
         * Filled by ButterKnife.bind in the constructor; only image and lead are required, and any
         * of the others may be null.
         */
        @BindView(R.id.authorsImage) protected CircleImageView authorsImage;
        @BindView(R.id.image) public ImageView image;
        @BindView(R.id.brightStuffBadge) public View brightStuffBadge;
        @BindView(R.id.caption) public TextView articleCaption;
        @BindView(R.id.authorsTwitter) public TextView authorsTwitter;
        @BindView(R.id.brandedLabel) public TextView brandedLabel;
        @BindView(R.id.infoCircle) public View infoCircle;
        @BindView(R.id.articleTitle) public TextView title;
        @BindView(R.id.articleLead) public TextView lead;
        @BindView(R.id.chapeau) public TextView chapeau;
        @BindView(R.id.chapeauAndTitle) public LabeledTextView chapeauAndTitle;
        @BindView(R.id.authorName) public TextView authorName;
        @BindView(R.id.authorAndDate) public TextView authorAndDate;
        @BindView(R.id.date) public TextView date;
        @BindView(R.id.dateLastUpdated) public TextView dateLastUpdated;
        @BindView(R.id.copyright) public TextView copyright;
        @BindView(R.id.gradient) public View gradient;
        @BindView(R.id.premiumIcon) public View premiumIcon;
        @BindView(R.id.divider) public View divider;
        @BindView(R.id.playButton) public ImageView videoPlayButton;
        /**
         * Article from the last bind; the share handlers read its title and URL, so they rely on a
         * bind having happened.
         */
        public Node node;

        public ArticleHeaderViewHolder(View v) {
            super(v);
            // Runs the view binding for this holder against v, filling the fields and attaching
            // the click and checked listeners.
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.authorName, R.id.authorsImage})
        @Optional
        public void onAuthorsImageClicked(View view) {
            if (author != null) {
                UrlUtils.openLink(view.getContext(), author.getUrl());
            }
        }

        /**
         * Delivered on the main thread because it changes views; it only arrives while the holder
         * is registered, that is, attached to the window.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoFinishedEvent(VideoFinishedEvent event) {
            ((MainActivity) getActivity(ArticleHeaderAdapterDelegate.this)).requestPortrait();
            if (videoPlayButton != null) {
                // Shows the image and play button again so the video can be restarted; the image
                // needs no null check because its lookup is required.
                image.setVisibility(View.VISIBLE);
                videoPlayButton.setVisibility(View.VISIBLE);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoStartedEvent(VideoStartedEvent event) {
            if (image != null) {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the row
                // does not collapse under the playing video.
                image.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Called on attach and paired with unregisterBus on detach; EventBus rejects registering
         * the same subscriber twice, so the pairing matters.
         */
        public void registerBus() {
            _bus.register(this);
        }

        public void unregisterBus() {
            _bus.unregister(this);
        }

        /**
         * Called from the checked listener and with false on each image bind, so the caption
         * starts hidden; articleCaption is used without a null check.
         */
        @OnCheckedChanged(R.id.infoCircle)
        @Optional
        public void infoCircleClicked(boolean toggled) {
            articleCaption.setVisibility(toggled ?  View.VISIBLE : View.GONE);
        }

        private void showVideoToolbar(boolean go) {
            // Works only while the activity is an AppCompatActivity that is at least RESUMED, so
            // nothing is sent while it is paused or stopped.
            if (getActivity(ArticleHeaderAdapterDelegate.this) != null
                    && getActivity(ArticleHeaderAdapterDelegate.this) instanceof AppCompatActivity
                    && ((AppCompatActivity) getActivity(ArticleHeaderAdapterDelegate.this)).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                final int[] locInWindow = new int[2];
                // Only the window position is passed to the activity; the screen and surface
                // positions are just logged, and getLocationInSurface exists only from API 29 (Q).
                image.getLocationInWindow(locInWindow);
                Timber.i("VIDEOTOOLBAR - Location in window (" + locInWindow[0] + ", " + locInWindow[1] + ")");
                final int[] locOnScreen = new int[2];
                image.getLocationOnScreen(locOnScreen);
                Timber.i("VIDEOTOOLBAR - Location on screen (" + locOnScreen[0] + ", " + locOnScreen[1] + ")");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final int[] locInSurface = new int[2];
                    image.getLocationInSurface(locInSurface);
                    Timber.i("VIDEOTOOLBAR - Location in surface (" + locInSurface[0] + ", " + locInSurface[1] + ")");
                }
                if (openingId != null) {
                    ((BaseActivity) getActivity(ArticleHeaderAdapterDelegate.this)).onItemUpdated(openingId, locInWindow[0],
                            locInWindow[1], image.getWidth(), image.getHeight(), go, getAbsoluteAdapterPosition());
                }
            }
        }

        /**
         * Hides the play button at once but defers the toolbar call with post, so it runs after
         * pending layout and reads current positions and sizes.
         */
        public void playVideo(final boolean go) {
            if (videoPlayButton != null) {
                videoPlayButton.setVisibility(View.GONE);
            }
            image.post(() -> showVideoToolbar(go));
        }

        @OnClick(R.id.facebook)
        @Optional
        public void onFacebookClicked() {
            // Assumes the item view's context is an Activity and that node was set by a bind.
            ShareHelper.share((Activity)itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.FACEBOOK);
        }

        @OnClick(R.id.playButton)
        @Optional
        public void onPlayVideoClicked(View v) {
            // A user tap always starts playback, so go is true.
            playVideo(true);
        }

        @OnClick(R.id.share)
        @Optional
        public void onShareClicked() {
            // Unlike the per-network buttons, the generic share only posts a ShareClickedEvent and leaves
            // the sharing to its handler.
            _bus.post(new ShareClickedEvent());
        }

        @OnClick(R.id.twitter)
        @Optional
        public void onTwitterClicked() {
            ShareHelper.share((Activity)itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.TWITTER);
        }

        @OnClick(R.id.whatsapp)
        @Optional
        public void onWhatsappClicked() {
            ShareHelper.share((Activity)itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.WHATSAPP);
        }
    }

    /**
     * Shared with every holder for bus registration and ShareClickedEvent posts.
     */
    protected org.greenrobot.eventbus.EventBus _bus;
    protected Picasso _picasso;
    protected ReadStateRepository pageViewTracker;
    /**
     * The background executor runs trackView, so the repository write stays off the main thread.
     */
    private final AppExecutors appExecutors = AppExecutors.getInstance();
    private LayoutInflater inflater;
    private Activity activity;
    private HtmlFormatter htmlParser;
    /**
     * Read once from resources; on phones a last-updated date hides the created date, and on
     * tablets both stay.
     */
    private final boolean isTablet;
    private final float defaultAspectRatio;


    public ArticleHeaderAdapterDelegate(Activity activity, org.greenrobot.eventbus.EventBus _bus, Picasso loader,
                                             ReadStateRepository pageViewTracker) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.htmlParser = new HtmlFormatter(activity);
        this.isTablet = this.activity.getResources().getBoolean(R.bool.isTablet);
        this._bus = _bus;
        this._picasso = loader;
        this.pageViewTracker = pageViewTracker;

        // Reads the float stored in a dimen resource through TypedValue, once per delegate,
        // because every non-video header uses it.
        TypedValue fraction = new TypedValue();
        activity.getResources().getValue(R.dimen.article_header_image_aspect_ratio, fraction, true);
        this.defaultAspectRatio = fraction.getFloat();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public ArticleHeaderAdapterDelegate(Activity activity) {
        // Each service comes from the application's component.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().readStateRepository());
    }

    /**
     * Order of precedence is an active live stream's URL alias, then an active video's thumbnail,
     * then the landscape crop of the node image. A missing source gives null. Example: a node with
     * both an active live stream and an active video yields the live stream URL.
     */
    private String getHeaderImageUrl(Node node) {
        String url = null;
        if (isLiveStreamActive(node)) {
            OpeningLiveStream liveStream = node.getOpeningLiveStream();
            if (liveStream != null) {
                url = liveStream.getUrlAlias();
            }
        } else if (isVideoActive(node)) {
            OpeningVideo video = node.getOpeningVideo();
            if (video != null) {
                url = video.getVideo().getThumbnail();
            }
        } else {
            Image headerImage = node.getImage();
            if (headerImage != null) {
                url = headerImage.getImageUrl(CropType.LANDSCAPE);
            }
        }
        return url;
    }

    private void bindImageWithCaption(ArticleHeaderViewHolder article, Node node, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            article.image.setVisibility(View.VISIBLE);
            _picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_article_header)
                    .config(Bitmap.Config.RGB_565)
                    .into(article.image);
        } else {
            article.image.setVisibility(View.GONE);
        }

        Image headerImage = node.getImage();
        String caption = headerImage == null ? null : headerImage.getCaption();
        // setTextOrHide shows the caption here, and infoCircleClicked(false) below hides it again,
        // so the caption starts collapsed behind the info circle.
        UrlUtils.setTextOrHide(article.articleCaption, caption);

        if(article.gradient != null) {
            // The gradient appears only with a caption.
            article.gradient.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
        }

        String copyright = headerImage != null ? headerImage.getCopyright() : null;
        if(!TextUtils.isEmpty(copyright)) {
            copyright = activity.getString(R.string.header_image_copyright_s, copyright);
        }
        UrlUtils.setTextOrHide(article.copyright, copyright);

        if (article.infoCircle != null) {
            article.infoCircleClicked(false);
            article.infoCircle.setVisibility(TextUtils.isEmpty(copyright) && TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
        }

        if (node.isBranded() && article.brandedLabel != null) {
            article.brandedLabel.setVisibility(View.VISIBLE);
            // Branded nodes show their branded data's label; the label view is hidden otherwise.
            article.brandedLabel.setText(node.getBrandedData().getLabel());
        } else if (article.brandedLabel != null) {
            article.brandedLabel.setVisibility(View.GONE);
        }

        if (article.videoPlayButton != null) {
            article.videoPlayButton.setVisibility(View.GONE);
        }

        if(article.authorsImage != null) {
            article.authorsImage.setVisibility(View.GONE);
        }
    }

    /**
     * Video path: the play button is shown only when there is a thumbnail URL; without one, the
     * image is hidden and the play button is left untouched.
     */
    private void bindVideoImage(ArticleHeaderViewHolder articleViewHolder, Node node, String url) {

        if(!TextUtils.isEmpty(url)) {
            articleViewHolder.image.setVisibility(View.VISIBLE);
            _picasso.load(url)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_article_header)
                    .config(Bitmap.Config.RGB_565)
                    .into(articleViewHolder.image);
            articleViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
        }
        else {
            articleViewHolder.image.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registering on attach and unregistering on detach keeps only on-screen holders
        // subscribed and always pairs the two calls.
        if (holder instanceof ArticleHeaderViewHolder) {
            ((ArticleHeaderViewHolder) holder).registerBus();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ArticleHeaderViewHolder) {
            ((ArticleHeaderViewHolder) holder).unregisterBus();
        }
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Claims only items of type ARTICLE_HEADER; every other item goes to another delegate.
        return items.get(position).getType() == Content2.ContentType.ARTICLE_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Safe cast because onCreateViewHolder of this delegate always creates an
        // ArticleHeaderViewHolder.
        final ArticleHeaderViewHolder article = (ArticleHeaderViewHolder) holder;
        final Content2 content = items.get(position);
        // Header items must carry a Node; any other data throws.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("ArticleHeaderViewHolder can handle only Content with Article data");
        }

        Node node = (Node)content.getData();
        article.node = node;
        article.isVideo = isVideoActive(node);
        article.isLiveStream = isLiveStreamActive(node);

        // openingId is set on every branch, so a recycled holder never keeps the previous
        // article's id.
        if (article.isLiveStream) {
            article.openingId = node.getOpeningLiveStream() == null ? null : node.getOpeningLiveStream().getStreamUuid();
        }
        else if (article.isVideo) {
            article.openingId = node.getOpeningVideo() == null ? null : node.getOpeningVideo().getVideoUuid();
        }
        else {
            article.openingId = null;
        }

        // Track views for this article header
        String id = String.valueOf(node.getId());
        // Each bind calls saveItem with the article id and the current time, off the main thread;
        // the id is captured as a String before the lambda runs.
        appExecutors.background().execute(() -> trackView(id));

        UrlUtils.setTextOrHide(article.title, node.getTitle());

        if (article.brightStuffBadge != null) {
            // The badge shows only when the node links to a bundle of type PRODUCT_COMPARISON.
            boolean hasBrightStuff = node.getLinkToBundle() != null
                    && BundleType.PRODUCT_COMPARISON == node.getLinkToBundle().getBundleType();
            article.brightStuffBadge.setVisibility(hasBrightStuff ? View.VISIBLE : View.GONE);
        }

        String label = node.getLabelValue();
        // An empty label falls back to the section title when there is a section.
        if (TextUtils.isEmpty(label) && node.getSection() != null) {
            label = node.getSection().getTitle();
        }

        // The section's metadata theme wins over the node theme, with the default theme as a last
        // resort; this resolved theme only picks the label background.
        Theme theme = node.getSection() != null && node.getSection().getMetadata() != null
                ? node.getSection().getMetadata().getTheme()
                : node.getTheme();

        if(theme == null) {
            theme = Theme.RTLNIEUWS;
        }

        final int labelBackground = theme.getLabelBgColorResId();
        // The stylesheet is chosen from node.getTheme() directly, not from the resolved theme
        // above.
        final StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(node.getTheme());

        LabelStyler.applyThemedStyle(article.chapeau, node.getLabelType(), node.getTheme(), true);
        if (article.chapeau != null) {
            // The fallback styling applies only when the chapeau has zero left padding after
            // applyThemedStyle. It pads with the default padding p as 2p left and right and p top
            // and bottom, so p = 8 px gives 16, 8, 16, 8.
            if (article.chapeau.getPaddingLeft() == 0) {
                article.chapeau.setBackgroundColor(activity.getResources().getColor(labelBackground));
                // Black text on the yellow theme, white on every other theme.
                article.chapeau.setTextColor(node.getTheme() == Theme.RTLNIEUWS_YELLOW ? Color.BLACK : Color.WHITE);
                article.chapeau.setAllCaps(false);
                int padding = activity.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
                article.chapeau.setPadding(2 * padding, padding, 2 * padding, padding);
            }
        }

        if(article.divider != null) {
            int labelStyleColor = styleSheet.getLabelBackgroundColor(activity, node.getLabelType(), true);
            // A zero label color from the stylesheet means none, so the divider falls back to the
            // stylesheet's primary color.
            int color = labelStyleColor == 0 ? activity.getResources().getColor(styleSheet.getPrimaryColor()) : labelStyleColor;
            article.divider.setBackgroundColor(color);
        }

        // The label text is set after styling; an empty label hides the chapeau.
        UrlUtils.setTextOrHide(article.chapeau, label);

        String lead = node.getLead();
        if (!TextUtils.isEmpty(lead)) {
            try {
                // The lead is parsed from HTML; a parse failure is logged through CrashLogger.
                Spannable parsedLead = htmlParser.format(lead);
                article.lead.setText(parsedLead);
                article.lead.setVisibility(View.VISIBLE);
            } catch(Exception e) {
                CrashLogger.logException(TAG, "Error while parsing html", e);
            }
        } else {
            article.lead.setVisibility(View.GONE);
        }

        if (article.image instanceof AspectRatioImageView) {
            float aspectRatio;
            // Videos and live streams are shown in 16:9
            if (article.isVideo || article.isLiveStream) {
                // 1.777 is roughly 16/9 (16 ÷ 9 = 1.777…).
                aspectRatio = 1.777f;
            } else {
                aspectRatio = defaultAspectRatio;
            }
            ((AspectRatioImageView) article.image).setAspectRatio(aspectRatio);
        }

        // The Twitter handle and author name are hidden on every bind; only the author field is
        // kept for clicks.
        article.author = node.getSource() != null ? node.getSource().getAuthor() : null;
        if(article.authorsTwitter != null) {
            article.authorsTwitter.setVisibility(View.GONE);
        }

        if(article.authorName != null) {
            article.authorName.setVisibility(View.GONE);
        }

        if (node.getDateCreated() != null) {
            String date = UrlUtils.formatRelativeDate(activity, node.getDateCreated());

            String authorAndDate = "";

            // authorAndDate starts empty, so it ends up holding just the formatted date.
            authorAndDate = authorAndDate + date;
            UrlUtils.setTextOrHide(article.date, date);

            if (date != null) {
                // setTextOrHide sets the visibility first, then the plain text is replaced by a
                // version with a styled separator.
                SpannableString spannableString = UrlUtils.styleSeparator(date);
                if (article.date != null) {
                    article.date.setText(spannableString);
                }
            }

            UrlUtils.setTextOrHide(article.authorAndDate, authorAndDate);
        }

        if (node.getDateLastUpdated() != null) {
            String date = UrlUtils.formatRelativeDate(activity, node.getDateLastUpdated());

            if (article.dateLastUpdated != null) {
                // The last-updated text is the relative date inside the updated_ format string.
                article.dateLastUpdated.setText(activity.getString(R.string.updated_, date));
            }

            //If this is not a tablet, and we have an updated date, then hide the date
            if (!isTablet) {
                if (article.date != null) {
                    article.date.setVisibility(View.GONE);
                }
            }
        }

        if(article.premiumIcon != null) {
            // The premium icon shows only for premium nodes.
            article.premiumIcon.setVisibility(node.isPremium() ? View.VISIBLE : View.GONE);
        }

        // Slides and columns get no header image
        boolean hasSlides = !(node.getSlides() == null && Node.NodeType.COLUMN != node.getType());

        // The early return skips all image, caption and play-button binding for these nodes.
        if(hasSlides) {
            return;
        }

        String imageUrl = getHeaderImageUrl(node);
        // Videos and live streams take the thumbnail path; everything else takes the
        // image-with-caption path.
        if(article.isVideo || article.isLiveStream) {
            bindVideoImage(article, node, imageUrl);
        }
        else {
            bindImageWithCaption(article, node, imageUrl);
        }
    }

    /**
     * Static accessor the holders use to reach the delegate's activity.
     */
    static Activity getActivity(ArticleHeaderAdapterDelegate delegate) {
        return delegate.activity;
    }

    private void trackView(String uniqueId) {
        // Records the article id with the current time in milliseconds; it runs on the background
        // executor.
        pageViewTracker.saveItem(new ReadItem(uniqueId, System.currentTimeMillis()));
    }

    private boolean isLiveStreamActive(Node node) {
        // A live stream counts as active only when it has a stream uuid.
        return node.getOpeningLiveStream() != null && node.getOpeningLiveStream().hasStreamUuid();
    }

    private boolean isVideoActive(Node node) {
        // A video counts as active only when it has both a thumbnail and a uuid.
        return node.getOpeningVideo() != null && node.getOpeningVideo().hasThumbnailAndUuid();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        return new ArticleHeaderViewHolder(inflater.inflate(R.layout.viewholder_article_header, parent, false));
    }
}
