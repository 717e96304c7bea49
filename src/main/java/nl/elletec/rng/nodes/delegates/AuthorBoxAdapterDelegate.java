/*
 * Renders an article's author box with a formatted bio, an optional Twitter handle, a round photo,
 * the author's name and a follow button. onBindViewHolder takes the source's author, or failing
 * that the columnist, stores it on the AuthorBoxViewHolder and fills the views from it. The
 * holder's click handlers later read that stored author and its following flag. Unfollowing goes
 * through the SubscriptionManager and is announced on the EventBus, while following opens a
 * FollowAuthorDialog. Colors come partly from the item's StyleSheet and partly from the current
 * ColorModeStyle.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;
import app.subscriptions.SubscriptionManager;
import html.HtmlFormatter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.events.FollowEvent;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.follow.ui.FollowAuthorDialog;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class AuthorBoxAdapterDelegate extends AdapterDelegate<List<Content2>> {

    protected Picasso _picasso;
    private LayoutInflater inflater;
    private Activity activity;
    protected EventBus _bus;
    /**
     * Built once per delegate from the activity and reused for every author description.
     */
    private final HtmlFormatter textFormatter;

    protected SubscriptionManager _followService;

    /**
     * The services are stored as given and handed to each new holder in onCreateViewHolder.
     */
    public AuthorBoxAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso, SubscriptionManager _followService) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;

        // prepare html formatting
        textFormatter = new HtmlFormatter(activity);

        this._bus = _bus;
        this._followService = _followService;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (AuthorBoxAdapterDelegate_MembersInjector).
     */
    public AuthorBoxAdapterDelegate(Activity activity) {
        this(activity, null, null, null);
        // The chained constructor leaves the three services null; this injection then runs on the
        // new instance, before any holder is created.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_author_box, parent, false);
        // The holder receives the follow service and the bus directly because its click handlers
        // act without calling back into the delegate.
        return new AuthorBoxViewHolder(view, _followService, _bus);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_AUTHOR_BOX;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {

        AuthorBoxViewHolder boxHolder = (AuthorBoxViewHolder) holder;
        Content2 item = items.get(position);
        // Only Node data is accepted; anything else aborts the bind with an unchecked exception.
        if (!(item.getData() instanceof Node)) {
            throw new RuntimeException("AuthorBoxAdapterDelegate can handle only Author with Article data");
        }

        Node article = (Node) item.getData();
        StyleSheet styleSheet = item.getStyleSheet();
        Context context = boxHolder.description.getContext();

        Author author = null;

        // The source's author comes first. The columnist is used only when the source or its
        // author is missing. If neither exists, author stays null and only the colors below are
        // applied.
        if (article.getSource() != null && article.getSource().getAuthor() != null) {
            // Author is available.
            author = article.getSource().getAuthor();
        } else {
            // Columnist could also be available.
            if (article.getColumnist() != null) {
                author = article.getColumnist();
            }
        }

        if (author != null) {
            // Stored so that the click handlers act on the author of the row that is currently
            // bound.
            boxHolder.author = author;

            if (!TextUtils.isEmpty(author.getDescription())) {
                // A formatting failure is logged and leaves whatever text the view already held.
                try {
                    Spannable spn = textFormatter.format(author.getDescription());
                    boxHolder.description.setText(spn);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                // Cleared explicitly so that a recycled holder does not show the previous author's
                // bio.
                boxHolder.description.setText(null);
            }

            // This field is null when the layout has no authorsTwitter view.
            if (boxHolder.authorsTwitter != null) {
                if (!TextUtils.isEmpty(author.getTwitterUsername())) {
                    boxHolder.authorsTwitter.setText(author.getTwitterUsername());
                    boxHolder.authorsTwitter.setTextColor(ContextCompat.getColor(context, styleSheet.getTwitterHandleTextColor()));
                    boxHolder.authorsTwitter.setVisibility(View.VISIBLE);
                    // Copied into a local because the lambda can capture only an effectively final
                    // variable, and author is reassigned above.
                    Author twitterAuthor = author;
                    boxHolder.authorsTwitter.setOnClickListener(v -> shareAuthorTwitter(twitterAuthor, v));
                } else {
                    boxHolder.authorsTwitter.setVisibility(View.GONE);
                }
            }

            boxHolder.authorsImage.setCircleBackgroundColor(ContextCompat.getColor(context, styleSheet.getAuthorImageBoxFillColor()));
            if (!TextUtils.isEmpty(author.getImageUrl())) {
                // RGB_565 uses two bytes per pixel and has no alpha; fit and centerCrop scale the
                // photo to the view's size.
                _picasso.load(author.getImageUrl())
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(boxHolder.authorsImage);
            } else {
                if (boxHolder.authorsImage != null) {
                    // Cancelling first stops a pending load from an earlier bind of this recycled
                    // holder from replacing the placeholder.
                    _picasso.cancelRequest(boxHolder.authorsImage);
                    boxHolder.authorsImage.setImageResource(R.drawable.placeholder);
                }
            }

            if (!TextUtils.isEmpty(author.getName())) {
                UrlUtils.setTextOrHide(boxHolder.authorName, author.getName());
                // The follow button is updated only when the author has a name; a null following
                // flag hides the button.
                boxHolder.setFollowing(article.isFollowing());
            } else {
                if (boxHolder.authorName != null) {
                    boxHolder.authorName.setVisibility(View.GONE);
                }
            }

            // The border is recolored only when the background is a GradientDrawable, since other
            // drawables have no stroke to set.
            Drawable btnBackground = boxHolder.followButton.getBackground();
            if (btnBackground instanceof GradientDrawable) {
                int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.follow_button_stroke_width);
                ((GradientDrawable) btnBackground).setStroke(strokeWidth, ContextCompat.getColor(context, styleSheet.getFollowButtonBorderColor()));
            }
        }

        // Applied even when no author was found, so the row still matches the current color mode.
        final ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        boxHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        boxHolder.description.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        boxHolder.followButton.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        if (boxHolder.authorName != null) {
            boxHolder.authorName.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }
    }

    /**
     * Opens the handle with the delegate's activity rather than with the tapped view's context.
     */
    private void shareAuthorTwitter(final Author author, View view) {
        UrlUtils.openTwitter(activity, author.getTwitterUsername());
    }

    /**
     * A static nested class, so the services it needs come in through the constructor rather than
     * from the delegate.
     */
    public static class AuthorBoxViewHolder extends RecyclerView.ViewHolder {

        @OnClick
        public void onAuthorsImageClicked(View view) {
            UrlUtils.openLink(view.getContext(), author.getUrl());
        }

        @BindView(R.id.authorName)
        public TextView authorName;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.authorsTwitter)
        public TextView authorsTwitter;
        @BindView(R.id.followButton)
        public Button followButton;
        @BindView(R.id.authorsImage)
        protected CircleImageView authorsImage;

        /**
         * A Boolean rather than a boolean so that null can stand for an unknown follow state,
         * which hides the button.
         */
        public Boolean following;
        public Author author;
        protected EventBus listener;
        protected SubscriptionManager followService;

        public AuthorBoxViewHolder(final View view, SubscriptionManager followService,
                                   EventBus listener) {
            super(view);
            this.followService = followService;
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        /**
         * true shows the unfollow text, false shows follow_updates, and null empties and hides the
         * button. The flag is stored even when followButton is null.
         */
        public void setFollowing(Boolean following) {
            this.following = following;
            if (followButton != null) {
                String buttonText = following == null ? "" :
                        followButton.getResources()
                                .getString(following ? R.string.unfollow : R.string.follow_updates);
                followButton.setText(buttonText);
                followButton.setVisibility(following == null ? View.GONE : View.VISIBLE);
            }
        }

        @OnClick
        public void onFollowClicked(View view) {
            // Only a known true state unsubscribes; both false and null open the follow dialog.
            if (following != null && following) {
                SubscriptionManager.ActionCallback callback = new SubscriptionManager.ActionCallback() {

                    @Override
                    public void onSuccess() {
                        // Local state and button text are updated before posting, so listeners
                        // receive a FollowEvent with false for the author's channel.
                        following = false;
                        followButton.setText(R.string.follow_updates);
                        listener.post(new FollowEvent(getFollowChannelName(), false));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Timber.e("Error while following channel: " + getFollowChannelName() + " message: " + errorMessage);
                        Toast.makeText(followButton.getContext(), followButton.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                };
                followService.unsubscribe(getFollowChannelName(), callback);
            } else {
                // The cast requires the clicked view's context to be an AppCompatActivity; any
                // other context throws a ClassCastException.
                FollowAuthorDialog.newInstance((AppCompatActivity) view.getContext(), author);
            }
        }

        private String getFollowChannelName() {
            // Returns null when no author is bound; otherwise returns the name of the author's
            // follow channel.
            return author == null ? null : author.getFollowChannel().getName();
        }
    }
}
