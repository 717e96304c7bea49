package com.bitmovin.player.metadata

import com.bitmovin.player.api.metadata.Metadata

/**
 * Pairs a metadata value with its type label, such as "SCTE".
 */
internal data class MetadataHolder(val metadata: Metadata, val type: String)
