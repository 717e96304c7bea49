package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.subscriptions.SubscriptionManager;

import java.util.List;

import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.data.entity.Video;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.VideoViewHolder;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds ARTICLE_PARAGRAPH_VIDEO items whose data is a Paragraph. The video comes from the
 * paragraph's video first, then its live stream, then a uuid taken from an embed snippet in its
 * text.
 */
@SuppressWarnings("FieldCanBeLocal")
public class VideoDelegate extends AdapterDelegate<List<Content2>> {

    private LayoutInflater inflater;
    /**
     * This is a field, not a local, and is cleared at the start of each paragraph bind.
     */
    private Video video;
    protected EventBus listener;
    protected Picasso imageLoader;
    protected SubscriptionManager subscriptionManager;

    public VideoDelegate(Activity context,
                         EventBus listener,
                         Picasso imageLoader,
                         SubscriptionManager subscriptionManager) {
        super();
        this.inflater = context.getLayoutInflater();
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.viewholder_video, parent, false);
        return new VideoViewHolder(itemView, listener, subscriptionManager);
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The base call runs first, then register. The unregister in onViewDetachedFromWindow is
        // its counterpart, and holders of any other type are left untouched.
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

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        return items.get(pos).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_VIDEO;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        Content2 item = items.get(pos);

        if (item.getData() != null && item.getData() instanceof Paragraph) {
            Paragraph article = (Paragraph) item.getData();
            video = null;
            if (article.getVideo() != null) {
                video = article.getVideo();
            } else if(article.getLiveStream() != null) {
                video = new Video(article.getLiveStream());
            } else {
                String value = article.getText();
                if (value != null && (value.contains("https://static.media.example/embed/?uuid=") || value.contains("https://embed.media.example?uuid="))) {
                    // Take the uuid from the embed snippet, up to the next parameter or closing quote
                    int index = value.indexOf("uuid=") + 5;
                    // Example: for text ending in "?uuid=abc12&x=1", index points just past
                    // "uuid=" and end lands on the "&", so the uuid is "abc12". A quote that
                    // comes first ends it instead.
                    int end = value.indexOf("&", index);
                    int quote = value.indexOf("\"", index);
                    if (end == -1 || (quote != -1 && quote < end)) {
                        end = quote;
                    }
                    // If neither "&" nor a quote follows, end is -1 and the text yields no Video.
                    if (end > index) {
                        String uuid = value.substring(index, end);
                        video = new Video(uuid);
                    }
                }
            }
            // Without a video the row is hidden, so nothing from its previous binding is shown.
            videoViewHolder.itemView.setVisibility(video != null ? View.VISIBLE : View.GONE);
            if (video != null) {
                videoViewHolder.video = video;
                // The ratio is set on every bind, before any image is loaded.
                videoViewHolder.image.setAspectRatio(1.773f);
                // A null or empty thumb URL shows the placeholder, so a reused holder does not
                // keep the previous item's image.
                if (!TextUtils.isEmpty(video.getThumbUrl())) {
                    imageLoader.load(video.getThumbUrl())
                            .fit()
                            .centerCrop()
                            .config(Bitmap.Config.RGB_565)
                            .into(videoViewHolder.image);
                }
                else {
                    videoViewHolder.image.setImageResource(R.drawable.placeholder);
                }
                UrlUtils.setTextOrHide(videoViewHolder.title, article.getTitle());
                UrlUtils.setTextOrHide(videoViewHolder.subTitle, article.getSubText());

                // When the video has no duration the view is hidden, so a reused holder does not
                // show stale text. A layout without the view is skipped.
                if (videoViewHolder.duration != null) {
                    if (video.getDuration() != null) {
                        videoViewHolder.duration.setText(UrlUtils.trimZeroHours(video.getDuration()));
                        videoViewHolder.duration.setVisibility(View.VISIBLE);
                    } else {
                        videoViewHolder.duration.setVisibility(View.GONE);
                    }
                }
                videoViewHolder.onRecycled();
                if(videoViewHolder.liveLabel !=null) {
                    videoViewHolder.liveLabel.setVisibility(video.isLiveStream() ? View.VISIBLE : View.GONE);
                }
            }
        }

        // This runs for every item, including data that is not a Paragraph, so the item's style sheet must be
        // non-null here.
        if(videoViewHolder.playIcon!=null) {
            int backgroundColor = videoViewHolder.itemView.getResources()
                    .getColor(item.getStyleSheet().getPrimaryColor());

            videoViewHolder.playIcon.setBackgroundColor(backgroundColor);
        }
    }
}
