/*
 * Binds a podcast row's title and play image into the holder and resolves the primary colour from
 * the row's context. Both view lookups are required and throw if missing. Unbind clears the two
 * view fields and can run only once.
 */
package nl.elletec.rng.nodes.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class PodcastListAdapter$PodcastItemViewHolder_ViewBinding implements Unbinder {
    private PodcastListAdapter.PodcastItemViewHolder target;

    public PodcastListAdapter$PodcastItemViewHolder_ViewBinding(PodcastListAdapter.PodcastItemViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", ImageView.class);

        Context context = source.getContext();
        // The colour is resolved once here, from the row's context, and stored as a plain int.
        // That is why unbind leaves it in place.
        target._primarColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        PodcastListAdapter.PodcastItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.playImage = null;
    }
}
