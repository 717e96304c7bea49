/*
 * Pairs a source key with a playlist key as one value-equal identifier; create takes the playlist
 * uid first, then the source uid.
 */
package com.bitmovin.player.source

internal data class CombinedPeriodId(
    val source: SourceKey.Source,
    val playlist: SourceKey.Playlist,
) {
    companion object {
        fun create(playlistUid: Any, sourceUid: Any): CombinedPeriodId {
            return CombinedPeriodId(
                source = SourceKey.Source(sourceUid),
                playlist = SourceKey.Playlist(playlistUid),
            )
        }
    }
}
