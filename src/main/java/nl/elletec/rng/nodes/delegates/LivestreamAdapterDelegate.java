/*
 * Shows ARTICLE_PARAGRAPH_LIVESTREAM items as video rows. Binding takes a Video from the item's
 * Paragraph: its video if present, otherwise one built from its live stream, otherwise one built
 * from a uuid cut from an embed URL in the text. It then fills the thumbnail, title, subtitle,
 * duration and live label. Holders receive the bus and subscription manager at creation and are
 * registered while attached to the window.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.data.entity.Video;
import app.subscriptions.SubscriptionManager;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.VideoViewHolder;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class LivestreamAdapterDelegate extends AdapterDelegate<List<Content2>> {
	private static final float VIDEO_ASPECT_RATIO = 1.773f;

	@Inject protected EventBus _bus;
	@Inject protected Picasso _picasso;
	@Inject protected SubscriptionManager _followService;

	private final Activity _activity;
	private LayoutInflater _inflater;
	/**
	 * This field is shared by all rows and rewritten on each Paragraph bind. Each row keeps its
	 * own video in viewHolder.video, so this field only reflects the latest bind.
	 */
	private Video _video;

	public LivestreamAdapterDelegate(Activity activity) {
		_activity = activity;
		_inflater = activity.getLayoutInflater();
		RngApplication.get(activity).component().inject(this);
	}

	@Override
	public boolean isForViewType(@NonNull List<Content2> items, int position) {
		return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_LIVESTREAM;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
		View itemView = _inflater.inflate(R.layout.viewholder_livestream, parent, false);

		// The bus and subscription manager reach each holder only here, not during binding.
		return new VideoViewHolder(itemView, _bus, _followService);
	}

	@Override
	public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		final VideoViewHolder viewHolder = (VideoViewHolder) holder;
		final Content2 item = items.get(position);
		
		// Video
		if (item.getData() != null && item.getData() instanceof Paragraph) {
			final Paragraph paragraphData = (Paragraph) item.getData();
			// Cleared first so that an earlier row's video cannot carry into this one when no
			// source yields a video.
			_video = null;
			
			// If paragraph is a video
			if (paragraphData.getVideo() != null) {
				_video = paragraphData.getVideo();
			}
			// or a live stream
			else if (paragraphData.getLiveStream() != null) {
				_video = new nl.elletec.rng.data.entity.Video(paragraphData.getLiveStream());
			}
			// or try to parse the video uuid from the paragraph text
			else {
				final String paragraphText = paragraphData.getText();
				if (paragraphText != null && paragraphText.contains("https://static.media.example/embed/?uuid=")) {
					// Skips the five characters of "uuid=". For ...?uuid=abc123&x=1" the start
					// lands on 'a' and the '&' ends the value, giving "abc123".
					int uuidStartIndex = paragraphText.indexOf("uuid=") + 5;
					int uuidEndIndex = paragraphText.indexOf("&", uuidStartIndex);
					final int quoteIndex = paragraphText.indexOf("\"", uuidStartIndex);
					
					// If neither an '&' nor a quote follows, the end becomes -1.
					if (uuidEndIndex == -1 || (quoteIndex != -1 && quoteIndex < uuidEndIndex)) {
						// With no '&' before the closing quote of the surrounding attribute,
						// that quote ends the uuid instead.
						uuidEndIndex = quoteIndex;
					}
					
					// Rejects that -1 case, and also an empty value such as "uuid=&", where the
					// end equals the start.
					if (uuidEndIndex > uuidStartIndex) {
						final String parsedUuid = paragraphText.substring(uuidStartIndex, uuidEndIndex);
						_video = new nl.elletec.rng.data.entity.Video(parsedUuid);
					}
				}
			}
			
			// Continue with parsed video if found
			if (_video != null) {
				viewHolder.video = _video;
				viewHolder.image.setAspectRatio(VIDEO_ASPECT_RATIO);

				// A null or empty URL shows the placeholder, so a recycled holder does not keep
				// the previous thumbnail. RGB_565 stores no alpha channel.
				if (!TextUtils.isEmpty(_video.getThumbUrl())) {
					_picasso.load(_video.getThumbUrl())
							.fit()
							.centerCrop()
							.config(Bitmap.Config.RGB_565)
							.into(viewHolder.image);
				} else {
					viewHolder.image.setImageResource(R.drawable.placeholder);
				}

				Utils.setTextOrHide(viewHolder.title, paragraphData.getTitle());
				Utils.setTextOrHide(viewHolder.subTitle, paragraphData.getSubText());
				if (viewHolder.duration != null) {
					if (_video.getDuration() != null) {
						viewHolder.duration.setText(Utils.removeTrailingZerosFromDuration(_video.getDuration()));
						viewHolder.duration.setVisibility(View.VISIBLE);
					} else {
						viewHolder.duration.setVisibility(View.GONE);
					}
				}
				viewHolder.onRecycled();

				if (viewHolder.liveLabel!= null) {
					viewHolder.liveLabel.setVisibility(_video.isLiveStream() ? View.VISIBLE : View.GONE);
				}
			}
		}

		// Applied to every item, even when no video was found. getPrimaryColor must return a
		// colour resource id, because the value goes through Resources.getColor.
		if (viewHolder.playIcon != null) {
			// Set play button color
			viewHolder.playIcon.setBackgroundColor(viewHolder.itemView.getResources().getColor(item.styleSheet.getPrimaryColor()));
		}
	}

	/**
	 * Calling register on attach and unregister on detach keeps the two calls paired for each
	 * holder. Holders of other types are ignored.
	 */
	@Override
	protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (holder instanceof VideoViewHolder)
			((VideoViewHolder) holder).register();
	}

	@Override
	protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (holder instanceof VideoViewHolder)
			((VideoViewHolder) holder).unregister();
	}
}
