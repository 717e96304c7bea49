/*
 * Tracks each stream's download state in a concurrent map, keyed by what TrackStateKeyFactory
 * derives from a StreamKey. A stream with no entry reads as NotDownloaded.
 */
package com.bitmovin.player.offlinedownload

import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import java.util.concurrent.ConcurrentHashMap

open class OfflineOptionStateStore {
    private val stateMap = ConcurrentHashMap<TrackStateKey, OfflineOptionEntryState>()

    fun getState(key: StreamKey): OfflineOptionEntryState {
        return stateMap.get(TrackStateKeyFactory.createStateKey(key)) ?: OfflineOptionEntryState.NotDownloaded
    }

    fun setState(key: StreamKey, value: OfflineOptionEntryState) {
        // NotDownloaded removes the entry instead of storing it, so the map holds only other
        // states and getState's default covers the rest.
        if (value == OfflineOptionEntryState.NotDownloaded) {
            stateMap.remove(TrackStateKeyFactory.createStateKey(key))
        } else {
            stateMap.put(TrackStateKeyFactory.createStateKey(key), value)
        }
    }

    open fun clear() {
        stateMap.clear()
    }
}
