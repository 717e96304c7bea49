/*
 * Playback state holder that also exposes the source's SourceStore configuration.
 */
package com.bitmovin.player.state;

public interface ConfigStateHolder extends PlaybackStateHolder {
    SourceStore getConfig();
}
