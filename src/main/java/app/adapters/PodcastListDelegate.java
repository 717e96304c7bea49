/*
 * Handles PODCAST_LIST rows. Each PodcastListViewHolder is created with the event bus, registered
 * when its view is attached and unregistered when it is detached. On bind it receives the row's
 * LinkToBundle data.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.data.entity.LinkToBundle;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.PodcastListViewHolder;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class PodcastListDelegate extends AdapterDelegate<List<Content2>> {

    protected LayoutInflater inflater;
    protected Activity activity;
    protected EventBus listener;

    public PodcastListDelegate(Activity activity, EventBus listener) {
        super();
        // The inflater is taken once from the activity and reused for every created holder.
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.viewholder_podcast_list, parent, false);
        // Every holder gets the same EventBus instance.
        return new PodcastListViewHolder(itemView, listener);
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // register follows the base call, and the unregister in onViewDetachedFromWindow is its
        // counterpart. Holders of any other type are passed through untouched.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof PodcastListViewHolder) {
            ((PodcastListViewHolder) holder).register();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Paired with the register on attach, so a holder stays registered only while its view is
        // attached.
        if (holder instanceof PodcastListViewHolder) {
            ((PodcastListViewHolder) holder).unregister();
        }
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        return items.get(pos).getType() == Content2.ContentType.PODCAST_LIST;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on the holder having come from this delegate's onCreateViewHolder for a
        // row of this type.
        PodcastListViewHolder holderOpeningSmall = (PodcastListViewHolder) holder;
        Content2 item = items.get(pos);

        // Other data leaves the holder without a bind call.
        if(item.getData() instanceof LinkToBundle) {
            holderOpeningSmall.bind((LinkToBundle) item.getData());
        }
    }
}
