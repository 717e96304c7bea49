/*
 * Hosts a vertical list of podcasts for a LinkToBundle inside one row of an outer RecyclerView.
 * bind builds a fresh PodcastListAdapter that uses the holder's EventBus. Once register has been
 * called, each AudioProgressEvent is delivered on the main thread and its id is passed to the
 * current adapter as the playing id.
 */
package nl.elletec.rng.nodes.viewholders;

import nl.elletec.rtlnieuws.R;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.elletec.rng.events.AudioProgressEvent;

import nl.elletec.rng.data.entity.LinkToBundle;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PodcastListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.list)
    public RecyclerView list;

    private PodcastListAdapter adapter;
    private EventBus eventBus;

    public PodcastListViewHolder(View view, EventBus eventBus) {
        super(view);
        ButterKnife.bind(this, view);
        this.eventBus = eventBus;
    }

    public void bind(LinkToBundle bundle) {
        if( list != null ) {
            Activity activity = (Activity) itemView.getContext();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            list.setLayoutManager(linearLayoutManager);
            list.setHasFixedSize(true);
            list.setNestedScrollingEnabled(false);

            // A new adapter on every bind replaces the old one, so later progress events reach
            // only the list for the latest bundle.
            adapter = new PodcastListAdapter(activity, eventBus);
            adapter.setBundle(bundle);
            list.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event ) {
        // Events that arrive before the first bind are dropped.
        if( adapter != null ) {
            adapter.setPlayingId(event.getId());
        }
    }

    public void register() {
        // EventBus rejects a second register of the same object, so pair each call with
        // unregister.
        eventBus.register(this);
    }
    public void unregister() {
        eventBus.unregister(this);
    }
}
