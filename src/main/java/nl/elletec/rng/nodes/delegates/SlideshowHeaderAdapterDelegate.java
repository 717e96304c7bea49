/*
 * Builds and fills list rows for articles that open with a slideshow header, picking items of type
 * ARTICLE_WITH_SLIDESHOW_HEADER. onCreateViewHolder inflates the header layout and hands the event
 * bus to a new holder. onBindViewHolder takes the item's Node and passes it and its slides,
 * together with Picasso, to the holder. It then fills the title, chapeau, lead, date and author
 * line, restarts the fade of the maximize hint, and tints the navigation buttons by the article's
 * theme. The color-mode background and lead text color are applied on every bind.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.ShareHelper;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.nodes.viewholders.SlideshowWithPreviewViewHolder;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import nl.elletec.rng.events.ShareClickedEvent;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class SlideshowHeaderAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    protected EventBus _bus;
    protected Picasso _picasso;
    private Activity activity;


    /**
     * _bus and _picasso are read later, at create and bind time, so they must be set before the
     * first row is built.
     */
    public SlideshowHeaderAdapterDelegate(final Activity activity,
                                          final EventBus _bus,
                                          final Picasso _picasso) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (SlideshowHeaderAdapterDelegate_MembersInjector).
     */
    public SlideshowHeaderAdapterDelegate(Activity activity) {
        this(activity, null, null);
        // Java requires this(...) to run first, so both service fields are null until inject
        // returns.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final View view = inflater.inflate(R.layout.viewholder_slideshow_header, parent, false);
        return new SlideshowViewHolder(view, _bus);
    }

    @Override
    public boolean isForViewType(final List<Content2> items, final int position) {
        return items.get(position).getType() == ContentType.ARTICLE_WITH_SLIDESHOW_HEADER;
    }

    @Override
    public void onBindViewHolder(final List<Content2> items, final int position, final RecyclerView.ViewHolder holder, final List<Object> payloads) {
        final SlideshowViewHolder viewHolder = (SlideshowViewHolder) holder;

        final Content2 content = items.get(position);
        // Only Node data fills the row; any other data type leaves the row's text and slides
        // untouched, though the background and lead color below are still applied.
        if (content.getData() instanceof Node) {
            final Node node = (Node) content.getData();
            // The node is set before the slides are bound and before any share tap, since the
            // share handlers read it.
            viewHolder.setNode(node);
            viewHolder.bindSlides(node.getSlides(), _picasso);

            UrlUtils.setTextOrHide(viewHolder.title, node.getTitle());
            UrlUtils.setTextOrHide(viewHolder.chapeau, node.getLabelValue());
            UrlUtils.setTextOrHide(viewHolder.lead, node.getLead());

            // The date view is hidden when no creation date exists.
            if (node.getDateCreated() != null) {
                String lastUpdated = UrlUtils.formatRelativeDate(activity, node.getDateCreated());
                UrlUtils.setTextOrHide(viewHolder.date, lastUpdated);
            } else {
                UrlUtils.setTextOrHide(viewHolder.date, null);
            }

            // For author "Ann" and a creation date, the string becomes "Ann • " followed by the
            // relative date. With no source, no author or an empty name, only the date remains,
            // and with neither the string stays empty.
            String authorAndDateString = "";
            Author author = node.getSource() == null ? null : node.getSource().getAuthor();

            if(author != null && !TextUtils.isEmpty(author.getName())) {
                authorAndDateString = author.getName() + " • ";
            }

            if(node.getDateCreated() != null) {
                authorAndDateString += UrlUtils.formatRelativeDate(activity, node.getDateCreated());
            }

            UrlUtils.setTextOrHide(viewHolder.authorAndDate, authorAndDateString);

            // Asks for a new layout pass so the row is measured again with the texts just set.
            viewHolder.itemView.requestLayout();

            // Fade out the maximize hint after a short delay
            if (viewHolder.maximizeIcon != null) {
                // Alpha is reset to 1 because a recycled holder may still hold the faded value.
                // The hint then stays for 3000 ms and fades over 500 ms, so it is gone 3.5 s after
                // bind.
                viewHolder.maximizeIcon.setAlpha(1f);
                viewHolder.maximizeIcon
                        .animate()
                        .alpha(0f)
                        .setStartDelay(3000)
                        .setDuration(500)
                        .start();
            }

            // The stylesheet is chosen by the node's theme, and its primary color tints both the
            // next and previous buttons.
            StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(node.getTheme());


            int primaryTextColor = activity.getResources().getColor(styleSheet.getPrimaryColor());
            viewHolder.nextButton.setBackgroundColor(primaryTextColor);
            viewHolder.previousButton.setBackgroundColor(primaryTextColor);
        }


        // Runs outside the Node check, so every bound row gets the color mode's background, and
        // the lead, when present, gets its primary text color.
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));

        if(viewHolder.lead != null){
            viewHolder.lead.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }

    }

    /**
     * The matching binding class fills these fields; the node that the share handlers use comes
     * from the parent holder through setNode.
     */
    static class SlideshowViewHolder extends SlideshowWithPreviewViewHolder {
        @BindView(R.id.articleTitle)
        public TextView title;
        @BindView(R.id.chapeau)
        public TextView chapeau;
        @BindView(R.id.authorAndDate)
        public TextView authorAndDate;
        @BindView(R.id.maximizeIcon)
        public View maximizeIcon;
        @BindView(R.id.lead)
        public TextView lead;
        @BindView(R.id.date)
        public TextView date;

        private EventBus eventBus;


        public SlideshowViewHolder(final View view,
                                   final EventBus eventBus) {
            super(view);

            this.eventBus = eventBus;
            ButterKnife.bind(this, view);
        }

        @Optional
        @OnClick
        public void onFacebookClicked() {
            // Casts the title's context to Activity, which works because the delegate's inflater
            // comes from the activity. It shares the node's title and URL to the chosen target.
            ShareHelper.share((Activity) title.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.FACEBOOK);
        }

        @Optional
        @OnClick
        public void onShareClicked() {
            // Posts a ShareClickedEvent on the bus instead of sharing directly, leaving the action
            // to whichever subscriber handles it.
            eventBus.post(new ShareClickedEvent());
        }

        @Optional
        @OnClick
        public void onTwitterClicked() {
            ShareHelper.share((Activity) title.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.TWITTER);
        }

        @Optional
        @OnClick
        public void onWhatsappClicked() {
            ShareHelper.share((Activity) title.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.WHATSAPP);
        }
    }
}
