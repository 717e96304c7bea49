// Stand-in for an internal of the player SDK (not in the tree): the callback the engine hands decoded metadata to.
package com.bitmovin.player.seek

import com.google.android.exoplayer2.metadata.Metadata

/**
 * Receives the metadata the renderers decode, with the timeline time it occurred at and the window it belongs to
 * (null when the renderer's window is not known).
 */
internal interface SeekCallback {
    fun onMetadataDecoded(metadata: Metadata, occurredAtTimelineTime: Double, windowIndex: Int?)
}
