/*
 * Binds a playlist row's views into the holder and routes clicks on parentView to onParentClicked.
 * Lookups for title, duration, image and parentView are required and throw if those ids are
 * missing. The image container, read mask and play icon may be absent, in which case the fields
 * stay null. Unbind clears every field and removes the click listener, and it can run only once.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class PlaylistAdapter$VideoItemViewHolder_ViewBinding implements Unbinder {
    private PlaylistAdapter.VideoItemViewHolder target;

    private View view;

    public PlaylistAdapter$VideoItemViewHolder_ViewBinding(final PlaylistAdapter.VideoItemViewHolder holder, View source) {
        target = holder;

        holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        holder.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // Optional lookup: null when the layout has no such id, but it still throws if the view
        // has a different type.
        holder.imageContainer = Utils.findOptionalViewAsType(source, R.id.image_container, "field 'imageContainer'", CardView.class);
        // A plain findViewById with no type check, so this is null when the layout lacks a read
        // mask.
        holder.imageReadMask = source.findViewById(R.id.read_mask);
        holder.playIcon = Utils.findOptionalViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
        // Required, because the click binding depends on this view.
        view = Utils.findRequiredView(source, R.id.parentView, "method 'onParentClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onParentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlaylistAdapter.VideoItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.duration = null;
        target.image = null;
        target.imageContainer = null;
        target.imageReadMask = null;
        target.playIcon = null;

        // Detaching the listener stops the view from keeping the holder reachable after unbind.
        view.setOnClickListener(null);
        view = null;
    }
}
