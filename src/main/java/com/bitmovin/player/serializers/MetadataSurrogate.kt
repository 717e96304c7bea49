/*
 * Serializable surrogate pairing a start time with metadata entries encoded polymorphically, so
 * each entry's concrete class needs a registered serializer.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.MetadataSurrogate")
private data class MetadataSurrogate(val entries: List<@Polymorphic Metadata.Entry>, val startTime: Double)
