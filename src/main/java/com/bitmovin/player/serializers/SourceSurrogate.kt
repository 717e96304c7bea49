package com.bitmovin.player.serializers

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable stand-in for a source: its id together with its [SourceConfig],
 * which is resolved through a contextual serializer.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceSurrogate")
internal data class SourceSurrogate(val id: String, @Contextual val config: SourceConfig)
