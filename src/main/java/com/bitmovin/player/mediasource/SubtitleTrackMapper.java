package com.bitmovin.player.mediasource;

import com.bitmovin.android.exoplayer2.ExoPlaybackException;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.engine.SubtitleMediaSource;

import java.util.List;

public interface SubtitleTrackMapper {
        /**
         * Turns subtitle tracks into SubtitleMediaSource entries; declared to throw
         * ExoPlaybackException instead of returning.
         */
        List<SubtitleMediaSource> mapSubtitleTracks(List<? extends SubtitleTrack> subtitles,
                        com.bitmovin.android.exoplayer2.upstream.m_2.a_2 dataSourceFactory) throws ExoPlaybackException;
}
