package com.bitmovin.player.engine;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Base for Player.Listener implementations. Most callbacks pass this and their arguments on to
 * c3_2, so a subclass override that skips super drops that forwarding.
 */
public abstract class ForwardingPlayerListener implements Player.Listener {
    public void onVolumeChanged(float volume) {
        c3_2.L(this, volume);
    }

    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        c3_2.F(this, skipSilenceEnabled);
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
        c3_2.b(this, audioSessionId);
    }

    public void onAudioAttributesChanged(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {
        c3_2.a(this, audioAttributes);
    }

    public void onSurfaceSizeChanged(int width, int height) {
        c3_2.G(this, width, height);
    }

    public void onVideoSizeChanged(VideoSize videoSize) {
        c3_2.K(this, videoSize);
    }

    public void onRenderedFirstFrame() {
        c3_2.z(this);
    }

    /**
     * The raw List matches the deprecated overload. Both onCues forms exist so that either
     * callback reaches c3_2.
     */
    @Deprecated
    public void onCues(List cues) {
        c3_2.e(this, cues);
    }

    public void onCues(CueGroup cues) {
        c3_2.d(this, cues);
    }

    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
        c3_2.o(this, metadata);
    }

    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        c3_2.f(this, deviceInfo);
    }

    public void onDeviceVolumeChanged(int volume, boolean muted) {
        c3_2.g(this, volume, muted);
    }

    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        c3_2.c(this, availableCommands);
    }

    public void onEvents(Player player, Player.Events events) {
        c3_2.h(this, player, events);
    }

    public void onIsLoadingChanged(boolean isLoading) {
        c3_2.i(this, isLoading);
    }

    /**
     * This body is empty, as are onPlayerError, onPlayerStateChanged, onRepeatModeChanged,
     * onShuffleModeEnabledChanged, onPlaybackParametersChanged, onPositionDiscontinuity(int) and
     * onSeekProcessed. They do nothing unless a subclass overrides them.
     */
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onTracksChanged(Tracks tracks) {
        c3_2.J(this, tracks);
    }

    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        c3_2.m(this, mediaItem, reason);
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        c3_2.p(this, playWhenReady, reason);
    }

    /**
     * Errors reach c3_2 only through onPlayerErrorChanged; this overload is empty.
     */
    public void onPlayerError(PlaybackException error) {
    }

    public void onPlayerErrorChanged(PlaybackException error) {
        c3_2.u(this, error);
    }

    /**
     * Empty; playback state is forwarded only through onPlaybackStateChanged.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    public void onIsPlayingChanged(boolean isPlaying) {
        c3_2.j(this, isPlaying);
    }

    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        c3_2.l(this, maxSeekToPreviousPositionMs);
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        c3_2.B(this, seekBackIncrementMs);
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        c3_2.C(this, seekForwardIncrementMs);
    }

    public void onPlaybackStateChanged(int playbackState) {
        c3_2.r(this, playbackState);
    }

    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        c3_2.s(this, playbackSuppressionReason);
    }

    /**
     * Parameter changes are not forwarded; override this to react to speed or pitch.
     */
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        c3_2.w(this, mediaMetadata);
    }

    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        c3_2.n(this, mediaMetadata);
    }

    /**
     * The int-only overload is empty; only the overload with old and new PositionInfo forwards to
     * c3_2.
     */
    public void onPositionDiscontinuity(int reason) {
    }

    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        c3_2.y(this, oldPosition, newPosition, reason);
    }

    public void onTimelineChanged(Timeline timeline, int reason) {
        c3_2.H(this, timeline, reason);
    }

    public void onSeekProcessed() {
    }

    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        c3_2.I(this, parameters);
    }
}
