/*
 * Renders a trending block inside a content RecyclerView as a title above a horizontal list of at
 * most five articles. isForViewType claims positions whose Content2 type is
 * BLOCK_BOULEVARD_TRENDING, and onCreateViewHolder inflates the block layout into a
 * BlockViewHolder. onBindViewHolder takes the Block from the content, picks a stylesheet, colours
 * the title and fills a fresh TrendingArticlesAdapter. The activity passed to the constructor
 * supplies the inflater, the nested layout manager and the adapter's context.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;

import org.greenrobot.eventbus.EventBus;

public class BlockBoulevardTrendingAdapterDelegate extends AdapterDelegate<List<Content2>> {

    @Inject
    protected EventBus _bus;

    protected LayoutInflater _inflater;
    protected Activity _activity;

    /**
     * Caps the nested list: a block with 8 articles shows only the first 5.
     */
    private static final int MAX_TRENDING_ARTICLES = 5;

    public BlockBoulevardTrendingAdapterDelegate(Activity activity) {
        this._inflater = activity.getLayoutInflater();
        this._activity = activity;
        // Fills the @Inject field _bus through the application's component, once per delegate.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_BOULEVARD_TRENDING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View v = _inflater.inflate(R.layout.viewholder_block_boulevard_trending, parent, false);
        return new BlockViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        BlockViewHolder blockHolder = (BlockViewHolder) holder;
        Content2 content = items.get(position);
        Context context = holder.itemView.getContext();
        // Binding is skipped when the holder has no list view or the content's data is not a
        // Block; the holder then keeps whatever it showed before.
        if (blockHolder.list != null && content.getData() instanceof Block) {
            Block block = (Block) content.getData();

            StyleSheet stylesheet = content.getStyleSheet();
            // The content's own stylesheet is the default. When the block has at least one item,
            // the stylesheet for the first item's theme replaces it, and that choice drives both
            // the title colour and the article adapter.
            if (block.getItems() != null && block.getItems().size() > 0) {
                stylesheet = StyleSheetManager.Companion.getStyleSheetForTheme(block.getItems().get(0).getTheme());
            }

            blockHolder.title.setText(block.getTitle());
            blockHolder.title.setTextColor(ContextCompat.getColor(context, stylesheet.getTrendingTitleColor()));

            // A new horizontal layout manager and adapter are built on every bind, so a recycled
            // holder does not keep the previous block's articles.
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(_activity);
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            blockHolder.list.setLayoutManager(horizontalLayoutManager);

            blockHolder.list.setHasFixedSize(true);
            blockHolder.list.setNestedScrollingEnabled(false);
            TrendingArticlesAdapter adapter = new TrendingArticlesAdapter(_activity, stylesheet);
            List<BaseSectionItem> sectionItems = block.getArticles();
            // subList returns a view of the block's list, not a copy. With 5 or fewer articles,
            // the full list is passed unchanged.
            if (sectionItems.size() > MAX_TRENDING_ARTICLES) {
                sectionItems = sectionItems.subList(0, MAX_TRENDING_ARTICLES);
            }
            adapter.setItems(sectionItems);
            blockHolder.list.setAdapter(adapter);
        }
    }

    /**
     * Inner, non-static holder. ButterKnife.bind fills list and title by id through the matching
     * _ViewBinding class.
     */
    class BlockViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list)
        public RecyclerView list;

        @BindView(R.id.title)
        public TextView title;

        public BlockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
