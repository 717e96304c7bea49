/*
 * Shows a YouTube paragraph for ARTICLE_PARAGRAPH_YOUTUBE entries. Binding stores the paragraph's
 * video id on the holder, loads a thumbnail built from that id through Picasso into a 16:9 image
 * view, and sets the title and subtitle. A later tap on the logo opens the stored id through
 * UrlUtils.openYoutube. The holder's views are wired by
 * YoutubeAdapterDelegate$YoutubeViewHolder_ViewBinding through ButterKnife.bind. The activity-only
 * constructor gets its bus and Picasso from the application component.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class YoutubeAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    protected LayoutInflater inflater;
    protected Activity activity;
    protected org.greenrobot.eventbus.EventBus _bus;
    /**
     * Used on every bind that has a video id, so it must be non-null by then.
     */
    protected Picasso _picasso;

    public YoutubeAdapterDelegate(Activity context, org.greenrobot.eventbus.EventBus _bus, Picasso _picasso) {
        this.inflater = context.getLayoutInflater();
        this.activity = context;
        this._bus = _bus;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (YoutubeAdapterDelegate_MembersInjector).
     */
    public YoutubeAdapterDelegate(Activity activity) {
        // Nulls first; the component's inject call then supplies the bus and Picasso.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_YOUTUBE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        YoutubeViewHolder yHolder = (YoutubeViewHolder) holder;
        Content2 content = items.get(position);
        // Data that is not a Paragraph leaves the holder as its previous bind left it, videoId
        // included.
        if (content.getData() instanceof Paragraph) {
            Paragraph paragraph = (Paragraph) content.getData();
            String youtubeUrl;

            // Stored on the holder so onLogoClicked can use it later; it is set even when null or
            // empty.
            yHolder.videoId = paragraph.getYoutubeId();

            // An empty or null id gives no URL; otherwise the id fills the thumbnail address
            // pattern, so id abc gives a path ending in /vi/abc/0.jpg.
            youtubeUrl = TextUtils.isEmpty(yHolder.videoId)
                    ? null
                    : String.format("https://img.youtube.com/vi/%s/0.jpg", yHolder.videoId);

            if (!TextUtils.isEmpty(youtubeUrl)) {
                // 16f / 9f is about 1.78.
                yHolder.thumb.setAspectRatio(16f / 9f);
                // centerCrop with fit scales the image to the view's measured size and crops the
                // excess; RGB_565 uses 2 bytes per pixel instead of 4, and LOW priority lets other
                // image requests go first.
                _picasso
                        .load(youtubeUrl)
                        .centerCrop()
                        .fit()
                        .priority(Picasso.Priority.LOW)
                        .config(Bitmap.Config.RGB_565)
                        .into(yHolder.thumb);
            } else {
                // Clearing the drawable removes the previous item's thumbnail from a recycled
                // holder.
                yHolder.thumb.setImageDrawable(null);
            }

            // title and subTitle can be null here, because the view binding treats them as
            // optional.
            UrlUtils.setTextOrHide(yHolder.title, paragraph.getTitle());
            UrlUtils.setTextOrHide(yHolder.subTitle, paragraph.getSubText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new YoutubeViewHolder(this.inflater.inflate(R.layout.viewholder_youtube, parent, false));
    }

    class YoutubeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written on bind and read on a logo tap; it stays null until a Paragraph is bound.
         */
        String videoId;

        @BindView(R.id.thumb)
        public AspectRatioImageView thumb;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.subTitle)
        public TextView subTitle;

        public YoutubeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.logo)
        public void onLogoClicked(View logo) {
            // Uses the logo view's context and whichever id the last Paragraph bind stored.
            UrlUtils.openYoutube(logo.getContext(), this.videoId);
        }
    }
}
