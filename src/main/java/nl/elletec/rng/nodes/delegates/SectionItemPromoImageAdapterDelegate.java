/*
 * Adapter delegate for ITEM_PROMO_IMAGE entries. It inflates viewholder_section_item_promo_image
 * into a BasePromoSectionItemViewHolder that is handed the inherited _bus and _trackerService. Its
 * own @Inject Picasso and ConfigService fields are filled after the base fields, by the same
 * inject(this) call.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.ConfigService;

public class SectionItemPromoImageAdapterDelegate extends SectionItemBasePromoAdapterDelegate {
	@Inject protected Picasso _picasso;
	@Inject protected ConfigService _configService;

	protected LayoutInflater _inflater;
	protected Activity _activity;

	public SectionItemPromoImageAdapterDelegate(Activity activity) {
		super(activity);

		// The constructor runs super(activity) first and inject(this) last. Code run by the base
		// constructor therefore sees these fields and all injected ones still unset.
		_inflater = activity.getLayoutInflater();
		_activity = activity;
		RngApplication.get(activity).component().inject(this);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View layout = _inflater.inflate(R.layout.viewholder_section_item_promo_image, parent, false);

		// _bus and _trackerService are read when the holder is created. The holder gets whatever
		// values injection left in them.
		return new BasePromoSectionItemViewHolder(layout, _bus, _trackerService);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_IMAGE;
	}
}
