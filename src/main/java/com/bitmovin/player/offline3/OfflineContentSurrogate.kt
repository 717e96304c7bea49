/*
 * Serializable snapshot of offline content: the identifiers and source config as JSON, plus the
 * callbacks kept as opaque parcel bytes.
 */
package com.bitmovin.player.offline3

import com.bitmovin.player.api.source.SourceConfig

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed by the annotation, and version falls back to 0 when it is absent.
 */
@Serializable
@SerialName("com.bitmovin.player.offline.persistence.OfflineContentSurrogate")
internal data class OfflineContentSurrogate(
    val version: Int = 0,
    val contentId: String,
    val rootFolder: String,
    @Contextual val sourceConfig: SourceConfig,
    val parceledCallbacks: ParceledOfflineContentCallbacks,
)
