/*
 * Adapter delegate for ITEM_PROMO_INTERACTION entries. It inflates
 * viewholder_section_item_promo_interaction and wraps it in a BasePromoSectionItemViewHolder.
 * Unlike the Activation and Image delegates, it declares no injected fields of its own. It relies
 * only on the inherited _bus and _trackerService, which inject(this) fills at the end of the
 * constructor.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;

public class SectionItemPromoInteractionAdapterDelegate extends SectionItemBasePromoAdapterDelegate {
	protected LayoutInflater _inflater;
	protected Activity _activity;

	public SectionItemPromoInteractionAdapterDelegate(Activity activity) {
		super(activity);

		_inflater = activity.getLayoutInflater();
		_activity = activity;
		// Must stay after super(activity). Otherwise the base constructor would run after
		// injection and could not be relied on to leave the injected fields in place.
		RngApplication.get(activity).component().inject(this);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View layout = _inflater.inflate(R.layout.viewholder_section_item_promo_interaction, parent, false);

		return new BasePromoSectionItemViewHolder(layout, _bus, _trackerService);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		// Compares enum constants by identity. The result is false for every other type, and the
		// call throws if position is out of range.
		return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_INTERACTION;
	}
}
