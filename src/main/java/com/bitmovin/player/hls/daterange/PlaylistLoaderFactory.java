/*
 * Creates a PlaylistLoader for the given manifest URL.
 */
package com.bitmovin.player.hls.daterange;

public interface PlaylistLoaderFactory {
    PlaylistLoader createLoader(String manifestUrl);
}
