/*
 * Renders the show-more button row of a RecyclerView list of Content2 items, in one of two modes
 * chosen by the item's content. For a Pager, the button keeps the look captured from the layout,
 * and a click posts a PageNavigationAction for the next page. For a LinkToBundle, the button shows
 * the bundle's article count in color-mode colors, and a click posts an ArticleNavigationAction
 * for the bundle URL. The delegate's EventBus is handed to each holder at creation, and events go
 * out on it.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import events.ArticleNavigationAction;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.events.PageNavigationAction;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.LinkToBundle;
import nl.elletec.rng.data.entity.Pager;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class ShowMoreDetailAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    /**
     * Copied into each holder in onCreateViewHolder. Holders keep the value they received, so it
     * must be set before the first holder is created.
     */
    protected EventBus _bus;

    public ShowMoreDetailAdapterDelegate(Activity activity, EventBus _bus) {
        this.inflater = activity.getLayoutInflater();
        this._bus = _bus;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (ShowMoreDetailAdapterDelegate_MembersInjector).
     */
    public ShowMoreDetailAdapterDelegate(Activity activity) {
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_show_more_item, parent, false);
        return new ShowMoreViewHolder(view, _bus);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Only SHOW_MORE_BUTTON_DETAIL rows are claimed. Content that is neither a Pager nor a
        // LinkToBundle then binds nothing and keeps the holder's previous state.
        return items.get(position).getType() == Content2.ContentType.SHOW_MORE_BUTTON_DETAIL;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ShowMoreViewHolder showMoreViewHolder = (ShowMoreViewHolder) holder;
        Content2 data = items.get(position);

        // Only the bundle branch hides the divider, sets the count text and applies colors. A
        // Pager row gets the layout's own styling back, also in a holder that showed a bundle.
        if (data.getContent() instanceof Pager) {
            // Clearing the other mode stops a recycled holder from acting on the previous row's
            // pager or bundle when it is clicked.
            showMoreViewHolder.setPager((Pager) data.getContent());
            showMoreViewHolder.setBundle(null);

            if (showMoreViewHolder.divider != null) {
                showMoreViewHolder.divider.setVisibility(View.VISIBLE);
            }
            showMoreViewHolder.itemView.setBackground(null);
            if (showMoreViewHolder.showMoreButton != null) {
                showMoreViewHolder.showMoreButton.setText(showMoreViewHolder.layoutText);
                showMoreViewHolder.showMoreButton.setBackground(null);
                showMoreViewHolder.showMoreButton.setTextColor(showMoreViewHolder.layoutTextColors);
            }
        } else if(data.getContent() instanceof LinkToBundle) {
            LinkToBundle bundle = (LinkToBundle) data.getContent();
            showMoreViewHolder.setBundle(bundle);
            showMoreViewHolder.setPager(null);

            if(showMoreViewHolder.divider != null) {
                showMoreViewHolder.divider.setVisibility(View.GONE);
            }

            if (showMoreViewHolder.showMoreButton != null) {
                // For example, a bundle with 5 items formats num_of_articles_in_bundle with the
                // number 5.
                showMoreViewHolder.showMoreButton.setText(showMoreViewHolder.itemView.getResources().getString(R.string.num_of_articles_in_bundle, bundle.getItems().size()));
            }

            ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
            int color = style.getSectionBackgroundColor();
            // Row and button take different colors from the style: the section background for the
            // row, and the content background and primary text color for the button.
            showMoreViewHolder.itemView.setBackgroundColor(showMoreViewHolder.itemView.getResources().getColor(color));

            if (showMoreViewHolder.showMoreButton != null) {
                showMoreViewHolder.showMoreButton.setBackgroundColor(showMoreViewHolder.itemView.getResources().getColor(style.getContentBackgroundColor()));
                showMoreViewHolder.showMoreButton.setTextColor(showMoreViewHolder.itemView.getResources().getColor(style.getPrimaryTextColor()));
            }
        }

    }

    class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        private Pager pager;
        private LinkToBundle bundle;
        private EventBus actionListener;

        @BindView(R.id.showMoreButton)
        protected TextView showMoreButton;

        @BindView(R.id.divider)
        protected View divider;

        /**
         * The text and colors the button had in the inflated layout. They are captured once in the
         * constructor so the Pager branch can restore them after a bundle bind, and both stay null
         * if the layout has no button.
         */
        private CharSequence layoutText;
        private ColorStateList layoutTextColors;

        public ShowMoreViewHolder(View itemView, EventBus actionListener) {
            super(itemView);

            this.actionListener = actionListener;

            ButterKnife.bind(this, itemView);
            if (showMoreButton != null) {
                layoutText = showMoreButton.getText();
                layoutTextColors = showMoreButton.getTextColors();
            }
        }

        @OnClick({R.id.showMoreButton})
        protected void onShowMoreButtonClicked() {
            if (pager != null) {
                // The pager check comes first, so the pager decides the event whenever it is set.
                actionListener.post(new PageNavigationAction(pager.getNextPage()));
            } else if(bundle != null) {
                actionListener.post(new ArticleNavigationAction(bundle.getUrl(), ContentKind.UNKNOWN));
            }
        }

        public void setBundle(LinkToBundle bundle) {
            this.bundle = bundle;
        }

        public void setPager(Pager pager) {
            this.pager = pager;
        }
    }
}
