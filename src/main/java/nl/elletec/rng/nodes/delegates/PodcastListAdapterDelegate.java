/*
 * Shows PODCAST_LIST rows in a RecyclerView built from adapter delegates. Each row binds a
 * LinkToBundle to a PodcastListViewHolder. The constructor injects the event bus through the
 * application component, and every created view holder receives that bus. Attach and detach
 * callbacks register and unregister each holder, so only holders currently on screen are
 * registered.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.LinkToBundle;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.PodcastListViewHolder;

import org.greenrobot.eventbus.EventBus;

public class PodcastListAdapterDelegate extends AdapterDelegate<List<Content2>> {
    /**
     * Filled by the component injection at the end of the constructor. It is still null until that
     * call returns.
     */
    @Inject
    protected EventBus _bus;

    protected LayoutInflater _inflater;
    protected Activity _activity;

    public PodcastListAdapterDelegate(Activity activity) {
        _inflater = activity.getLayoutInflater();
        _activity = activity;

        // This must run before any view holder is created, because onCreateViewHolder passes _bus
        // on. _activity is set first since it is used to look up the application.
        RngApplication.get(_activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2 item = items.get(position);
        return item.getType() == Content2.ContentType.PODCAST_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View subView = _inflater.inflate(R.layout.viewholder_podcast_list, parent, false);
        // The same bus instance is shared by every view holder this delegate creates.
        return new PodcastListViewHolder(subView, _bus);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        PodcastListViewHolder viewHolder = (PodcastListViewHolder) holder;
        Content2 item = items.get(position);

        // Rows whose data is not a LinkToBundle are left unbound, keeping whatever the recycled
        // holder showed before.
        if (item.getData() instanceof LinkToBundle) {
            LinkToBundle linkToBundle = (LinkToBundle) item.getData();
            viewHolder.bind(linkToBundle);
        }
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The superclass callback runs first, then the holder registers. This pairs with the
        // unregister on detach.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof PodcastListViewHolder) {
            ((PodcastListViewHolder) holder).register();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The instanceof check guards against any other holder type passed through this callback.
        if (holder instanceof PodcastListViewHolder) {
            ((PodcastListViewHolder) holder).unregister();
        }
    }
}
