/*
 * Declares the player operations the rest of the code calls through one interface: preparing,
 * play-when-ready, seeking, stopping and releasing playback; setting media sources, surfaces,
 * volume, speed and seek parameters; and registering listeners and callbacks. It also declares
 * read access to timeline, position, duration, formats, renderers and track selections. The types
 * used come from ExoPlayer, so an implementation can delegate to an ExoPlayer instance.
 */
package com.bitmovin.player.engine;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.bitmovin.player.seek.SeekCallback;

import java.util.List;

import kotlin.Unit;

public interface PlayerEngine {
    void setPlaybackParameters(PlaybackParameters playbackParameters);
    void setSeekParameters(SeekParameters seekParameters);
    PlaybackParameters getPlaybackParameters();
    void release();
    void setVolume(float volume);
    void prepare();
    void stop();
    void setPlayWhenReady(boolean playWhenReady);
    boolean getPlayWhenReady();
    void setVideoSurface(Surface surface);
    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);
    int getPlaybackState();
    long getCurrentPosition();
    long getDuration();
    long getBufferedPosition();
    void addMediaSource(int index, MediaSource mediaSource);
    void removeAnalyticsListener(AnalyticsListener listener);
    void addAnalyticsListener(AnalyticsListener listener);
    void removeListener(Player.Listener listener);
    void addListener(Player.Listener listener);
    Format getAudioFormat();
    void setRepeatMode(int mode);
    boolean isCurrentWindowLive();
    /**
     * SeekCallback registration is separate from the Player.Listener and AnalyticsListener pairs
     * above, so each kind has its own add and remove method.
     */
    void addPlayerListener(SeekCallback listener);
    void removePlayerListener(SeekCallback listener);
    /**
     * resetPosition is passed through with the list, and the list type accepts any MediaSource
     * subtype.
     */
    void setMediaSources(List<? extends MediaSource> mediaSources, boolean resetPosition);
    int getRendererCount();
    int getRendererType(int i);
    /**
     * Callbacks are Kotlin Function0 values returning Unit, so a Java implementation must return
     * Unit.INSTANCE from invoke.
     */
    void removeCallback(kotlin.jvm.functions.Function0<Unit> callback);
    Looper getPlaybackLooper();
    Timeline getCurrentTimeline();
    void addCallback(kotlin.jvm.functions.Function0<Unit> callback);
    void seekTo(long j);
    /**
     * Overload with an extra int ahead of the position; the single-argument seekTo above takes
     * only the position.
     */
    void seekTo(int i, long j);
    Renderer[] getRenderers();
    TrackSelectionArray getCurrentTrackSelections();
    Format getVideoFormat();
}
