/*
 * Converts a subtitle track into a MediaItem.SubtitleConfiguration and checks whether the engine
 * can render a text format. The conversion prefers the track's own MIME type, else one derived
 * from its URL, and returns null if neither is known. The support check asks the first renderer of
 * type 3 about the format.
 */
package com.bitmovin.player.mediasource;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.support.PlayerUtils;

public final class SubtitleMediaUtils {
    public static final MediaItem.SubtitleConfiguration toSubtitleConfiguration(SubtitleTrack subtitleTrack) {
        return buildSubtitleConfiguration(subtitleTrack);
    }

    private static final MediaItem.SubtitleConfiguration buildSubtitleConfiguration(SubtitleTrack subtitleTrack) {
        String mimeType = subtitleTrack.getMimeType();
        // The URL is consulted only when the track declares no MIME type, so an explicit type
        // always wins.
        if (mimeType == null) {
            String url = subtitleTrack.getUrl();
            mimeType = PlayerUtils.getSubtitleMimeType(url);
        }
        // Callers must handle null: a track whose type cannot be determined yields no
        // configuration rather than an exception.
        if (mimeType == null) {
            return null;
        }
        Uri uri = Uri.parse(subtitleTrack.getUrl());
        MediaItem.SubtitleConfiguration configuration = new MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(mimeType)
                .setLanguage(subtitleTrack.getLanguage())
                .setLabel(subtitleTrack.getLabel())
                .setSelectionFlags((subtitleTrack.isDefault() ? 1 : 4))
                .setRoleFlags((subtitleTrack.isForced() ? 1048576 : 128))
                .build();
        return configuration;
    }

    public static final boolean supportsTextFormat(PlayerEngine playerEngine, Format textFormat) throws ExoPlaybackException {
        return isTextFormatSupported(playerEngine, textFormat);
    }

    private static final Integer findRendererIndex(PlayerEngine playerEngine, int trackType) {
        int rendererCount = playerEngine.getRendererCount();
        // Renderers are scanned in index order and the first match is returned, so with two text
        // renderers only the lower index is checked; null means none has the type.
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            if (playerEngine.getRendererType(rendererIndex) == trackType) {
                return rendererIndex;
            }
        }
        return null;
    }

    private static final boolean isTextFormatSupported(PlayerEngine playerEngine, Format textFormat)
            throws ExoPlaybackException {
        // Track type 3 is text; a support level of at least 4 means the format is handled
        Integer rendererIndex = findRendererIndex(playerEngine, 3);
        // The null check short-circuits, so with no text renderer the answer is false rather than
        // an exception.
        if (rendererIndex != null && playerEngine.getRenderers()[rendererIndex].getCapabilities().supportsFormat(textFormat) >= 4) {
            return true;
        }
        return false;
    }
}
