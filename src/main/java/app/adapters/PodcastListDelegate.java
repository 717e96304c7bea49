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

import nm.a_2;

import zv.c_2;

/**
 * Binds PODCAST_LIST items whose data is a LinkToBundle.
 */
public class PodcastListDelegate extends a_2<List<Content2>> {

    protected LayoutInflater inflater;
    protected Activity activity;
    protected c_2 listener;

    public PodcastListDelegate(Activity activity, c_2 listener) {
        super();
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.viewholder_podcast_list, parent, false);
        return new PodcastListViewHolder(itemView, listener);
    }

    @Override
    protected void d(RecyclerView.ViewHolder holder) {
        // register follows the base call, and the unregister in e is its counterpart. Holders of
        // any other type are passed through untouched.
        super.d(holder);
        if (holder instanceof PodcastListViewHolder) {
            ((PodcastListViewHolder) holder).register();
        }
    }

    @Override
    protected void e(RecyclerView.ViewHolder holder) {
        super.e(holder);
        if (holder instanceof PodcastListViewHolder) {
            ((PodcastListViewHolder) holder).unregister();
        }
    }

    @Override
    public boolean a(List<Content2> items, int pos) {
        return items.get(pos).getType() == Content2.ContentType.PODCAST_LIST;
    }

    @Override
    public void b(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        PodcastListViewHolder holderOpeningSmall = (PodcastListViewHolder) holder;
        Content2 item = items.get(pos);

        // Any other data type leaves the holder with its previous binding.
        if(item.getData() instanceof LinkToBundle) {
            holderOpeningSmall.bind((LinkToBundle) item.getData());
        }
    }
}
