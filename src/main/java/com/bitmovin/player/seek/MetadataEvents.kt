/*
 * Turns a decoded metadata batch into a player or source metadata event, choosing the converter
 * and the type label from the class of the first entry. Both public helpers share the private
 * pairing step and yield null for unsupported entries.
 */
package com.bitmovin.player.seek

import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.support.MetadataConverter
import com.google.android.exoplayer2.metadata.emsg.EventMessage

/**
 * Only index 0 is inspected, so a mixed batch is classified by its first entry, and an empty batch
 * makes get(0) throw.
 */
private fun com.google.android.exoplayer2.metadata.Metadata.toMetadataPair(presentationTime: Double) = when (get(0)) {
    is Id3Frame -> {
        val id3Metadata = MetadataConverter.convertId3Metadata(this, presentationTime)
        id3Metadata to "ID3"
    }
    is EventMessage -> {
        val emsgMetadata = MetadataConverter.convertEmsgMetadata(this, presentationTime)
        emsgMetadata to "EMSG"
    }
    else -> null
}

internal fun com.google.android.exoplayer2.metadata.Metadata.toPlayerMetadataEvent(presentationTime: Double): PlayerEvent.Metadata? {
    return this.toMetadataPair(presentationTime)?.let { PlayerEvent.Metadata(it.first, it.second) }
}

internal fun com.google.android.exoplayer2.metadata.Metadata.toSourceMetadataParsedEvent(presentationTime: Double): SourceEvent.MetadataParsed? {
    return this.toMetadataPair(presentationTime)?.let { SourceEvent.MetadataParsed(it.first, it.second) }
}
