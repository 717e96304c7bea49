/*
 * Adapter delegate shared by three video promo types, which differ only in how the title is shown.
 * All three use the same video promo layout. onBindViewHolder runs the base promo binding, forces
 * a square image, then sets title visibility and colour from the content type. The label and title
 * views are optional in the layout and are skipped when they are absent.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

public class PromoVideoAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

	protected LayoutInflater inflater;
	protected Activity activity;
	protected Picasso listener;
	protected AnalyticsTracker clickHandler;

	public PromoVideoAdapterDelegate(Activity activity, EventBus callback, Picasso imageLoader, AnalyticsTracker clickHandler) {
		super(activity, callback, imageLoader);
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
		this.listener = imageLoader;
		this.clickHandler = clickHandler;
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

		super.onBindViewHolder(items, position, holder, payloads);
		BasePromoSectionItemViewHolder viewHolder = (BasePromoSectionItemViewHolder) holder;
		// A ratio of 1 makes the image square.
		viewHolder.image.setAspectRatio((float) 1);

		Content2 content = items.get(position);
		// Only ITEM_PROMO_VIDEO_NO_TITLE hides the label and the title; the dark-title and
		// light-title types both show them.
		boolean hasTitle = content.getType() != ContentType.ITEM_PROMO_VIDEO_NO_TITLE;
		if (viewHolder.label != null) {
			viewHolder.label.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
			// The label style is reset on every bind, to white text on the holder's primary
			// colour.
			viewHolder.label.setTextColor(Color.WHITE);
			viewHolder.label.setBackgroundColor(viewHolder.colorPrimary);
		}
		if (viewHolder.title != null) {
			viewHolder.title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
			// Light-title items get white text and dark-title items get black; for NO_TITLE the
			// colour is still set, but the view is gone.
			viewHolder.title.setTextColor(content.getType() == ContentType.ITEM_PROMO_VIDEO_LIGHT_TITLE ?
					Color.WHITE : Color.BLACK);
		}
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		ContentType type = items.get(position).getType();
		return type == ContentType.ITEM_PROMO_VIDEO_NO_TITLE ||
				type == ContentType.ITEM_PROMO_VIDEO_DARK_TITLE ||
				type == ContentType.ITEM_PROMO_VIDEO_LIGHT_TITLE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new BasePromoSectionItemViewHolder(inflater.inflate(R.layout.viewholder_section_item_promo_video, parent, false), _bus, clickHandler);
	}
}
