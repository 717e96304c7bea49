/*
 * Binds ARTICLE_PARAGRAPH_LIVESTREAM rows to a VideoViewHolder. The video comes from the row's
 * Paragraph, tried in fixed order: its Video, then a Video built from its live-stream value, then
 * an id cut out of an embed link in its text. When a video is found, the holder gets it, a widened
 * image with thumbnail or placeholder, title, subtitle, duration and live label. The play icon is
 * tinted in every case. Holders register when attached to the window and unregister when detached.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import app.subscriptions.SubscriptionManager;
import org.greenrobot.eventbus.EventBus;
import com.squareup.picasso.Picasso;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.data.entity.Video;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.VideoViewHolder;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

/**
 * LivestreamDelegate
 * For object structure: paragraph with a livestream or an embedded video
 */
public class LivestreamDelegate extends AdapterDelegate<List<Content2>> {
    protected EventBus listener;
    protected Picasso imageLoader;
    protected SubscriptionManager videoListener;
    private LayoutInflater inflater;
    /**
     * A single field shared by every row this delegate binds, holding only the video found by the
     * most recent bind.
     */
    private Video video; // Video from the paragraph or parsed from its text

    public LivestreamDelegate(Activity activity, EventBus listener, Picasso imageLoader, SubscriptionManager videoListener) {
        inflater = activity.getLayoutInflater();
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.videoListener = videoListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View videoLayout = inflater.inflate(R.layout.viewholder_livestream, parent, false);
        // The holder receives the EventBus and SubscriptionManager given to the constructor.
        return new VideoViewHolder(videoLayout, listener, videoListener);
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registering on attach and unregistering on detach keeps the two calls paired for each
        // holder as it enters and leaves the window.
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

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        return type == Content2.ContentType.ARTICLE_PARAGRAPH_LIVESTREAM;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        Content2 content = items.get(position);
        // Cleared first so that a row without a video never reuses the video found for an earlier
        // row.
        video = null;

        // Null or non-Paragraph data skips all video setup; only the play icon tint at the end
        // still runs.
        if (content.getData() != null && content.getData() instanceof Paragraph) {
            Paragraph paragraph = (Paragraph) content.getData();

            if (paragraph.getVideo() != null) {
                // Video was provided by the backend, no need for further parsing
                video = paragraph.getVideo();
            } else if (paragraph.getLiveStream() != null) {
                // Video was provided by the backend, no need for further parsing
                video = new Video(paragraph.getLiveStream());
            } else {
                // Video was not pre-parsed by backend, parse it now
                String text = paragraph.getText();

                // Text parsing happens only when the text contains the embed link prefix;
                // otherwise video stays null.
                if (text != null && text.contains("https://static.news.example/embed/?uuid=")) {
                    // Adding 5, the length of "uuid=", puts start on the first character of the
                    // id. For example, with "uuid=" at index 10, start is 15.
                    int start = text.indexOf("uuid=") + 5;
                    // The id ends at whichever of '&' or the double quote comes first after start.
                    int end = text.indexOf("&", start);
                    int quote = text.indexOf("\"", start);
                    // The quote becomes the end when there is no '&' or when the quote comes
                    // before it. Example: start 15, '&' at 21 and a quote at 30 give end 21; with
                    // no '&', end becomes 30.
                    if (end == -1 || (quote != -1 && quote < end)) {
                        end = quote;
                    }

                    // With neither delimiter, end stays -1, and an empty id makes end equal start;
                    // both fail here and leave video null. Example: start 15 and end 21 give the
                    // six-character id from index 15 to 20.
                    if (end > start) {
                        String uuid = text.substring(start, end);
                        video = new Video(uuid);
                    }
                }
            }

            if (video != null) {
                // Set new video
                viewHolder.video = video;

                // Reset the layout to look like a video
                viewHolder.image.setAspectRatio(1.773f);

                // Set the image
                if (!TextUtils.isEmpty(video.getThumbUrl())) {
                    // fit scales the thumbnail to the image view's measured size and centerCrop
                    // fills it. RGB_565 stores two bytes per pixel and has no alpha channel.
                    imageLoader.load(video.getThumbUrl()).fit().centerCrop().config(Bitmap.Config.RGB_565).into(viewHolder.image);
                } else {
                    // TextUtils.isEmpty is true for both null and an empty string, so either one
                    // gets the placeholder.
                    viewHolder.image.setImageResource(R.drawable.placeholder);
                }

                // Set the text
                UrlUtils.setTextOrHide(viewHolder.title, paragraph.getTitle());
                UrlUtils.setTextOrHide(viewHolder.subTitle, paragraph.getSubText());

                if (viewHolder.duration != null) {
                    // A missing duration hides the view rather than leaving the text from an
                    // earlier bind of this holder.
                    if (video.getDuration() != null) {
                        viewHolder.duration.setText(UrlUtils.trimZeroHours(video.getDuration()));
                        viewHolder.duration.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.duration.setVisibility(View.GONE);
                    }
                }

                viewHolder.onRecycled();

                if (viewHolder.liveLabel != null) {
                    // The live label is shown only for live streams, and only when the holder has
                    // such a view.
                    viewHolder.liveLabel.setVisibility(video.isLiveStream() ? View.VISIBLE : View.GONE);
                }
            }
        }

        // Tint the play icon with the style's primary color
        if (viewHolder.playIcon != null) {
            // Applied even when no video was found; the style sheet must be set here.
            viewHolder.playIcon.setBackgroundColor(viewHolder.itemView.getResources().getColor(content.getStyleSheet().getPrimaryColor()));
        }
    }
}
