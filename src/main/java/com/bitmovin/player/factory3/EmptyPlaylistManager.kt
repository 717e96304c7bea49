/*
 * Provides a playlist facade that accepts every add, remove and seek call and discards it, while
 * always reporting an empty source list.
 */
package com.bitmovin.player.factory3

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.SourceBase2

/**
 * No-op [PlaylistFacade] with an empty source list.
 */
internal object EmptyPlaylistManager : PlaylistFacade {

    private val EMPTY_SOURCES: List<SourceBase2> = emptyList()

    override fun add(source: Source) {
    }

    override fun add(source: Source, index: Int) {
    }

    override fun remove(source: Source) {
    }

    override fun remove(index: Int) {
    }

    /**
     * Every read returns the same shared empty list.
     */
    override val sources: List<SourceBase2>
        get() = EMPTY_SOURCES

    override fun seek(source: Source, position: Double) {
    }
}
