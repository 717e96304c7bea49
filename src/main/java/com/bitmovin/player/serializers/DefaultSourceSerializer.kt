/*
 * Writes a SourceBase in the shape of SourceSurrogate, built only from its id and config, and
 * reuses the surrogate's generated serializer for both the schema and the output.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.core.SourceBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializes a source through the surrogate structure; deserialization is not supported
internal object DefaultSourceSerializer : KSerializer<SourceBase> {

    /**
     * Sharing the surrogate's descriptor keeps the declared schema identical to what serialize
     * actually emits.
     */
    override val descriptor = SourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw kotlin.NotImplementedError("Deserializing DefaultSource not implemented")
    }

    override fun serialize(encoder: Encoder, value: SourceBase) {
        encoder.encodeSerializableValue(SourceSurrogate.serializer(), SourceSurrogate(value.id, value.config))
    }

}
