/*
 * Lists podcast episodes, newest first, and highlights the episode whose id equals playingId.
 * setBundle takes the items from a bundle and sorts that list in place. setPlayingId rebinds every
 * row so the highlight moves. Tapping an episode posts a navigation event, unless it is already
 * the audio player's current track.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nl.elletec.rng.events.VideoNavigationAction;

import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.LinkToBundle;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class PodcastListAdapter extends RecyclerView.Adapter<PodcastListAdapter.PodcastItemViewHolder> {

    /**
     * A row that can switch between its playing and idle look.
     */
    class PodcastItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.playImage)
        public ImageView playImage;

        @BindColor(R.color.colorPrimary)
        protected int _primarColor;

        private EventBus navigator;

        public PodcastItemViewHolder(View itemView, EventBus navigator) {
            super(itemView);
            this.navigator = navigator;
            ButterKnife.bind(this, itemView);
        }

        public void setPlaying(final boolean playing) {
            // Playing rows get the primary-colour background, white title and pause icon. Other
            // rows get a transparent background, the colour mode's primary text colour and the
            // play icon.
            itemView.setBackgroundColor(playing ? _primarColor : Color.TRANSPARENT);
            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            int titleTextColor = itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor());
            title.setTextColor(playing ? Color.WHITE : titleTextColor);
            playImage.setImageResource(playing ? R.drawable.icon_podcast_pause : R.drawable.icon_podcast_episode_play);
        }
    }

    /**
     * Sorts newest first by swapping the arguments to Long.compare. For example, with timestamps
     * 100 and 200, compare(a100, b200) is positive, so the 200 item comes first. A pair where
     * either item or either date is null compares as equal.
     */
    class NewestFirstComparator implements Comparator<BaseSectionItem> {

        @Override
        public int compare(final BaseSectionItem le, final BaseSectionItem ri) {
            if (le != null
                    && ri != null
                    && le.getDateCreated() != null
                    && ri.getDateCreated() != null) {
                return Long.compare(ri.getDateCreated().getTimestamp(), le.getDateCreated().getTimestamp());
            }

            return 0;
        }
    }

    private List<BaseSectionItem> items;
    private LinkToBundle bundle;
    /**
     * Starts at -1, so no row is highlighted before setPlayingId unless an item has id -1.
     */
    private int playingId = -1;

    protected EventBus navigator;
    /** Set by the older graph's injector. */
    protected com.squareup.picasso.Picasso _picasso;

    public PodcastListAdapter(Activity activity, EventBus navigator) {
        this.navigator = navigator;
    }

    private void onItemClicked(final BaseSectionItem item, View v) {
        // Only navigate when the clicked item is not the one currently loaded in the player
        if (AudioPlayerService.getCurrentTrack() == null || AudioPlayerService.getCurrentTrack().getId() != item.getId()) {
            // Tapping the track already in the player does nothing.
            navigator.post(new VideoNavigationAction(item.getUrlAlias()));
        }
    }

    @Override
    public void onBindViewHolder(final PodcastItemViewHolder holder, final int position) {
        BaseSectionItem item = items.get(position);
        holder.title.setText(item.getTitle());

        holder.setPlaying(item.getId() == playingId);
        // The lambda captures the item itself rather than the position.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
    }

    @Override
    public PodcastItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_podcast_item, parent, false);

        return new PodcastItemViewHolder(view, navigator);
    }

    public void setBundle(final LinkToBundle bundle) {
        this.bundle = bundle;
        this.items = bundle.getItems();
        // Sorts the list returned by getItems in place. Collections.sort throws if that list
        // cannot be modified.
        Collections.sort(items, new NewestFirstComparator());
    }

    public void setPlayingId(int playingId) {
        this.playingId = playingId;
        // Rebinds every row, so the old playing row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
