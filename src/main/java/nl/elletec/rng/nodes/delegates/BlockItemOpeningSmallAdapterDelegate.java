/*
 * Handles the small RtlBase opening rows in both their white and dark variants. It inflates a
 * dedicated small layout with a BlockItemOpeningSmallViewHolder and relies on the base class for
 * most binding. After that binding it only fixes the image aspect ratio. Unlike the big opening
 * delegate, the ratio is a constant in code rather than a resource.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BlockItemOpeningSmallViewHolder;
import nl.elletec.rng.widget.AspectRatioImageView;

public class BlockItemOpeningSmallAdapterDelegate extends SectionItemBaseAdapterDelegate {
    /**
     * Fixed ratio handed to AspectRatioImageView on every bind; changing it affects both the white
     * and dark variants.
     */
    private static final float ASPECT_RATIO = 1.65f;

    public BlockItemOpeningSmallAdapterDelegate(Activity activity) {
        super(activity);
        // Must run before onCreateViewHolder, which passes the injected _bus, _picasso and
        // _trackerService to the holder.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        // The white and dark types map to the same holder, and binding here does not branch on
        // which one it is.
        return type == Content2.ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_WHITE
                || type == Content2.ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_DARK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = _inflater.inflate(R.layout.viewholder_blockitem_opening_small, parent, false);
        return new BlockItemOpeningSmallViewHolder(view, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base binding runs first; this override adds only the image ratio.
        super.onBindViewHolder(items, position, holder, payloads);

        // Valid because onCreateViewHolder creates only this holder type for the two claimed view
        // types.
        BlockItemOpeningSmallViewHolder vh = (BlockItemOpeningSmallViewHolder) holder;

        // Setup aspect ratio image
        if (vh.image instanceof AspectRatioImageView) {
            ((AspectRatioImageView) vh.image).setAspectRatio(ASPECT_RATIO);
        }
    }

}
