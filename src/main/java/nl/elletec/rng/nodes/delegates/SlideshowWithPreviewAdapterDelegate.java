/*
 * Renders slideshow paragraphs in a RecyclerView list of Content2 items, as one delegate of an
 * adapter-delegates setup. The adapter calls isForViewType to pick this delegate by the item's
 * content type. It then calls onCreateViewHolder to inflate the slideshow layout, and
 * onBindViewHolder to hand the paragraph's slides and the injected Picasso to the view holder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.SlideshowWithPreviewViewHolder;
import nl.elletec.rng.service.ConfigService;

public class SlideshowWithPreviewAdapterDelegate extends AdapterDelegate<List<Content2>> {
	@Inject protected ConfigService _configService;
	@Inject protected Picasso _picasso;

	private LayoutInflater _inflater;
	private Activity _activity;

	public SlideshowWithPreviewAdapterDelegate(Activity activity) {
		_inflater = activity.getLayoutInflater();
		_activity = activity;

		// Field injection runs here, through the component of the activity's application, so
		// _picasso is set before the adapter can call onBindViewHolder.
		RngApplication.get(_activity).component().inject(this);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_SLIDESHOW;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new SlideshowWithPreviewViewHolder(_inflater.inflate(R.layout.viewholder_slideshow_with_preview, parent, false));
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		SlideshowWithPreviewViewHolder slideshowWithPreviewHolder = (SlideshowWithPreviewViewHolder) holder;
		Content2 content = items.get(position);

		// Items whose data is not a Paragraph, including null data, leave the holder untouched, so
		// it keeps the slides from its previous binding.
		if (content.getData() instanceof Paragraph)
			// pass the slides to the view holder
			slideshowWithPreviewHolder.bindSlides(((Paragraph) content.getData()).getSlideshow().getSlides(), _picasso);
	}
}
