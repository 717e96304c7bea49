/*
 * Extends the section item row for layouts that also list related articles under the item. bind
 * runs the base binding first, then changes the label's padding, case and theme colors and forces
 * the title to white. bindRelatedArticles is a separate call; it fills a nested vertical list
 * through OpeningRelatedArticlesAdapter, which gets the same event bus for navigation. The base
 * bind checks for this class to decide how live labels are styled.
 */
package nl.elletec.rng.nodes.viewholders;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class BaseSectionItemWithRelatedViewHolder extends BaseSectionItemViewHolder {

    @BindView(R.id.titleRelated)
    public TextView titleRelated;
    @BindView(R.id.relatedArticlesList)
    public RecyclerView relatedArticlesList;
    /**
     * Kept here because the base class keeps its own event bus field private; it is passed to the
     * related-articles adapter.
     */
    private EventBus navigationHandler2;

    public BaseSectionItemWithRelatedViewHolder(View itemView, EventBus navigationHandler, Picasso imageRequestManager, AnalyticsTracker analyticsTracker) {
        super(itemView, navigationHandler, imageRequestManager, analyticsTracker);
        this.navigationHandler2 = navigationHandler;

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final BaseSectionItem item, Content2.ContentType contentType) {
        // The base bind runs first so the label and title colors set below replace the colors it
        // applied.
        super.bind(item, contentType);

        // Runs only while the left padding is 0. After setPadding it is non-zero, so a recycled
        // label is not padded twice. With a 4px default padding, the result is 8, 4, 8, 4.
        if ( label!= null && label.getPaddingLeft()==0) {
            label.setAllCaps(false);
            int dp = itemView.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
            label.setPadding(dp*2, dp, dp*2, dp);
        }
        if ( label!= null) {
            // Without metadata the label keeps the style LabelStyler gave it in the base bind.
            if ( item.getMetadata()!=null) {
                Theme theme = item.getMetadata().getTheme();
                int labelColor = theme.getLabelBgColorResId();
                label.setBackgroundColor(itemView.getResources().getColor(labelColor));
                // The yellow theme gets black label text; every other theme gets white.
                label.setTextColor(theme == Theme.RTLNIEUWS_YELLOW?Color.BLACK:Color.WHITE);
            }
        }
        // White whatever the read state, which overrides the read color applyColorMode may have
        // set.
        if (title != null) {
            title.setTextColor(Color.WHITE);
        }
    }

    /**
     * Takes its article as an argument rather than using the bound item. It does nothing when the
     * layout has no related list, and it builds a new layout manager and adapter on each call.
     */
    public void bindRelatedArticles(BaseSectionItem currentArticle) {
        if (relatedArticlesList == null) {
            return;
        }
        UrlUtils.setTextOrHide(titleRelated, currentArticle.getTitleRelated());

        List<BaseSectionItem> relatedItems = currentArticle.getInternalRelatedArticles();

        // A null or empty list hides both the list and its heading.
        if (UrlUtils.isEmptyList(relatedItems)) {
            relatedArticlesList.setVisibility(View.GONE);
            if (titleRelated != null) {
                titleRelated.setVisibility(View.GONE);
            }
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            relatedArticlesList.setLayoutManager(layoutManager);
            relatedArticlesList.setHasFixedSize(true);
            relatedArticlesList.setNestedScrollingEnabled(false);
            // The row's context must be an Activity, since it is cast here.
            OpeningRelatedArticlesAdapter adapter = new OpeningRelatedArticlesAdapter((Activity) itemView.getContext(),navigationHandler2);
            adapter.setItems(relatedItems);
            relatedArticlesList.setAdapter(adapter);
            relatedArticlesList.setVisibility(View.VISIBLE);
        }
    }

}
