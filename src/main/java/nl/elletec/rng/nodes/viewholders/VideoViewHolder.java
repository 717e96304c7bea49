/*
 * Shows one video item and decides how to play it when the image is clicked. RALLERIO videos hide
 * the play controls and ask the hosting BaseActivity to open a fullscreen player at the image's
 * on-screen bounds; YouTube videos open a vnd.youtube URI built from the extracted id; any other
 * provider opens the video URL with a view intent. register and unregister attach the holder to
 * the EventBus, so PlayerWentOffScreenEvent can bring the play button back. The premium login and
 * register buttons both open the video's URL alias.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import nl.elletec.rng.events.PlayerWentOffScreenEvent;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.data.entity.Provider;
import nl.elletec.rng.data.entity.Video;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.subscriptions.SubscriptionManager;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set from outside before the item can be clicked; play and the premium handlers dereference
     * it without a null check.
     */
    public Video video;

    @BindView(R.id.image)
    public AspectRatioImageView image;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.subTitle)
    public TextView subTitle;

    @BindView(R.id.playButton)
    public View playButton;

    @BindView(R.id.playIcon)
    public ImageView playIcon;

    @BindView(R.id.duration)
    public TextView duration;

    @BindView(R.id.premiumWall)
    public View premiumWall;

    @BindView(R.id.liveLabel)
    public View liveLabel;

    protected EventBus listener;

    private SubscriptionManager sessionListener;

    public VideoViewHolder(View view, EventBus listener, SubscriptionManager sessionListener) {
        super(view);
        this.listener = listener;
        this.sessionListener = sessionListener;
        ButterKnife.bind(this, view);
    }

    /**
     * The branch is chosen from video.getProvider(); only RALLERIO changes this holder's views.
     */
    private void play() {
        final Context context = image.getContext();

        if (video.getProvider() == Provider.RALLERIO) {
            if(playButton != null) { playButton.setVisibility(View.GONE); }
            if(playIcon != null) { playIcon.setVisibility(View.GONE); }
            // Posted to the image's message queue, so the player request runs on a later
            // main-thread pass instead of inside the click callback.
            image.post(() -> openFullscreenPlayer(context));
        } else if (video.getProvider() == Provider.YOUTUBE) {
            String videoId = UrlUtils.extractVideoId(video.getUrl());
            // When no id can be extracted, the click does nothing.
            if (videoId != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
            }
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
        }
    }

    public void onRecycled() {
    }

    /**
     * The context must be a BaseActivity. pos receives x and y on screen; for example, an image at
     * (0, 400) sized 1080x608 is reported as exactly those four numbers, followed by the adapter
     * position, which is RecyclerView.NO_POSITION when the holder has none.
     */
    private void openFullscreenPlayer(final Context context) {
        int[] pos = new int[2];
        image.getLocationOnScreen(pos);
        ((BaseActivity) context).onItemUpdated(video.getUuid(), pos[0], pos[1], image.getWidth(), image.getHeight(), false, getAbsoluteAdapterPosition());
    }

    /**
     * The binding attaches this to the required image view.
     */
    @OnClick
    public void onImageClicked() {
        if (duration != null) { duration.setVisibility(View.GONE); }
        play();
    }

    /**
     * MAIN mode delivers the event on the main thread, which this handler needs because it changes
     * a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerWentOffScreenEvent(PlayerWentOffScreenEvent event) {
        // Brings back the play button that play hides for RALLERIO videos.
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Should be paired with unregister; greenrobot EventBus throws when the same subscriber is
     * registered twice.
     */
    public void register() {
        listener.register(this);
    }

    public void unregister() {
        listener.unregister(this);
    }

    /**
     * Login and register do the same thing: both pass the video's URL alias to
     * UrlUtils.replaceScheme.
     */
    @OnClick @Optional
    public void onPremiumVideoLoginButtonClicked(View view) {
        UrlUtils.replaceScheme(video.getUrlAlias(), view.getContext());
    }

    @OnClick @Optional
    public void onPremiumVideoRegisterButtonClicked(View view) {
        UrlUtils.replaceScheme(video.getUrlAlias(), view.getContext());
    }

}
