/*
 * Adapter delegate for ITEM_PROMO_STANDARD entries. isForViewType selects them, onCreateViewHolder
 * inflates the standard promo layout, and onBindViewHolder lets the base promo delegate fill the
 * holder before it sets the image ratio. Unlike the promo and series delegates, it takes no
 * AppConfig.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

public class PromoStandardAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

	protected EventBus callback;
	protected LayoutInflater inflater;
	protected Activity activity;
	protected Picasso listener;
	protected AnalyticsTracker clickHandler;

	public PromoStandardAdapterDelegate(Activity activity, EventBus callback, Picasso imageLoader, AnalyticsTracker clickHandler) {
		super(activity, callback, imageLoader);
		this.inflater = activity.getLayoutInflater();
		this.callback = callback;
		this.activity = activity;
		this.listener = imageLoader;
		this.clickHandler = clickHandler;
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

		// The base binding must run first; the cast below relies on onCreateViewHolder having
		// built a BasePromoSectionItemViewHolder.
		super.onBindViewHolder(items, position, holder, payloads);
		BasePromoSectionItemViewHolder viewHolder = (BasePromoSectionItemViewHolder) holder;
		// Float division gives 25 / 14 ≈ 1.786, slightly wider than the 25 / 15 used for
		// ITEM_PROMO_PROMO.
		viewHolder.image.setAspectRatio((float) 25 / 14);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == ContentType.ITEM_PROMO_STANDARD;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// attachToRoot is false because the RecyclerView adds the inflated view to the parent
		// itself.
		return new BasePromoSectionItemViewHolder(inflater.inflate(R.layout.viewholder_section_item_promo_standard, parent, false), callback, clickHandler);
	}
}
