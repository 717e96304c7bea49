/*
 * Converts PlayerConfig to and from a ten-element structure in which every element is optional: a
 * nullable key and nine nested configs whose serializers are resolved from the format's
 * serializers module. Decoding fills local variables and sets one bit for each element it sees. It
 * then builds the PlayerConfig, using a default-constructed config for each nested element whose
 * bit is clear. Encoding mirrors this: it writes an element only when the format wants defaults or
 * the value differs from a default-constructed instance. The network config is never written and
 * always comes back as NetworkConfig().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PlayerConfigSerializer : KSerializer<PlayerConfig> {
    /**
     * Element indices 0 through 9 match bits 0 through 9 of the seen mask in deserialize and the
     * index arguments in serialize. Inserting or reordering an entry means updating all three
     * places.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.PlayerConfig", null, 10).apply {
                addElement("key", isOptional = true)
                addElement("style", isOptional = true)
                addElement("playback", isOptional = true)
                addElement("licensing", isOptional = true)
                addElement("advertising", isOptional = true)
                addElement("remotecontrol", isOptional = true)
                addElement("adaptation", isOptional = true)
                addElement("live", isOptional = true)
                addElement("tweaks", isOptional = true)
                addElement("buffer", isOptional = true)
        }

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): PlayerConfig = run {
        val _desc = descriptor
        // The nested configs start as null only as placeholders. The constructor call at the end
        // never receives these nulls, because it substitutes a default whenever the matching bit
        // is clear.
        var key: String? = null
        var styleConfig: StyleConfig? = null
        var playbackConfig: PlaybackConfig? = null
        var licensingConfig: LicensingConfig? = null
        var advertisingConfig: AdvertisingConfig? = null
        var remoteControlConfig: RemoteControlConfig? = null
        var adaptationConfig: AdaptationConfig? = null
        var liveConfig: LiveConfig? = null
        var tweaksConfig: TweaksConfig? = null
        var bufferConfig: BufferConfig? = null

        // Ten bits fit in one Int, so a single slot holds the whole seen mask.
        val _flags = IntArray(1)

        val _decoder = decoder.beginStructure(_desc)

        // In sequential mode all ten elements are read in order and the mask is set to
        // 0b1111111111. Only key is read as nullable; the nested configs are read as non-null
        // values.
        if (_decoder.decodeSequentially()) {
            key = _decoder.decodeNullableSerializableElement(_desc, 0, String.serializer())
            styleConfig =
                _decoder.decodeSerializableElement(_desc, 1, ContextualSerializer(StyleConfig::class))
            playbackConfig =
                _decoder.decodeSerializableElement(_desc, 2, ContextualSerializer(PlaybackConfig::class))
            licensingConfig =
                _decoder.decodeSerializableElement(_desc, 3, ContextualSerializer(LicensingConfig::class))
            advertisingConfig =
                _decoder.decodeSerializableElement(_desc, 4, ContextualSerializer(AdvertisingConfig::class))
            remoteControlConfig =
                _decoder.decodeSerializableElement(_desc, 5, ContextualSerializer(RemoteControlConfig::class))
            adaptationConfig =
                _decoder.decodeSerializableElement(_desc, 6, ContextualSerializer(AdaptationConfig::class))
            liveConfig =
                _decoder.decodeSerializableElement(_desc, 7, ContextualSerializer(LiveConfig::class))
            tweaksConfig =
                _decoder.decodeSerializableElement(_desc, 8, ContextualSerializer(TweaksConfig::class))
            bufferConfig =
                _decoder.decodeSerializableElement(_desc, 9, ContextualSerializer(BufferConfig::class))
            _flags[0] = 0b1111111111
        } else {
            var done = false
            while (!done) {
                // DECODE_DONE is -1 and ends the loop. Any index outside 0 to 9 raises
                // UnknownFieldException.
                when (val i = _decoder.decodeElementIndex(_desc)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        // Each branch passes the value decoded so far as the previous value, so a
                        // repeated element reaches its element serializer again. Each branch also
                        // ORs in its own bit, and setting the same bit twice changes nothing.
                        key = _decoder.decodeNullableSerializableElement(_desc, 0, String.serializer(), key)
                        _flags[0] = _flags[0] or 0b0000000001
                    }
                    1 -> {
                        styleConfig = _decoder.decodeSerializableElement(
                            _desc, 1, ContextualSerializer(StyleConfig::class), styleConfig
                        )
                        _flags[0] = _flags[0] or 0b0000000010
                    }
                    2 -> {
                        playbackConfig = _decoder.decodeSerializableElement(
                            _desc, 2, ContextualSerializer(PlaybackConfig::class), playbackConfig
                        )
                        _flags[0] = _flags[0] or 0b0000000100
                    }
                    3 -> {
                        licensingConfig = _decoder.decodeSerializableElement(
                            _desc, 3, ContextualSerializer(LicensingConfig::class), licensingConfig
                        )
                        _flags[0] = _flags[0] or 0b0000001000
                    }
                    4 -> {
                        advertisingConfig = _decoder.decodeSerializableElement(
                            _desc, 4, ContextualSerializer(AdvertisingConfig::class), advertisingConfig
                        )
                        _flags[0] = _flags[0] or 0b0000010000
                    }
                    5 -> {
                        remoteControlConfig = _decoder.decodeSerializableElement(
                            _desc, 5, ContextualSerializer(RemoteControlConfig::class), remoteControlConfig
                        )
                        _flags[0] = _flags[0] or 0b0000100000
                    }
                    6 -> {
                        adaptationConfig = _decoder.decodeSerializableElement(
                            _desc, 6, ContextualSerializer(AdaptationConfig::class), adaptationConfig
                        )
                        _flags[0] = _flags[0] or 0b0001000000
                    }
                    7 -> {
                        liveConfig = _decoder.decodeSerializableElement(
                            _desc, 7, ContextualSerializer(LiveConfig::class), liveConfig
                        )
                        _flags[0] = _flags[0] or 0b0010000000
                    }
                    8 -> {
                        tweaksConfig = _decoder.decodeSerializableElement(
                            _desc, 8, ContextualSerializer(TweaksConfig::class), tweaksConfig
                        )
                        _flags[0] = _flags[0] or 0b0100000000
                    }
                    9 -> {
                        bufferConfig = _decoder.decodeSerializableElement(
                            _desc, 9, ContextualSerializer(BufferConfig::class), bufferConfig
                        )
                        _flags[0] = _flags[0] or 0b1000000000
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // The structure is closed before the result is assembled, so the decoder has consumed the
        // whole object.
        _decoder.endStructure(_desc)

        // The golden mask is zero because no element is required, so this check never throws.
        if ((_flags[0] and 0b0000000000) != 0) {
            throwMissingFieldException(
                seen = _flags[0],
                goldenMask = 0b0000000000,
                descriptor = _desc
            )
        }

        // Example: input holding only key and buffer gives a mask of 0b1000000001. Bits 1 to 8 are
        // clear, so style through tweaks fall back to their no-argument constructors.
        // bufferConfig!! cannot fail because bit 9 shows a non-null value was assigned. key is
        // passed through as it is, which is null when absent.
        PlayerConfig(
            key = key,
            styleConfig = if ((_flags[0] and 0b0000000010) == 0x0) StyleConfig() else styleConfig!!,
            playbackConfig = if ((_flags[0] and 0b0000000100) == 0x0) PlaybackConfig() else playbackConfig!!,
            licensingConfig = if ((_flags[0] and 0b0000001000) == 0x0) LicensingConfig() else licensingConfig!!,
            advertisingConfig = if ((_flags[0] and 0b0000010000) == 0x0) AdvertisingConfig() else advertisingConfig!!,
            remoteControlConfig = if ((_flags[0] and 0b0000100000) == 0x0) RemoteControlConfig() else
                remoteControlConfig!!,
            adaptationConfig = if ((_flags[0] and 0b0001000000) == 0x0) AdaptationConfig() else adaptationConfig!!,
            // The network config is not part of the serialized form; it always takes its default.
            NetworkConfig(),
            liveConfig = if ((_flags[0] and 0b0010000000) == 0x0) LiveConfig() else liveConfig!!,
            tweaksConfig = if ((_flags[0] and 0b0100000000) == 0x0) TweaksConfig() else tweaksConfig!!,
            bufferConfig = if ((_flags[0] and 0b1000000000) == 0x0) BufferConfig() else bufferConfig!!
        )
    }

    /**
     * Writes elements in index order and skips each one whose value matches what deserialize would
     * rebuild when that element is absent.
     */
    override fun serialize(encoder: Encoder, value: PlayerConfig) = run {
        val _desc = descriptor

        val _encoder = encoder.beginStructure(_desc)

        // A null key is skipped unless defaults are requested, in which case an explicit null is
        // written.
        if (_encoder.shouldEncodeElementDefault(_desc, 0) || value.key != null) {
            _encoder.encodeNullableSerializableElement(_desc, 0, String.serializer(), value.key)
        }
        // Each nested config is compared with a newly built default using ==, so whether it is
        // left out depends on that config class's equals. A value equal to its default is omitted,
        // and deserialize recreates it from the no-argument constructor.
        if (_encoder.shouldEncodeElementDefault(_desc, 1) || value.styleConfig != StyleConfig()) {
            _encoder.encodeSerializableElement(_desc, 1, ContextualSerializer(StyleConfig::class), value
                .styleConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 2) || value.playbackConfig != PlaybackConfig()) {
            _encoder.encodeSerializableElement(_desc, 2, ContextualSerializer(PlaybackConfig::class), value
                .playbackConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 3) || value.licensingConfig != LicensingConfig()) {
            _encoder.encodeSerializableElement(_desc, 3, ContextualSerializer(LicensingConfig::class), value
                .licensingConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 4) || value.advertisingConfig != AdvertisingConfig()) {
            _encoder.encodeSerializableElement(_desc, 4, ContextualSerializer(AdvertisingConfig::class), value
                .advertisingConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 5) || value.remoteControlConfig != RemoteControlConfig()) {
            _encoder.encodeSerializableElement(_desc, 5, ContextualSerializer(RemoteControlConfig::class), value
                .remoteControlConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 6) || value.adaptationConfig != AdaptationConfig()) {
            _encoder.encodeSerializableElement(_desc, 6, ContextualSerializer(AdaptationConfig::class), value
                .adaptationConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 7) || value.liveConfig != LiveConfig()) {
            _encoder.encodeSerializableElement(_desc, 7, ContextualSerializer(LiveConfig::class), value
                .liveConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 8) || value.tweaksConfig != TweaksConfig()) {
            _encoder.encodeSerializableElement(_desc, 8, ContextualSerializer(TweaksConfig::class), value
                .tweaksConfig)
        }
        if (_encoder.shouldEncodeElementDefault(_desc, 9) || value.bufferConfig != BufferConfig()) {
            _encoder.encodeSerializableElement(_desc, 9, ContextualSerializer(BufferConfig::class), value
                .bufferConfig)
        }

        // NetworkConfig has no element in the descriptor, so nothing is written for it before the
        // structure closes.
        _encoder.endStructure(_desc)
    }
}
