/*
 * Shows the extra articles of an opening block as a vertical grid inside a nested RecyclerView.
 * bind hides the whole item unless the block asks for at least five opening articles and has at
 * least five articles loaded, then builds a grid whose column count is the opening-article number
 * minus four and fills it with a BlockItemsAdapter for the block.
 */
package nl.elletec.rng.nodes.viewholders;

import nl.elletec.rtlnieuws.R;
import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BlockItemsAdapter;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class BlockOpeningListViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.list)
  public RecyclerView list;

  @BindColor(R.color.autoscale_dark_theme)
  protected int _autoscaleDarkColor;

  public BlockOpeningListViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(Block block, EventBus eventBus, Picasso imageLoader, AnalyticsTracker analyticsTracker) {
    // For example an opening number of 4, a null article list or only 3 articles each hide the
    // item.
    boolean hide = block.getRtlBaseOpeningArticlesNumber() < 5 || block.getArticles() == null || block.getArticles().size() < 5;
    itemView.setVisibility(hide ? View.GONE : View.VISIBLE);
    if (list == null || hide) return;

    // The cast requires the item view to be inflated with an Activity context; any other context
    // throws.
    Activity context = (Activity) itemView.getContext();
    // With an opening number of 7 this gives 3 columns; with 5 it gives 1, and the line below
    // turns that into 2 spans.
    int articlesNumber = block.getRtlBaseOpeningArticlesNumber() - 4;
    // A single column is shown with two spans
    int spanCount = articlesNumber == 1 ? 2 : articlesNumber;

    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Each item takes one span, so with two spans for one article that article fills half a
        // row.
        return 1;
      }
    });
    list.setLayoutManager(gridLayoutManager);
    list.setHasFixedSize(true);
    // Scrolling is left to the outer list that contains this item.
    list.setNestedScrollingEnabled(false);

    BlockItemsAdapter adapter = new BlockItemsAdapter(articlesNumber, eventBus, imageLoader, analyticsTracker);
    adapter.setBlock(block);
    list.setAdapter(adapter);
    list.setBackgroundColor(_autoscaleDarkColor);
  }
}
