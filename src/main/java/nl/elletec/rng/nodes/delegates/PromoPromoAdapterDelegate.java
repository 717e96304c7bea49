/*
 * Adapter delegate for ITEM_PROMO_PROMO entries in a RecyclerView list of Content2 items. The
 * adapter calls isForViewType to find which delegate owns a position, onCreateViewHolder to
 * inflate the promo-promo layout into a BasePromoSectionItemViewHolder, and onBindViewHolder to
 * fill that holder. The base promo delegate does all of the filling; this class only sets the
 * image to a wider aspect ratio afterwards.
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
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;

public class PromoPromoAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

	protected LayoutInflater inflater;
	protected Activity activity;
	protected Picasso listener;
	protected AppConfig linkHandler;
	protected AnalyticsTracker clickHandler;

	public PromoPromoAdapterDelegate(Activity activity, EventBus callback, Picasso imageLoader,
									 AppConfig linkHandler, AnalyticsTracker clickHandler) {
		super(activity, callback, imageLoader);
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
		this.listener = imageLoader;
		this.linkHandler = linkHandler;
		this.clickHandler = clickHandler;
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

		// The base bind runs first, so the aspect ratio set below is the last one applied to the
		// image.
		super.onBindViewHolder(items, position, holder, payloads);
		BasePromoSectionItemViewHolder viewHolder = (BasePromoSectionItemViewHolder) holder;
		// Casting 25 to float before dividing gives about 1.667; integer division would give 1.
		viewHolder.image.setAspectRatio((float) 25 / 15);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == ContentType.ITEM_PROMO_PROMO;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// The holder gets the base class's bus and the analytics tracker; attachToRoot is false
		// because the RecyclerView adds the view itself.
		return new BasePromoSectionItemViewHolder(inflater.inflate(R.layout.viewholder_section_item_promo_promo, parent, false), _bus, clickHandler);
	}
}
