package com.bitmovin.player.seek

import bb.i_2
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.support.MetadataConverter
import ya.a_2

/**
 * The type tag is chosen from c(0) alone; any other entry type gives null, so neither event
 * builder below produces an event.
 */
private fun wa.a_2.toMetadataPair(presentationTime: Double) = when (c(0)) {
    is i_2 -> {
        val id3Metadata = MetadataConverter.convertId3Metadata(this, presentationTime)
        id3Metadata to "ID3"
    }
    is a_2 -> {
        val emsgMetadata = MetadataConverter.convertEmsgMetadata(this, presentationTime)
        emsgMetadata to "EMSG"
    }
    else -> null
}

internal fun wa.a_2.toPlayerMetadataEvent(presentationTime: Double): PlayerEvent.Metadata? {
    return this.toMetadataPair(presentationTime)?.let { PlayerEvent.Metadata(it.first, it.second) }
}

internal fun wa.a_2.toSourceMetadataParsedEvent(presentationTime: Double): SourceEvent.MetadataParsed? {
    return this.toMetadataPair(presentationTime)?.let { SourceEvent.MetadataParsed(it.first, it.second) }
}
