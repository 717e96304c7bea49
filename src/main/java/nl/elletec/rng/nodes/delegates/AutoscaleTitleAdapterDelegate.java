/*
 * Claims list entries of type BLOCK_AUTOSCALE_TITLE, inflates the autoscale title layout into a
 * TitleWithDividerViewHolder and binds the entry's Block together with its style sheet.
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
import nl.elletec.rng.nodes.viewholders.TitleWithDividerViewHolder;

public class AutoscaleTitleAdapterDelegate extends AdapterDelegate<List<Content2>>{

    /**
     * Only the inflater is kept; unlike the ad and tags delegates, nothing is injected here.
     */
    private final LayoutInflater _inflater;
    public AutoscaleTitleAdapterDelegate(Activity activity) {
        _inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> contentList, int position) {
        return contentList.get(position).getType() == Content2.ContentType.BLOCK_AUTOSCALE_TITLE;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TitleWithDividerViewHolder(_inflater.inflate(R.layout.viewholder_autoscale_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> contentList, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Content2 content = contentList.get(position);
        TitleWithDividerViewHolder blockHolder = (TitleWithDividerViewHolder) holder;

        // Data that is not a Block, null included, is skipped, so the holder keeps the title from
        // its previous bind; the style sheet is applied only together with a Block.
        if (content.getData() instanceof Block) {
            blockHolder.bind((Block) content.getData(), content.getStyleSheet());
        }
    }
}
