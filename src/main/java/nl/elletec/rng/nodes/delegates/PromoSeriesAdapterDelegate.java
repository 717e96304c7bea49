/*
 * Adapter delegate that claims positions whose Content2 type is ITEM_PROMO_SERIES and inflates the
 * series promo layout for them. Unlike the promo, standard and video delegates, it does not
 * override onBindViewHolder. The inherited base promo binding therefore fills the holder
 * unchanged, and no aspect ratio is set here.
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

public class PromoSeriesAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

	protected EventBus callback;
	protected LayoutInflater inflater;
	protected Activity activity;
	protected Picasso listener;
	protected AppConfig linkHandler;
	protected AnalyticsTracker clickHandler;

	public PromoSeriesAdapterDelegate(Activity activity, EventBus callback, Picasso imageLoader,
									  AppConfig linkHandler, AnalyticsTracker clickHandler) {
		super(activity, callback, imageLoader);
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
		this.callback = callback;
		this.listener = imageLoader;
		this.linkHandler = linkHandler;
		this.clickHandler = clickHandler;
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == ContentType.ITEM_PROMO_SERIES;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Passes this class's own bus field, the same bus handed to the base class, along with the
		// analytics tracker; attachToRoot is false because the RecyclerView attaches the view.
		return new BasePromoSectionItemViewHolder(inflater.inflate(R.layout.viewholder_section_item_promo_series, parent, false), callback, clickHandler);
	}
}
