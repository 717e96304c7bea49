/*
 * Component store that also gives access to the current PlaybackState.
 */
package com.bitmovin.player.state;

public interface PlaybackStateHolder extends ComponentStore {
    PlaybackState getPlaybackState();
}
