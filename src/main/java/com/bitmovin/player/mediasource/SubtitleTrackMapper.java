/*
 * Turns a list of subtitle tracks into subtitle media sources loaded through the given data source
 * factory; mapping may fail with ExoPlaybackException.
 */
package com.bitmovin.player.mediasource;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.engine.SubtitleMediaSource;

import java.util.List;

public interface SubtitleTrackMapper {
        List<SubtitleMediaSource> mapSubtitleTracks(List<? extends SubtitleTrack> subtitles,
                        com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory) throws ExoPlaybackException;
}
