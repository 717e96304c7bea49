package com.bitmovin.player.source

import android.util.Pair

/**
 * Identifies either a single source or, for [Pair] uids, a playlist.
 */
internal sealed class SourceKey {
    internal companion object {
        /**
         * Only an android.util.Pair uid gives a Playlist key; any other object gives a Source key.
         */
        fun create(uid: Any): SourceKey {
            return if (uid is Pair<*, *>) {
                Playlist(uid)
            } else {
                Source(uid)
            }
        }
    }

    data class Source(val uid: Any) : SourceKey()
    data class Playlist(val uid: Any) : SourceKey()
}
