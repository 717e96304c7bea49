/*
 * Converts an HLS media playlist into a ParsedPlaylist.
 */
package com.bitmovin.player.hls.daterange;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public interface PlaylistMapper {
    ParsedPlaylist mapPlaylist(HlsMediaPlaylist playlist);
}
