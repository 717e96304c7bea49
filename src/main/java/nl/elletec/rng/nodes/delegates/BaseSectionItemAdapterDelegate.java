/*
 * Binds section-item rows. The holder is cast to BaseSectionItemViewHolder and given the entry's
 * BaseSectionItem data and content type, plus a Block when one is the first argument. On tablets
 * it then sets a fixed aspect ratio on the holder's image if that image is an
 * AspectRatioImageView. Subclasses can use the protected inflater and activity fields.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public abstract class BaseSectionItemAdapterDelegate extends SectionItemBaseAdapterDelegate {

    protected LayoutInflater inflater;
    protected Activity activity;
    /**
     * Read once from the R.bool.isTablet resource, so it follows the configuration of the activity
     * passed in.
     */
    private final boolean isTablet;

    public BaseSectionItemAdapterDelegate(Activity activity) {
        // The older base injects its services (RngApplication.component()); the older graph
        // treats these delegates as SectionItemBaseAdapterDelegates.
        super(activity);
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.isTablet = activity.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast assumes the holder came from a subclass's onCreateViewHolder as a
        // BaseSectionItemViewHolder; any other holder type throws ClassCastException.
        BaseSectionItemViewHolder viewHolder = (BaseSectionItemViewHolder) holder;

        Content2 content = items.get(position);
        // Data that is not a BaseSectionItem skips binding entirely, but the tablet image ratio
        // below still runs.
        if (content.getData() instanceof BaseSectionItem) {
            BaseSectionItem item = (BaseSectionItem) content.getData();
            viewHolder.bind(item, content.getType());

            // Only the first argument is examined, and only a Block is passed on; null or empty
            // args mean setBlock is not called for this bind.
            if (content.getArgs() != null && content.getArgs().length > 0) {
                if (content.getArgs()[0] instanceof Block) {
                    Block b = (Block) content.getArgs()[0];
                    viewHolder.setBlock(b);
                }
            }
        }


        // The image field may be null, so it is checked first; on phones this step does nothing,
        // and on tablets the ratio is 5f / 2.8f.
        if (viewHolder.image != null) {
            if (isTablet && viewHolder.image instanceof AspectRatioImageView) {
                ((AspectRatioImageView) viewHolder.image).setAspectRatio(5f / 2.8f);
            }
        }
    }
}
