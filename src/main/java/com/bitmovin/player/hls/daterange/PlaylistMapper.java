package com.bitmovin.player.hls.daterange;

import com.bitmovin.android.exoplayer2.source.hls.playlist.g_2;

public interface PlaylistMapper {
    /**
     * Produces a ParsedPlaylist from the hls.playlist-package playlist type.
     */
    ParsedPlaylist mapPlaylist(g_2 playlist);
}
