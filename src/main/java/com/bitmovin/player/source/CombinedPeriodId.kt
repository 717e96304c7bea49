package com.bitmovin.player.source

internal data class CombinedPeriodId(
    val source: PeriodUid.Source,
    val playlist: PeriodUid.Playlist,
) {
    companion object {
        /**
         * Arguments are playlist first, then source. This is the reverse of the property order,
         * and swapped arguments still compile because both are Any.
         */
        fun create(playlistUid: Any, sourceUid: Any): CombinedPeriodId {
            return CombinedPeriodId(
                source = PeriodUid.Source(sourceUid),
                playlist = PeriodUid.Playlist(playlistUid),
            )
        }
    }
}
