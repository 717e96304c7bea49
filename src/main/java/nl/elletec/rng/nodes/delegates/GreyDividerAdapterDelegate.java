/*
 * Renders GREY_DIVIDER items as a divider row whose vertical spacing comes from the item's data.
 * onCreateViewHolder inflates the divider layout. When the data is an Integer, onBindViewHolder
 * writes it as both the top and bottom margin of the greyLine view.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class GreyDividerAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    private LayoutInflater inflater;

    public GreyDividerAdapterDelegate(Activity act) {
        this.inflater = act.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        // Matches on the item type alone, whatever data the item carries.
        return items.get(position).getType() == Content2.ContentType.GREY_DIVIDER;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Content2 content = items.get(position);
        DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
        // Non-Integer data or a missing greyLine leaves the margins as the layout or an earlier
        // bind set them. The casts require greyLine's parent to be a LinearLayout. Example: data
        // 16 gives 16 px above and 16 px below the line.
        if (dividerViewHolder.greyLine != null && content.getData() instanceof Integer) {
            ((LinearLayout.LayoutParams) dividerViewHolder.greyLine.getLayoutParams()).topMargin = (int) content.getData();
            ((LinearLayout.LayoutParams) dividerViewHolder.greyLine.getLayoutParams()).bottomMargin = (int) content.getData();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DividerViewHolder(inflater.inflate(R.layout.viewholder_grey_divider, parent, false));
    }

    class DividerViewHolder extends RecyclerView.ViewHolder {

        /**
         * In practice this can be null, because the binding looks it up with plain findViewById
         * rather than a required lookup.
         */
        @BindView(R.id.greyLine)
        View greyLine;

        DividerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
