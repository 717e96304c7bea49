/*
 * Claims list entries of type BLOCK_AUTOSCALE_FOOTER, inflates the autoscale footer layout into a
 * MoreButtonWithDividerViewHolder and binds the entry's Block data to it.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.MoreButtonWithDividerViewHolder;

public class AutoscalableBlockFooterAdapterDelegate extends AdapterDelegate<List<Content2>>{

    /**
     * Taken from the activity once in the constructor; this delegate injects no dependencies.
     */
    private final LayoutInflater _inflater;
    public AutoscalableBlockFooterAdapterDelegate(Activity activity) {
        _inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> contentList, int position) {
        return contentList.get(position).getType() == Content2.ContentType.BLOCK_AUTOSCALE_FOOTER;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new MoreButtonWithDividerViewHolder(_inflater.inflate(R.layout.viewholder_autoscale_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> contentList, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        MoreButtonWithDividerViewHolder blockHolder = (MoreButtonWithDividerViewHolder) holder;
        Content2 content = contentList.get(position);
        // Only Block data is bound; for any other data, including null, the holder keeps what it
        // showed from its previous bind, and the entry's style sheet is not passed on.
        if(content.getData() instanceof Block){
            blockHolder.bind((Block)content.getData());
        }
    }
}
