/*
 * Shows a block's articles as one horizontally scrolling row of items. bindBlock builds the list
 * with a BlockListAdapter and the services it is given, colors the background from the color mode,
 * and on landscape tablets shows a scroll button that hides once the last item is fully in view.
 * setBlock is a lighter bind with AutoscaleListAdapter and no background or scroll button
 * handling. onScrollButtonClicked moves the list right by half the screen width.
 */
package nl.elletec.rng.nodes.viewholders;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import adapters.BlockListAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.readstate.ReadStateRepository;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.adapters.AutoscaleListAdapter;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class BlockAutoscaleListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.scrollButton)
    public View scrollButton;
    @BindColor(R.color.rt_red)
    protected int _autoscaleLightColor;
    @BindColor(R.color.grey_block_background_dark)
    protected int _autoscaleDarkColor;

    /**
     * Binds the annotated views and colors; the list and scroll button stay null until then.
     */
    public BlockAutoscaleListViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bindBlock(Block block, EventBus navigationHandler, Picasso imageRequestManager, AppConfig appConfig, AnalyticsTracker analyticsTracker, ReadStateRepository readStateRepository) {
        // The row is hidden when the block has no articles, but the list is still set up below.
        itemView.setVisibility(block.getArticles() != null && block.getArticles().size() > 0 ? View.VISIBLE : View.GONE);
        if (list != null) {
            // The row's context must be an Activity, since it is cast here.
            final Activity activity = (Activity) itemView.getContext();

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            list.setLayoutManager(layoutManager);
            list.setHasFixedSize(true);
            list.setNestedScrollingEnabled(false);

            BlockListAdapter adapter = new BlockListAdapter(activity, navigationHandler,imageRequestManager,analyticsTracker,readStateRepository,appConfig);
            adapter.addBlockItems(block, 0);
            list.setAdapter(adapter);

            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            list.setBackgroundColor(list.getResources().getColor(colorModeStyle.getContentBackgroundColor()));

            final boolean isTablet = activity.getResources().getBoolean(R.bool.isTablet);
            final boolean isLandscape = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

            // The listener is attached only on landscape tablets; setOnScrollListener replaces any
            // listener set by an earlier bind of this row.
            if (isLandscape && isTablet) {
                list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollButton != null) {
                            // With 8 items, a last fully visible position of 7 hides the button; a
                            // position of 5 shows it. The check runs only when scrolling stops.
                            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            boolean isLastItem = lastCompletelyVisibleItemPosition == adapter.getItemCount() - 1;

                            scrollButton.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
                        }
                    }
                });
            }

            if (scrollButton != null) {
                // Sets the initial state: a landscape tablet with 6 articles shows the button, one
                // with 5 hides it, and every other device always hides it.
                scrollButton.setVisibility((isLandscape && isTablet && block.getArticles() != null && block.getArticles().size() > 5) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The older delegate's bind (BlockNieuwsAutoscaleListAdapterDelegate, for ContentAdapter): the
     * older list adapter, whose delegates inject their own services.
     */
    public void setBlock(Block block) {
        // Also hides the row when the block has no articles, and the list is still set up.
        itemView.setVisibility(block.getArticles() != null && block.getArticles().size() > 0 ? View.VISIBLE : View.GONE);
        if (list != null) {
            final Activity activity = (Activity) itemView.getContext();

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            list.setLayoutManager(layoutManager);
            list.setHasFixedSize(true);
            list.setNestedScrollingEnabled(false);

            AutoscaleListAdapter adapter = new AutoscaleListAdapter(activity);
            adapter.setBlock(block, 0);
            list.setAdapter(adapter);
        }
    }

    @OnClick(R.id.scrollButton)
    @Optional
    public void onScrollButtonClicked(View view) {
        // Uses the system display width rather than the list's width; on a 1280px wide screen each
        // click scrolls 640px.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;

        list.smoothScrollBy(width / 2, 0);
    }
}
