/*
 * Module grouping provider methods for cast-side services: caption rendering, playback
 * coordination and control, a playback time range, the cast player, and remote audio and subtitle
 * track processing. ServiceProvider reads provideCaptionRenderer from the ServiceModule it holds,
 * and StorageProvider reads provideCastPlaybackCoordinator.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.cast.CaptionRenderer;
import com.bitmovin.player.cast.CastPlaybackController;
import com.bitmovin.player.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.CastPlayer2;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.time.PlaybackTimeRange;
import com.bitmovin.player.subtitle2.RemoteSelectedSubtitleTrackProcessor;

public final class ServiceModule {
    public final CaptionRenderer provideCaptionRenderer() {
        return null;
    }

    public final CastPlaybackCoordinator provideCastPlaybackCoordinator() {
        return null;
    }

    /**
     * This PlaybackController2 comes from this module, separate from the one ManagerFactory builds
     * through ChannelSettingsComponent.
     */
    public final PlaybackController2 providePlaybackController2() {
        return null;
    }

    public final PlaybackTimeRange providePlaybackTimeRange() {
        return null;
    }

    public final CastPlayer2 provideCastPlayer() {
        return null;
    }

    public final RemoteSelectedAudioTrackProcessor provideRemoteSelectedAudioTrackProcessor() {
        return null;
    }

    public final RemoteSelectedSubtitleTrackProcessor provideRemoteSelectedSubtitleTrackProcessor() {
        return null;
    }

    public final CastPlaybackController provideCastPlaybackController() {
        return null;
    }
}
