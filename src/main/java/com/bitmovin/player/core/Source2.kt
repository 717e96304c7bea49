/*
 * Extends the public Source contract with internal hooks that the player core uses to query a
 * source and control its lifecycle. Buffer levels are looked up by pairing a buffer type with a
 * media type. Media info is wrapped in a ValueStore rather than returned as a plain value.
 */
package com.bitmovin.player.core

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.context.SourceContext
import com.bitmovin.player.events.SourceEventEmitter
import com.bitmovin.player.loader.SourceLoader
import com.bitmovin.player.media.MediaInfo
import com.bitmovin.player.tracks.TrackService
import com.bitmovin.player.util.ValueStore

interface Source2 : Source {
    val id: String
    val isLive: Boolean
    fun getBufferLevel(bufferType: BufferType, mediaType: MediaType): BufferLevel
    fun getSourceContext(): SourceContext
    fun setObserver(observer: SourceObserver)
    fun getEventEmitter(): SourceEventEmitter
    fun unload()
    fun getMediaInfo(): ValueStore<MediaInfo>
    fun getTrackService(): TrackService
    fun getLoader(): SourceLoader
}
