package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import html.HtmlFormatter;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.ShareHelper;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BundleType;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import timber.log.Timber;

import nl.elletec.rng.events.FollowEvent;
import nl.elletec.rng.events.ShareClickedEvent;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public class BundleHeaderAdapterDelegate extends AdapterDelegate<List<Content2>> {
    /**
     * Used as the tag when a lead fails to parse as HTML.
     */
    private static final String LOG_TAG = BundleHeaderAdapterDelegate.class.getName();

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * These service fields are protected and not final, so injection can fill them after the
     * one-argument constructor passes nulls.
     */
    protected EventBus _bus;
    protected Picasso _picasso;
    protected SubscriptionManager _followService;

    /**
     * Read once from resources and applied to the background image on every bind.
     */
    private float aspectRatio;
    private HtmlFormatter htmlFormatter;

    public BundleHeaderAdapterDelegate(Activity activity,
                                       EventBus _bus,
                                       Picasso _picasso,
                                       SubscriptionManager _followService) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this._followService = _followService;

        this.htmlFormatter = new HtmlFormatter(activity);

        // getValue with reference resolution reads the dimension resource as a raw float, so a
        // non-pixel aspect ratio can be stored there.
        TypedValue outValue = new TypedValue();
        activity.getResources().getValue(R.dimen.article_header_image_aspect_ratio, outValue, true);
        aspectRatio = outValue.getFloat();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BundleHeaderAdapterDelegate_MembersInjector).
     */
    public BundleHeaderAdapterDelegate(Activity activity) {
        // The services are null until inject returns, so no binding may happen before the
        // constructor completes.
        this(activity, null, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BUNDLE_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {
        BundleHeaderViewHolder vh = (BundleHeaderViewHolder) holder;
        Content2 content = items.get(position);
        // Anything other than Node data is treated as a programming error and aborts the bind.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("BundleHeaderViewHolder can handle only Content with Node data");
        }
        Node bundle = (Node) content.getData();
        // Stored so the share handlers can read the title and URL later.
        vh.node = bundle;
        String imageUrl = null;
        String labelText = null;

        // This stylesheet from the bundle's own theme styles the chapeau. The chapeauAndTitle
        // label further down uses the default sheet instead.
        StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(bundle.getTheme());

        UrlUtils.setTextOrHide(vh.title, bundle.getTitle());

        // Both visibility states are set because holders are recycled: for example, a
        // PRODUCT_COMPARISON bundle gets VISIBLE, and any other bundle type gets GONE.
        if (vh.brightStuffBadge != null) {
            boolean badgeVisible = BundleType.PRODUCT_COMPARISON == bundle.getBundleType();
            vh.brightStuffBadge.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
        }

        // Set the label
        labelText = bundle.getLabelValue();
        // The label falls back to the section title, so a bundle with an empty label value in
        // section "Sport" gets the label "Sport".
        if (TextUtils.isEmpty(labelText) && bundle.getSection() != null) {
            labelText = bundle.getSection().getTitle();
        }

        // The image
        if (bundle.getImage() != null) {
            imageUrl = bundle.getImage().getImageUrl(CropType.LANDSCAPE_WIDE);
        }
        // Set on every bind, even when the image ends up hidden, so a recycled view never keeps a
        // stale ratio.
        vh.backgroundImage.setAspectRatio(aspectRatio);
        if (TextUtils.isEmpty(imageUrl)) {
            vh.backgroundImage.setVisibility(View.GONE);

        } else {
            // fit defers loading until the view is measured, and centerCrop fills it. RGB_565 uses
            // 2 bytes per pixel instead of 4 and drops alpha.
            _picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(vh.backgroundImage);

            vh.backgroundImage.setVisibility(View.VISIBLE);

        }
        UrlUtils.setTextOrHide(vh.chapeau, labelText);
        LabelStyler.applyStyleSheet(vh.chapeau, bundle.getLabelType(), styleSheet, true);

        // Set background color of label
        Theme theme = bundle.getSection() != null ? bundle.getSection().getMetadata().getTheme() : bundle.getTheme();
        // A section's metadata theme wins over the bundle's own theme. The resulting color backs
        // the branded label or the chapeau, and the theme also colors the follow button stroke.
        int colorRes = theme.getLabelBgColorResId();
        int labelBackgroundColor = this.activity.getResources().getColor(colorRes);


        // Branded bundle
        if (bundle.isBranded()) {

            // Hide the follow button
            if (vh.followButton != null) {
                // In a branded bundle the follow button and its block are hidden; the block is
                // only touched when the button exists.
                vh.followButton.setVisibility(View.GONE);
                if (vh.followButtonBlock != null) {
                    vh.followButtonBlock.setVisibility(View.GONE);
                }
            }
            // The channel name is still recorded even though the button is hidden.
            vh.setFollowChannelName(bundle.getFollowChannelName());

            if (vh.bottomGradient != null) {
                vh.bottomGradient.setVisibility(View.VISIBLE);
            }
            // show Branded label
            if (bundle.getBrandedData() != null){
                // The branded label replaces the chapeau, which is hidden so the label is not
                // shown twice. The yellow theme gets black text and every other theme gets white.
                UrlUtils.setTextOrHide(vh.brandedLabel, bundle.getBrandedData().getLabel());
                if (vh.brandedLabel != null) {
                    vh.brandedLabel.setBackgroundColor(labelBackgroundColor);
                    vh.brandedLabel.setTextColor(bundle.getTheme() == Theme.RTLNIEUWS_YELLOW ? Color.BLACK : Color.WHITE);
                }
                if (vh.chapeau != null) {
                    vh.chapeau.setVisibility(View.GONE);
                }
            }

            // Show the logo if present.
            if (vh.logoImage != null) {
                String logoImageUrl = null;
                if (bundle.getBrandedData() != null && bundle.getBrandedData().getPartnerLogo() != null) {
                    logoImageUrl = bundle.getBrandedData().getPartnerLogo().getImageUrl();
                }
                if (!TextUtils.isEmpty(logoImageUrl)) {
                    vh.logoImage.setVisibility(View.VISIBLE);
                    // The lambda captures this bundle, so a tap opens the partner URL of the
                    // bundle that was bound last.
                    vh.logoImage.setOnClickListener(view -> openPartnerUrl(bundle, view));
                    _picasso.load(logoImageUrl).config(Bitmap.Config.RGB_565).into(vh.logoImage);
                } else {
                    vh.logoImage.setVisibility(View.GONE);
                }
            }

        } else {
            // Load the follow button unless following is null
            vh.updateFollowState(bundle.isFollowing());
            // The follow state set just above decides whether the button shows; the channel name
            // is what onFollowButtonClicked subscribes to.
            vh.setFollowChannelName(bundle.getFollowChannelName());

            if (vh.logoImage != null) {
                vh.logoImage.setVisibility(View.GONE);
            }
            if (vh.bottomGradient != null) {
                vh.bottomGradient.setVisibility(View.GONE);
            }
            // hide Branded label
            if (vh.brandedLabel != null) {
                vh.brandedLabel.setVisibility(View.GONE);
            }
            if (vh.chapeau != null) {
                vh.chapeau.setBackgroundColor(labelBackgroundColor);
                vh.chapeau.setTextColor(bundle.getTheme() == Theme.RTLNIEUWS_YELLOW ? Color.BLACK : Color.WHITE);
                // A zero left padding is taken to mean the view has not been styled yet, so this
                // block runs once per view. For example, a label_default_padding of 4 px gives 8
                // px at the sides and 4 px at the top and bottom; later binds see 8 and skip it.
                if (vh.chapeau.getPaddingLeft() == 0) {
                    vh.chapeau.setAllCaps(false);
                    int padding = this.activity.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
                    vh.chapeau.setPadding(2 * padding, padding, 2 * padding, padding);
                }
            }

            if (vh.brandedBox != null) {
                vh.brandedBox.setVisibility(View.GONE);
            }
        }
        if (vh.followButton != null) {
            // A new stroke-only drawable is built on each bind, using the theme color chosen
            // above.
            int strokeWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.follow_button_stroke_width);
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setStroke(strokeWidth, theme.getColor(this.activity));
            vh.followButton.setBackground(bgDrawable);
        }

        // Add the lead text
        String lead = bundle.getLead();
        if(!TextUtils.isEmpty(lead)) {
            try {
                // If formatting throws, the exception is logged and the lead views keep the
                // visibility they had before.
                Spannable spannedLead = htmlFormatter.format(lead);
                // A layout that has articleLeadBottom shows the lead there; the top lead view is
                // only used when that view is absent.
                if(vh.articleLeadBottom == null) {
                    if(vh.lead != null) {
                        vh.lead.setText(spannedLead);
                        vh.lead.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.articleLeadBottom.setText(spannedLead);
                    vh.articleLeadBottom.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                String message = "Error while parsing html";
                CrashLogger.logException(LOG_TAG, message, e);
            }
        } else {
            if(vh.lead != null) {
                vh.lead.setVisibility(View.GONE);
            }
            if(vh.articleLeadBottom != null) {
                vh.articleLeadBottom.setVisibility(View.GONE);
            }
        }

        // The default sheet and the current color mode style are applied after the theme-specific
        // work, so the color mode decides the background and text colors.
        StyleSheet sheet = StyleSheetManager.Companion.getStyleSheetForTheme(null);
        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();

        vh.itemView.setBackgroundColor(activity.getResources().getColor(style.getContentBackgroundColor()));
        if (vh.lead != null) {
            vh.lead.setTextColor(activity.getResources().getColor(style.getPrimaryTextColor()));
        }

        if (vh.title != null) {
            vh.title.setTextColor(this.activity.getResources().getColor(style.getPrimaryTextColor()));
        }

        if (vh.chapeauAndTitle != null) {
            vh.chapeauAndTitle.setText(bundle.getTitle());
            // The label color comes from the default sheet, not from the bundle theme's sheet.
            vh.chapeauAndTitle.setLabelWithColor(labelText, sheet.getLabelTextColor(bundle.getLabelType(), true));
            vh.chapeauAndTitle.setTextColor(activity.getResources().getColor(style.getPrimaryTextColor()));
        }

        if (vh.followButton != null) {
            // The follow button and its block take their colors from the color mode.
            vh.followButton.setBackgroundColor(vh.itemView.getResources().getColor(style.getContentBackgroundColor()));
            vh.followButton.setTextColor(vh.itemView.getResources().getColor(style.getPrimaryTextColor()));
        }
        if (vh.followButtonBlock != null) {
            vh.followButtonBlock.setBackgroundColor(vh.itemView.getResources().getColor(style.getSectionBackgroundColor()));
        }

        if (bundle.getImage() != null) {
            String caption = bundle.getImage().getCaption();
            UrlUtils.setTextOrHide(vh.caption, caption);
            if(vh.gradient != null) {
                // The gradient follows the caption only: it is shown when the caption is
                // non-empty.
                vh.gradient.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
            }

            String copyright = bundle.getImage().getCopyright();
            if (!TextUtils.isEmpty(copyright)) {
                copyright = activity.getString(R.string.header_image_copyright_s, copyright);
            }
            UrlUtils.setTextOrHide(vh.copyright, copyright);

            if (vh.infoCircle != null) {
                vh.infoCircleClicked(false);
                vh.infoCircle.setVisibility((TextUtils.isEmpty(copyright) && TextUtils.isEmpty(caption)) ? View.GONE : View.VISIBLE);
            }

        } else if (vh.infoCircle != null) {
            // Without an image there are no details to show, so the circle is collapsed and
            // hidden.
            vh.infoCircleClicked(false);
            vh.infoCircle.setVisibility(View.GONE);
        }
    }

    private void openPartnerUrl(Node bundle, View view) {

        // Reached only from the logo click, which is wired only when branded data has a partner
        // logo.
        UrlUtils.openLink(activity, bundle.getBrandedData().getPartnerUrl());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new BundleHeaderViewHolder(inflater.inflate(R.layout.viewholder_bundle_header, parent, false));
    }

    public class BundleHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Apart from backgroundImage, any of these views may be absent from a layout and is then
         * null.
         */
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.brandedLabel)
        public TextView brandedLabel;

        @BindView(R.id.backgroundImage)
        public AspectRatioImageView backgroundImage;

        @BindView(R.id.followButtonBlock)
        public View followButtonBlock;

        @BindView(R.id.logoImage)
        public ImageView logoImage;

        /**
         * Set by onBindViewHolder and read by the Facebook, Twitter and WhatsApp handlers.
         */
        public Node node;

        @BindView(R.id.brandedBox)
        public View brandedBox;

        @BindView(R.id.articleLead)
        public TextView lead;
        @BindView(R.id.articleLeadBottom)
        public TextView articleLeadBottom;
        @BindView(R.id.infoCircle)
        public View infoCircle;
        @BindView(R.id.caption)
        public TextView caption;
        @BindView(R.id.copyright)
        public TextView copyright;
        @BindView(R.id.gradient)
        public View gradient;
        @BindView(R.id.chapeau)
        public TextView chapeau;
        @BindView(R.id.chapeauAndTitle)
        public LabeledTextView chapeauAndTitle;
        @BindView(R.id.followButton)
        public Button followButton;
        @BindView(R.id.bottomGradient)
        public View bottomGradient;
        @BindView(R.id.brightStuffBadge)
        public View brightStuffBadge;

        /**
         * Three states: true means following, false means not following, and null means unknown,
         * which hides the button.
         */
        private Boolean following;

        public void updateFollowState(Boolean following) {
            this.following = following;

            if (this.followButton != null) {
                // For example, true gives the unfollow text, false gives the follow text, and null
                // gives empty text with the button INVISIBLE (still taking space) while its block
                // is GONE.
                String title = following == null ? "" : this.followButton.getResources().getString(following ? R.string.unfollow : R.string.follow);
                this.followButton.setText(title);
                this.followButton.setVisibility(following == null ? View.INVISIBLE : View.VISIBLE);
                if (this.followButtonBlock != null) {
                    this.followButtonBlock.setVisibility(following == null ? View.GONE : View.VISIBLE);
                }
            }

        }

        private String followChannelName;

        public BundleHeaderViewHolder(View itemView) {
            super(itemView);
            // Binding fills the view fields and wires the annotated handlers below.
            ButterKnife.bind(this, itemView);
        }

        @OnCheckedChanged(R.id.infoCircle)
        @Optional
        public void infoCircleClicked(boolean checked) {
            this.gradient.setVisibility(checked ? View.VISIBLE : View.GONE);
            this.caption.setVisibility(checked ? View.VISIBLE : View.GONE);
            this.copyright.setVisibility(checked ? View.VISIBLE : View.GONE);
        }


        @OnClick(R.id.followButton)
        @Optional
        public void onFollowButtonClicked() {
            // The follow state flips only after the server call succeeds, and the event then
            // carries the new state.
            SubscriptionManager.ActionCallback callback = new SubscriptionManager.ActionCallback() {

                @Override
                public void onSuccess() {
                    following = !following;
                    followButton.setText(following ? R.string.unfollow : R.string.follow);
                    _bus.post(new FollowEvent(followChannelName, following));
                }

                @Override
                public void onError(String message) {
                    Timber.e("Error while following channel: " + followChannelName + " message: " + message);
                    Toast.makeText(followButton.getContext(), followButton.getResources().getString(R.string.error),
                            Toast.LENGTH_SHORT).show();
                }
            };
            // The current state picks the action: following leads to unsubscribe, and not
            // following leads to subscribe.
            if (following) {
                _followService.unsubscribe(followChannelName, callback);
            } else {
                _followService.subscribe(followChannelName, callback);
            }


        }

        public void setFollowChannelName(String followChannelName) {
            this.followChannelName = followChannelName;
        }

        @OnClick(R.id.facebook)
        @Optional
        public void onFacebookClicked() {
            // The cast needs an Activity context; the delegate inflates with the activity's
            // inflater.
            ShareHelper.share((Activity) title.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.FACEBOOK);
        }

        @OnClick(R.id.twitter)
        @Optional
        public void onTwitterClicked() {
            ShareHelper.share((Activity) title.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.TWITTER);
        }

        @OnClick(R.id.whatsapp)
        @Optional
        public void onWhatsappClicked() {
            ShareHelper.share((Activity) title.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.WHATSAPP);
        }

        @OnClick(R.id.share)
        @Optional
        public void onShareClicked() {
            // The generic share sends no node data; whatever receives the event decides what to
            // share.
            _bus.post(new ShareClickedEvent());
        }


    }

}
