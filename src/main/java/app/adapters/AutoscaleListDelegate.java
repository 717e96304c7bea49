/*
 * Handles the autoscale list rows of a Content2 list. It claims rows whose type is
 * BLOCK_ITEM_AUTOSCALE_LIST and inflates a BlockAutoscaleListViewHolder that gets no dependencies
 * when it is created. On bind it passes the row's Block to bindBlock along with the event bus,
 * Picasso, config, analytics and read-state objects given to the constructor.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.readstate.ReadStateRepository;

import java.util.List;

import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BlockAutoscaleListViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class AutoscaleListDelegate extends AdapterDelegate<List<Content2>> {

    protected LayoutInflater inflater;

    protected Activity activity;
    protected EventBus listener;
    protected Picasso imageLoader;
    protected AppConfig sizeProvider;
    protected AnalyticsTracker preferences;
    protected ReadStateRepository tracker;

    public AutoscaleListDelegate(
            Activity context,
            EventBus listener,
            Picasso imageLoader,
            AppConfig sizeProvider,
            AnalyticsTracker preferences,
            ReadStateRepository tracker
    ) {
        super();
        // The inflater is taken from the activity once here, and every onCreateViewHolder call
        // reuses it.
        this.inflater = context.getLayoutInflater();
        this.activity = context;
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.sizeProvider = sizeProvider;
        this.preferences = preferences;
        this.tracker = tracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View itemView = inflater.inflate(R.layout.viewholder_block_nieuws_autoscale_list, parent, false);

        return new BlockAutoscaleListViewHolder(itemView);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        // Only the row's type decides the match, so rows of this type are claimed whatever their
        // data holds.
        return items.get(pos).getType() == Content2.ContentType.BLOCK_ITEM_AUTOSCALE_LIST;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BlockAutoscaleListViewHolder viewHolder = (BlockAutoscaleListViewHolder) holder;
        Content2 item = items.get(pos);

        // When the data is not a Block, bindBlock is not called and the holder is left as it was.
        if (item.getData() instanceof Block) {
            viewHolder.bindBlock(
                    (Block) item.getData(),
                    this.listener,
                    this.imageLoader,
                    this.sizeProvider,
                    this.preferences,
                    this.tracker);
        }
    }
}
