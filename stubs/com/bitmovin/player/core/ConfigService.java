// Stand-in for an internal of the player SDK (not in the tree): hands the player's components its configuration.
package com.bitmovin.player.core;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;

public interface ConfigService {
    PlayerConfig getPlayerConfig();

    PlaylistConfig getPlaylistConfig();

    void updatePlaylistOptions(PlaylistOptions options);

    // The app's package name and the player's version, as the licence request sends them.
    String getPackageName();

    String getVersion();

    // Connection timeout of the licence request, in milliseconds.
    long getTimeout();

    // Seconds the licence request waits at most after the player starts.
    double getLicenseDelay();

    // Seconds the player's clock is set off against the stream's clock: none, as no clock synchronisation runs.
    default double getTimeOffset() {
        return 0.0;
    }

    // The shortest time-shift window (seconds, negative) a live stream must offer for time shifting.
    default double timeShiftLimit() {
        return getPlayerConfig().getLiveConfig().getMinTimeShiftBufferDepth();
    }

    /**
     * The licence endpoint, from a setting: the system property "player.license.url", else the
     * stand-in server's licensing path under the app's environment url ("environment.url").
     */
    default String getLicenseUrl() {
        String url = System.getProperty("player.license.url");
        if (url != null) {
            return url;
        }
        String base = System.getProperty("environment.url");
        if (base == null) {
            return null;
        }
        return (base.endsWith("/") ? base : base + "/") + "player/licensing";
    }
}
