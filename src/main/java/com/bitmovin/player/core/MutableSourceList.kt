package com.bitmovin.player.core

import com.bitmovin.player.di.PlaylistComponent

/**
 * Adding side of the source list; removal is on SourceRegistry.removeSource.
 */
interface MutableSourceList : Disposable {

    fun addSource(source: SourceBase)

    fun insertSource(source: SourceBase, index: Int)

    fun addSourceListener(playlistWrapper: PlaylistComponent)

    val sourceList: List<SourceBase>

}
