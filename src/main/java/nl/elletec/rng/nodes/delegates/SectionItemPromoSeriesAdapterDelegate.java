/*
 * Renders ITEM_PROMO_SERIES content as a promo card using the base delegate's binding unchanged;
 * unlike the other promo delegates it sets no image aspect ratio of its own.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;

public class SectionItemPromoSeriesAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

    protected LayoutInflater _inflater;

    protected Activity _activity;

    public SectionItemPromoSeriesAdapterDelegate(Activity activity) {
        super(activity);
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        // Sets the inherited bus and tracker that onCreateViewHolder passes to each new holder.
        RngApplication.get(_activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BasePromoSectionItemViewHolder(_inflater.inflate(R.layout.viewholder_section_item_promo_series, parent, false), _bus, _trackerService);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Exactly one content type selects this delegate.
        return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_SERIES;
    }
}
