/*
 * Binds video paragraphs in a RecyclerView list of Content2 items. For each item it picks a Video
 * from the paragraph's video, its live stream, or a uuid found in embed markup in its text.
 * onCreateViewHolder passes the injected bus and subscription manager into each VideoViewHolder.
 * onBindViewHolder fills in the thumbnail, texts, duration and live label, and the attach and
 * detach hooks call register and unregister on the holder. The _video field is shared across all
 * bindings and is reset at the start of each Paragraph binding.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class VideoAdapterDelegate extends AdapterDelegate<List<Content2>> {

	/**
	 * Width-to-height ratio set on the thumbnail view at every bind that finds a video.
	 */
	private static final float VIDEO_ASPECT_RATIO = 1.773F;

	private final Activity _activity;

	@Inject protected EventBus _bus;
	@Inject protected SubscriptionManager _followService;
	@Inject protected Picasso _picasso;

	/**
	 * Holds the video for the item being bound; it only means something during one
	 * onBindViewHolder call, since each later binding overwrites it.
	 */
	private Video _video;

	private LayoutInflater _inflater;

	public VideoAdapterDelegate(Activity activity) {
		_activity = activity;
		_inflater = _activity.getLayoutInflater();

		// Injection must happen here, before the adapter calls onCreateViewHolder, because each
		// holder receives _bus and _followService when it is created.
		RngApplication.get(_activity).component().inject(this);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_VIDEO;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = _inflater.inflate(R.layout.viewholder_video, parent, false);
		return new VideoViewHolder(view, _bus, _followService);
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		VideoViewHolder videoHolder = (VideoViewHolder) holder;
		Content2 content = items.get(position);

		// Null or non-Paragraph data skips all content binding and leaves the holder's views as
		// they were; only the play icon colour below is still updated.
		if (content.getData() != null && content.getData() instanceof Paragraph) {
			Paragraph paragraph = (Paragraph) content.getData();

			// The delegate is shared by all items, so forget the video of the previous binding
			_video = null;

			// The priority is fixed: a paragraph video wins over a live stream, and the text is
			// searched only when both are null.
			if (paragraph.getVideo() != null)
				_video = paragraph.getVideo();
			else if (paragraph.getLiveStream() != null)
				_video = new Video(paragraph.getLiveStream());
			else {
				// Only the two embed URL forms are looked for; null text or any other text leaves
				// _video null, which hides the item.
				String text = paragraph.getText();

				// Extract video uuid
				if (text != null && (text.contains("https://static.media.example/embed/?uuid=") || text.contains("https://embed.media.example?uuid=")))
				{
					// Cut off all parts after video uuid
					int startPos = text.indexOf("uuid=") + 5;
					// 5 is the length of "uuid=". The uuid ends at whichever of '&' or '"' comes
					// first after it. For example, "uuid=ab12&x=1" gives "ab12".
					int endPos = text.indexOf("&", startPos);
					int quotePos = text.indexOf("\"", startPos);

					// With no '&' after the uuid, the quote position is used; if neither exists,
					// both are -1, endPos stays -1, and the check below rejects it. For example,
					// 'uuid=ab12"&' has the quote first and gives "ab12".
					if (endPos == -1 || (quotePos != -1 && quotePos < endPos))
						endPos = quotePos;

					// An empty uuid, as in "uuid=&", makes endPos equal startPos, so no video is
					// created.
					if (endPos > startPos) {
						text = text.substring(startPos, endPos);
						_video = new Video(text);
					}
				}
			}

			// When no video is found, the item view is hidden so nothing from its previous
			// binding is shown.
			videoHolder.itemView.setVisibility(_video != null ? View.VISIBLE : View.GONE);
			// Every view below is set again on each bind with a video, because recycled holders
			// keep values from earlier items.
			if (_video != null) {
				videoHolder.video = _video;
				videoHolder.image.setAspectRatio(VIDEO_ASPECT_RATIO);

				// Picasso sizes the thumbnail to the view and decodes it as RGB_565, two bytes per
				// pixel instead of four; a null or empty URL shows the placeholder drawable
				// instead.
				if (! TextUtils.isEmpty(_video.getThumbUrl()))
					_picasso.load(_video.getThumbUrl()).fit().centerCrop().config(Bitmap.Config.RGB_565).into(videoHolder.image);
				else
					videoHolder.image.setImageResource(R.drawable.placeholder);

				Utils.setTextOrHide(videoHolder.title, paragraph.getTitle());
				Utils.setTextOrHide(videoHolder.subTitle, paragraph.getSubText());

				// The duration and live label views may be absent from the holder, hence the null
				// checks.
				if (videoHolder.duration != null) {
					if (_video.getDuration() != null) {
						videoHolder.duration.setText(Utils.removeTrailingZerosFromDuration(_video.getDuration()));
						videoHolder.duration.setVisibility(View.VISIBLE);
					} else {
						videoHolder.duration.setVisibility(View.GONE);
					}
				}

				videoHolder.onRecycled();

				if (videoHolder.liveLabel != null) {
					videoHolder.liveLabel.setVisibility(_video.isLiveStream() ? View.VISIBLE : View.GONE);
				}
			}
		}

		if (videoHolder.playIcon != null) {
			// This colour is applied for every item, even one whose data is not a Paragraph;
			// getPrimaryColor is passed to getColor, so it must return a colour resource id.
			videoHolder.playIcon.setBackgroundColor(videoHolder.itemView.getResources().getColor(content.styleSheet.getPrimaryColor()));
		}
	}

	/**
	 * register on attach and unregister on detach pair up as views enter and leave the window; the
	 * instanceof check skips holders of any other type.
	 */
	@Override
	protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (holder instanceof VideoViewHolder) {
			((VideoViewHolder) holder).register();
		}
	}

	@Override
	protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (holder instanceof VideoViewHolder) {
			((VideoViewHolder) holder).unregister();
		}
	}
}
