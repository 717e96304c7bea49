// Stand-in for an internal of the player SDK (not in the tree): hands the player's components its configuration.
package com.bitmovin.player.core;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;

public interface ConfigService {
    PlayerConfig getPlayerConfig();

    PlaylistConfig getPlaylistConfig();

    void updatePlaylistOptions(PlaylistOptions options);
}
