/*
 * Tells whether a playlist transition changes VR content type. The public method delegates to a
 * private one that compares the from and to sources' VR content types with !=, so true means they
 * differ.
 */
package com.bitmovin.player.ads;

import com.bitmovin.player.api.event.PlayerEvent;

public final class PlaylistTransitionKt {
    private static final boolean compareVrContentType(PlayerEvent.PlaylistTransition playlistTransition) {
        return playlistTransition.getFrom().getConfig().getVrConfig().getVrContentType() != playlistTransition.getTo().getConfig().getVrConfig().getVrContentType();
    }

    public static final boolean isVrContentTypeChanged(PlayerEvent.PlaylistTransition playlistTransition) {
        return compareVrContentType(playlistTransition);
    }
}
