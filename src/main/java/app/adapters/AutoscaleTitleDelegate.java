package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.TitleWithDividerViewHolder;
import nl.elletec.rtlnieuws.R;

/**
 * AutoscaleTitleDelegate
 * For object structure: block title
 */
public class AutoscaleTitleDelegate extends AdapterDelegate<List<Content2>> {

    private final LayoutInflater inflater;

    public AutoscaleTitleDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_AUTOSCALE_TITLE;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Content2 item = items.get(position);
        // Safe only because onCreateViewHolder of this delegate builds a
        // TitleWithDividerViewHolder.
        TitleWithDividerViewHolder viewHolder = (TitleWithDividerViewHolder) holder;

        // We are safe here because the delegate already checks if item is the correct type.
        // If for some reason we have e wrong paring of delegate with view type
        // then we will see that we have a block which is never bound.
        // This check is here so we do not crash.
        if (item.getData() instanceof Block) {
            // With non-Block data nothing is bound, so a recycled holder keeps its previous title
            // and style.
            viewHolder.bind((Block) item.getData(), item.getStyleSheet());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        final View layout = inflater.inflate(R.layout.viewholder_autoscale_title, parent, false);
        return new TitleWithDividerViewHolder(layout);
    }
}
