/*
 * Adapter delegate for ITEM_PROMO_ACTIVATION entries. It inflates
 * viewholder_section_item_promo_activation and returns a BasePromoSectionItemViewHolder that
 * shares the delegate's _bus and _trackerService. Besides what the base class is injected with, it
 * declares its own @Inject Picasso and ConfigService fields, which its injector fills as a
 * separate step.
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

public class SectionItemPromoActivationAdapterDelegate extends SectionItemBasePromoAdapterDelegate {
	@Inject protected Picasso _picasso;
	@Inject protected ConfigService _configService;

	protected LayoutInflater _inflater;
	protected Activity _activity;

	public SectionItemPromoActivationAdapterDelegate(Activity activity) {
		super(activity);

		// Both fields are set before inject(this), and injection runs last in the constructor.
		// That way _bus and _trackerService are filled before RecyclerView can ask for a holder.
		_inflater = activity.getLayoutInflater();
		_activity = activity;
		RngApplication.get(activity).component().inject(this);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View layout = _inflater.inflate(R.layout.viewholder_section_item_promo_activation, parent, false);

		return new BasePromoSectionItemViewHolder(layout, _bus, _trackerService);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		// Matches exactly one content type. Any other type is left to other delegates.
		return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_ACTIVATION;
	}
}
