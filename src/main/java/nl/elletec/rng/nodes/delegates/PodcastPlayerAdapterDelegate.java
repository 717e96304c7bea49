/*
 * Shows a podcast player entry in the content list and drives audio playback for it. The delegate
 * claims PODCAST_PLAYER positions and binds the node's title, section label, lead and square image
 * into a holder, storing the node there. When a holder is attached to the window it registers on
 * the event bus and plays its stored node through a bound AudioPlayerService, queuing the next
 * item of the node's bundle; detaching only unregisters it. Inside the holder a media controller
 * feeds playback state into the play toggle. Progress events update the seek bar, and releasing
 * the bar posts a seek event.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.audio.Track;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.FollowableViewHolder;
import nl.elletec.rng.utils.LabelStyler;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.utils.ViewAnimations;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nl.elletec.rng.events.AudioProgressEvent;
import nl.elletec.rng.events.LeadToggleEvent;
import nl.elletec.rng.events.AudioSeekEvent;

import app.subscriptions.SubscriptionManager;

public class PodcastPlayerAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    protected Picasso _picasso;
    protected SubscriptionManager _followService;
    protected EventBus _bus;
    private Activity activity;

    public PodcastPlayerAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso, SubscriptionManager _followService) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._followService = _followService;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (PodcastPlayerAdapterDelegate_MembersInjector).
     */
    public PodcastPlayerAdapterDelegate(Activity activity) {
        // The three services start null and are filled by the component's inject call that
        // follows.
        this(activity, null, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.viewholder_podcast_player, parent, false);
        return new PodcastPlayerViewHolder(v, _followService, _bus);
    }

    /**
     * Attaching also starts playback of the stored node, so the holder must have been bound first;
     * RecyclerView binds a holder before attaching it.
     */
    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);

        if (viewHolder instanceof PodcastPlayerViewHolder)
            ((PodcastPlayerViewHolder) viewHolder).attachToEventBus();
    }

    /**
     * Only the bus registration is undone here; the service connection stays bound.
     */
    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);

        if (viewHolder instanceof PodcastPlayerViewHolder)
            ((PodcastPlayerViewHolder) viewHolder).detachFromEventBus();
    }

    @Override
    public boolean isForViewType(List<Content2> data, int position) {
        return data.get(position).getType() == Content2.ContentType.PODCAST_PLAYER;
    }

    @Override
    public void onBindViewHolder(List<Content2> data, int position, RecyclerView.ViewHolder holder, List<Object> extraInfos) {
        PodcastPlayerViewHolder playerViewHolder = ((PodcastPlayerViewHolder) holder);

        Content2 content = data.get(position);

        // Any other data type makes the bind throw instead of showing an empty holder.
        if (!(content.getData() instanceof Node))
            throw new RuntimeException("AuthorBoxAdapterDelegate can handle only Author with Article data");

        Node node = (Node) content.getData();

        // Without a bundle or section the title or label is left untouched, keeping any text from
        // an earlier bind.
        if (node.getLinkToBundle() != null) {
            String title = node.getLinkToBundle().getName();
            UrlUtils.setTextOrHide(playerViewHolder.title, title);
        }

        if (node.getSection() != null) {
            String label = node.getSection().getTitle();
            UrlUtils.setTextOrHide(playerViewHolder.label, label);
        }

        // apply label styling
        LabelStyler.applyThemedStyle(playerViewHolder.label, node.getLabelType(), node.getTheme(), false);

        // Zero left padding is taken as a sign that the themed styling did not style the label;
        // only then are the fallback colors and padding applied, e.g. a default padding of 4 px
        // gives 8 px left and right and 4 px top and bottom.
        if (playerViewHolder.label != null && playerViewHolder.label.getPaddingLeft() == 0) {
            if (node.getSection() != null) {
                int labelBgColorId = node.getSection().getMetadata().getTheme().getLabelBgColorResId();

                playerViewHolder.label.setBackgroundColor(activity.getResources().getColor(labelBgColorId));
                playerViewHolder.label.setTextColor(node.getTheme() == Theme.RTLNIEUWS_YELLOW ? Color.BLACK : Color.WHITE);
                playerViewHolder.label.setAllCaps(false);

                int padding = activity.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
                playerViewHolder.label.setPadding(padding * 2, padding, padding * 2, padding);
            }
        }
        String lead = node.getLead();

        playerViewHolder.lead.setText(lead);

        // No image gives a null URL, which the empty check below treats like an empty one.
        String url = node.getImage() != null ? node.getImage().getImageUrl(CropType.SQUARE) : null;

        if (playerViewHolder.image != null) {
            if (!TextUtils.isEmpty(url)) {
                playerViewHolder.image.setVisibility(View.VISIBLE);
                if (playerViewHolder.divider != null)
                    playerViewHolder.divider.setVisibility(View.VISIBLE);
                // Only the error drawable depends on UrlUtils.enabled; the loading placeholder is
                // always the same. RGB_565 stores 2 bytes per pixel instead of 4.
                int placeholder = UrlUtils.enabled ? R.drawable.placeholder : R.drawable.picasso_error_image;

                _picasso
                        .load(url)
                        .error(placeholder)
                        .priority(Picasso.Priority.LOW)
                        .placeholder(R.drawable.placeholder)
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(playerViewHolder.image);
            } else {
                playerViewHolder.image.setVisibility(View.GONE);
                if (playerViewHolder.divider != null)
                    playerViewHolder.divider.setVisibility(View.GONE);
            }
        }

        // The stored node is what playNode and the RSS button read later.
        playerViewHolder.bindNode(playerViewHolder, node);

        playerViewHolder.setFollowing(node.isFollowing());
        playerViewHolder.setChannelId(node.getFollowChannelName());

        // Collapsed without animation on each bind, so a reused holder starts with its extra data
        // hidden.
        ViewAnimations.collapse(playerViewHolder.moreDataHolder, false);

    }

    public static class PodcastPlayerViewHolder extends FollowableViewHolder implements SeekBar.OnSeekBarChangeListener {
        @BindView(R.id.rssButton)
        public View rssButton;
        @BindView(R.id.progressText)
        public TextView progressText;
        @BindView(R.id.durationText)
        public TextView durationText;
        @BindView(R.id.playPauseButton)
        public ToggleButton playPauseButton;
        @BindView(R.id.soundButton)
        public ToggleButton soundButton;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.image)
        public ImageView image;


        @BindView(R.id.lead)
        public TextView lead;

        @BindView(R.id.openLeadArrow)
        public View openLeadArrow;
        @BindView(R.id.moreDataHolder)
        public View moreDataHolder;


        /**
         * Set when the service connects, and null before that, after a disconnect or when building
         * it fails; the play listener checks it before use.
         */
        MediaControllerCompat mediaController;

        private boolean leadOpen;
        @BindView(R.id.seekBar)
        public SeekBar seekBar;
        @BindView(R.id.divider)
        public View divider;

        /**
         * The same bus the parent gets, kept here for this class's own posts and registration.
         */
        protected EventBus eventBus2;
        AudioPlayerService.LocalBinder playerBinder;
        private ServiceConnection serviceConnection;
        private MediaControllerCompat.Callback controllerCallback;

        /**
         * User toggles become play or pause commands and are ignored until a controller exists.
         */
        CompoundButton.OnCheckedChangeListener playPauseListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mediaController != null) {
                    if (isChecked) {
                        mediaController.getTransportControls().play();
                    } else
                        mediaController.getTransportControls().pause();
                }
            }
        };

        CompoundButton.OnCheckedChangeListener soundListener = (buttonView, isChecked) -> PodcastPlayerViewHolder.this.setMuted(buttonView, isChecked);

        /**
         * Checked means sound on, so the stream is muted when unchecked; this mutes the device's
         * whole music stream.
         */
        private void setMuted(CompoundButton buttonView, boolean isChecked) {

            AudioManager am = (AudioManager) itemView.getContext().getSystemService(Context.AUDIO_SERVICE);

            if (am != null)
                am.setStreamMute(AudioManager.STREAM_MUSIC, !isChecked);
        }

        private Node currentNode;

        public PodcastPlayerViewHolder(View view, SubscriptionManager mediaPlayerHolder, EventBus eventBus) {
            super(view, mediaPlayerHolder, eventBus);

            this.eventBus2 = eventBus;

            ButterKnife.bind(this, view);

            // Listeners are set once here because the holder is reused across binds.
            seekBar.setOnSeekBarChangeListener(this);

            playPauseButton.setOnCheckedChangeListener(playPauseListener);
            soundButton.setOnCheckedChangeListener(soundListener);

            // Update transparent bg colors
            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            if (rssButton != null)
                rssButton.setBackgroundColor(view.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // noop
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // noop
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A seek is posted only when the touch ends, with the bar's progress in the same units
            // as the positions in AudioProgressEvent.
            eventBus2.post(new AudioSeekEvent(seekBar.getProgress()));
        }


        /**
         * Runs on the main thread because it touches views; the maximum is reset to the duration
         * on each event before the progress is set.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAudioProgressEvent(AudioProgressEvent event) {

            seekBar.setMax(event.getDuration());
            seekBar.setProgress(event.getCurrentPosition());
            progressText.setText(UrlUtils.formatDurationTrimmed(event.getCurrentPosition()));
            durationText.setText(" / " + UrlUtils.formatDurationTrimmed(event.getDuration()));
        }

        private void showMoreData() {
            if (moreDataHolder != null)
                ViewAnimations.collapse(moreDataHolder, true);
        }

        @Optional
        @OnClick(R.id.openLeadArrow)
        public void onOpenLeadArrowClicked() {

            // The arrow's vertical flip shows the state: -1 while open, 1 while closed. Closing
            // posts a LeadToggleEvent and, 400 ms later, collapses the extra data with animation;
            // opening expands it at once.
            if (leadOpen) {
                openLeadArrow.setScaleY(1);
                eventBus2.post(new LeadToggleEvent(true));
                openLeadArrow.postDelayed(this::showMoreData, 400);
            } else {
                ViewAnimations.expand(moreDataHolder, true);
                openLeadArrow.setScaleY(-1);
            }

            leadOpen = !leadOpen;

        }


        @Optional
        @OnClick(R.id.rssButton)
        public void onRssButtonClicked() {
            // Copying happens only when the node has an RSS URL; the toast is shown before the
            // clip is set.
            if (!TextUtils.isEmpty(currentNode.getRssUrl())) {
                Toast.makeText(itemView.getContext(), R.string.rss_url_is_copied_to_clipboard, Toast.LENGTH_LONG).show();

                ClipboardManager clipboard = (ClipboardManager) itemView.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("RSS", currentNode.getRssUrl());

                clipboard.setPrimaryClip(clip);
            }
        }

        /**
         * Registers for progress events, then starts playing the node stored at bind time.
         */
        public void attachToEventBus() {
            eventBus2.register(this);
            playNode(currentNode);
        }

        public void playNode(Node node) {
            // Uses the node's image URL when there is one and falls back to its thumbnail.
            String img = node.getImage() == null ? node.getThumbnail() : node.getImage().getImageUrl();

            Track track = new Track(node.getId(), node.getTitle(), node.getAudio().getFile(), img);

            // Queue next podcast

            if (currentNode.getLinkToBundle() != null && !UrlUtils.isEmptyList(currentNode.getLinkToBundle().getItems())) {
                List<BaseSectionItem> sectionItems = currentNode.getLinkToBundle().getItems();

                // Finds the current node in its bundle by id, compared with ==, and queues the
                // next item's URL alias; with the node at index 2 of 5, index 3 is queued. A last
                // or unmatched item queues nothing.
                for (int i = 0; i < sectionItems.size(); i++) {
                    if (sectionItems.get(i).getId() == currentNode.getId()) {
                        int j = i + 1;

                        if (j < sectionItems.size()) {
                            track.setNextTrackUrl(sectionItems.get(j).getUrlAlias());
                        }

                        break;
                    }
                }
            }

            // The track is handed over through a static call before binding, not through the
            // intent.
            AudioPlayerService.setCurrentTrack(track);

            Context context = itemView.getContext();

            Intent intent = new Intent(context, AudioPlayerService.class);

            // BIND_AUTO_CREATE starts the service if it is not running. Every attach makes a new
            // connection; the holder's earlier one is released once the new one is bound, so the
            // service keeps running.
            ServiceConnection previousConnection = serviceConnection;
            // The old callback is removed so the previous controller no longer updates this
            // holder's toggle.
            if (mediaController != null && controllerCallback != null)
                mediaController.unregisterCallback(controllerCallback);
            // The new connection is stored at once, so the next playNode releases it even if it
            // never connected.
            context.bindService(intent, serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {

                    playerBinder = (AudioPlayerService.LocalBinder) service;

                    try {
                        mediaController = new MediaControllerCompat(context, playerBinder.getSessionToken());
                        mediaController.registerCallback(controllerCallback = new MediaControllerCompat.Callback() {
                            @Override
                            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                                if (state == null) {
                                    return;
                                }
                                boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;

                                // The listener is detached while the state is mirrored, so setting
                                // the toggle sends no play or pause command back.
                                playPauseButton.setOnCheckedChangeListener(null);
                                playPauseButton.setChecked(isPlaying);
                                playPauseButton.setOnCheckedChangeListener(playPauseListener);
                            }

                        });
                        // Every successful connect starts playback and checks both toggles; when
                        // the sound toggle changes to checked its listener unmutes the stream.
                        mediaController
                                .getTransportControls()
                                .play();

                        playPauseButton.setChecked(true);
                        soundButton.setChecked(true);

                    } catch (Exception e) {
                        // Any failure while building the controller leaves it null, so toggle
                        // presses do nothing.
                        mediaController = null;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    playerBinder = null;
                    mediaController = null;
                }
            }, Context.BIND_AUTO_CREATE);
            // The earlier connection is released only after the new bind request has been made.
            if (previousConnection != null)
                context.unbindService(previousConnection);
        }


        public void detachFromEventBus() {
            eventBus2.unregister(this);
        }

        /**
         * Called from onBindViewHolder to store the node that attach, playback and the RSS button
         * use.
         */
        static void bindNode(PodcastPlayerViewHolder viewHolder, Node node) {
            viewHolder.currentNode = node;
        }
    }

}
