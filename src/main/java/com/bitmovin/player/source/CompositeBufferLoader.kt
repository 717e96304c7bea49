/*
 * Extends ExoPlayer's composite loader so buffer positions can be read for one track type and
 * buffer re-evaluation can be switched off. At construction each wrapped loader is put into a list
 * keyed by the type BufferPositions reports for it. The per-type getters combine only that list,
 * and fall back to the composite's overall value when the type has no loaders. The rebuffering
 * flag starts true and is checked on every reevaluateBuffer call.
 */
package com.bitmovin.player.source

import android.util.SparseArray
import com.google.android.exoplayer2.source.CompositeSequenceableLoader
import com.google.android.exoplayer2.source.SequenceableLoader

internal class CompositeBufferLoader(
    loaders: Array<out SequenceableLoader>,
) : CompositeSequenceableLoader(loaders) {

    /**
     * Declared above the init block because Kotlin runs initializers in textual order, so the map
     * must exist before groupLoadersByType fills it.
     */
    private val loadersByType = SparseArray<MutableList<SequenceableLoader>>()
    private var rebufferingAllowed = true

    init {
        groupLoadersByType()
    }

    // Groups the loaders by their primary track type (1 = audio, 2 = video)
    private fun groupLoadersByType() {
        loaders.forEach {
            val trackType = BufferPositions.primaryTrackType(it)
            val loaderGroup = loadersByType[trackType] ?: mutableListOf()
            loaderGroup.add(it)
            loadersByType.put(trackType, loaderGroup)
        }
    }

    fun setRebufferingAllowed(rebufferingAllowed: Boolean) {
        this.rebufferingAllowed = rebufferingAllowed
    }

    fun getPrimaryBufferedPositionUs(): Long =
        getBufferedPositionUsForType(1)

    /**
     * When rebuffering is disallowed the call is dropped, so the wrapped loaders are never asked
     * to re-evaluate their buffers.
     */
    override fun reevaluateBuffer(playbackPositionUs: Long) {
        if (rebufferingAllowed) {
            super.reevaluateBuffer(playbackPositionUs)
        }
    }

    fun getPrimaryBufferStartPositionUs(): Long =
        getBufferStartPositionUsForType(1)

    fun getBufferedPositionUsForType(trackType: Int): Long {
        val loaders = loadersByType[trackType] ?: return bufferedPositionUs
        return BufferPositions.minBufferedPositionUs(loaders, Long.MAX_VALUE)
    }

    fun getBufferStartPositionUsForType(trackType: Int): Long {
        val loaders = loadersByType[trackType] ?: return bufferStartPositionUs
        return BufferPositions.maxBufferStartPositionUs(loaders, Long.MIN_VALUE)
    }

    fun getSecondaryBufferedPositionUs(): Long =
        getBufferedPositionUsForType(2)

    fun getSecondaryBufferStartPositionUs(): Long =
        getBufferStartPositionUsForType(2)
}
