/*
 * Describes a source configuration as a serializable surrogate with sixteen elements and supplies
 * its serializer. Encoding goes through SourceConfigSerializer.serialize into write$Self, which
 * lets the base class write first and then writes indexes 5 to 15, skipping most elements that
 * hold their default unless the encoder asks for defaults. Decoding reads elements in any order
 * into locals while building a bit mask of seen indexes. It then hands everything to the
 * mask-taking constructor, which enforces title and thumbnailTrack and fills defaults for unseen
 * fields. The addElement order, the decode indexes, the mask bits and childSerializers must stay
 * aligned.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Binding the annotation to SourceConfigSerializer makes serializer lookups for this class use the
 * object below.
 */
@Serializable(with = SourceConfigSurrogate.SourceConfigSerializer::class)
internal class SourceConfigSurrogate : BaseSourceConfigSurrogate {
    /**
     * Builds a surrogate from plain values. url, type, poster, isPersistentPoster and options are
     * also passed to the super constructor, and every field is assigned again here.
     */
    constructor(
        url: String,
        type: SourceType,
        title: String?,
        description: String?,
        poster: String?,
        isPersistentPoster: Boolean,
        options: SourceOptions?,
        subtitleTracks: List<SubtitleTrack>,
        thumbnailTrack: ThumbnailTrack?,
        drm: DrmConfig?,
        vr: VrConfig,
        videoCodecPriority: List<String>,
        audioCodecPriority: List<String>,
        metadata: Map<String, String>?
    ) : super(url, type, poster, isPersistentPoster, options) {
        this.url = url
        this.type = type
        this.title = title
        this.description = description
        this.poster = poster
        this.isPersistentPoster = isPersistentPoster
        this.options = options
        this.subtitleTracks = subtitleTracks
        this.thumbnailTrack = thumbnailTrack
        this.drm = drm
        this.vr = vr
        this.videoCodecPriority = videoCodecPriority
        this.audioCodecPriority = audioCodecPriority
        this.metadata = metadata
    }

    /**
     * url and type are private and are not encoded by write$Self here. The deserializing
     * constructor sets them to fixed values.
     */
    private val url: String
    private val type: SourceType
    override val title: String?
    override val description: String?
    val poster: String?
    val isPersistentPoster: Boolean
    /**
     * options is likewise private. Deserialization always leaves it null and passes the decoded
     * options to the super constructor instead.
     */
    private val options: SourceOptions?
    override val subtitleTracks: List<SubtitleTrack>
    override val thumbnailTrack: ThumbnailTrack?
    @Serializable(with = DrmConfigSerializer::class)
    override val drm: DrmConfig?
    override val vr: VrConfig
    override val videoCodecPriority: List<String>
    override val audioCodecPriority: List<String>
    override val metadata: Map<String, String>?

    companion object {
        // Writes the elements of self into output under serialDesc. The base class's write$Self
        // runs first with the same encoder, so its output precedes elements 5 to 15 written here.
        // title (5) and thumbnailTrack (10) are written unconditionally, matching their required
        // entries in the descriptor. The other elements are skipped when they equal their default,
        // unless shouldEncodeElementDefault asks for defaults.
        @JvmStatic
        fun `write$Self`(self: SourceConfigSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            BaseSourceConfigSurrogate.`write$Self`(self, output, serialDesc)
            val stringSerializer = String.serializer()
            output.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, self.title)
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.description != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, self.description)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.poster != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, stringSerializer, self.poster)
            }
            // The Boolean default is false, so the element is omitted only when isPersistentPoster
            // is false and defaults are not requested.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.isPersistentPoster) {
                output.encodeBooleanElement(serialDesc, 8, self.isPersistentPoster)
            }
            // List equality compares content, so any empty list counts as the default and is
            // omitted, while a list with one track is written.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.subtitleTracks != emptyList<SubtitleTrack>()) {
                output.encodeSerializableElement(serialDesc, 9, ListSerializer(ContextualSerializer(SubtitleTrack::class)), self.subtitleTracks)
            }
            output.encodeNullableSerializableElement(serialDesc, 10, ContextualSerializer(ThumbnailTrack::class), self.thumbnailTrack)
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.drm != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, DrmConfigSerializer, self.drm)
            }
            // The VR config is only written when it differs from the default one
            if (self.vr != VrConfig()) {
                // Unlike its neighbours, this check does not consult shouldEncodeElementDefault,
                // so a default VrConfig is left out even when the encoder writes defaults.
                output.encodeSerializableElement(serialDesc, 12, ContextualSerializer(VrConfig::class), self.vr)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.videoCodecPriority != emptyList<String>()) {
                output.encodeSerializableElement(serialDesc, 13, ListSerializer(stringSerializer), self.videoCodecPriority)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.audioCodecPriority != emptyList<String>()) {
                output.encodeSerializableElement(serialDesc, 14, ListSerializer(stringSerializer), self.audioCodecPriority)
            }
            // The default here is null, so an empty metadata map is still written.
            if (output.shouldEncodeElementDefault(serialDesc, 15) || self.metadata != null) {
                output.encodeNullableSerializableElement(serialDesc, 15, MapSerializer(stringSerializer, stringSerializer), self.metadata)
            }
        }

    }

    /**
     * Deserializing constructor, where seen1 is the mask from deserialize and bit (1 shl i) means
     * element i was present. Each field whose bit is clear gets its default instead of the
     * argument. For example, seen1 = 0x420 yields null description, poster, drm and metadata,
     * false isPersistentPoster, empty lists and VrConfig().
     */
    constructor(
        seen1: Int,
        dash: String?,
        hls: String?,
        smooth: String?,
        progressive: String?,
        options: SourceOptionsSurrogate?,
        title: String?,
        description: String?,
        poster: String?,
        isPersistentPoster: Boolean,
        subtitleTracks: List<SubtitleTrack>?,
        thumbnailTrack: ThumbnailTrack?,
        drm: DrmConfig?,
        vr: VrConfig?,
        videoCodecPriority: List<String>?,
        audioCodecPriority: List<String>?,
        metadata: Map<String, String>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : super(seen1, dash, hls, smooth, progressive, options, serializationConstructorMarker) {
        // 0x420 is 0x20 | 0x400, the bits of title (index 5) and thumbnailTrack (index 10), the
        // two elements the descriptor marks as required. If either is absent, a
        // MissingFieldException is thrown before any field declared here is set.
        if ((0x420 and seen1) != 0x420) {
            throwMissingFieldException(seen1, 0x420, SourceConfigSerializer.descriptor)
        }
        // url and type take fixed values here. The decoded dash, hls, smooth and progressive
        // strings go only to the super constructor.
        url = ""
        type = SourceType.Progressive
        // title and thumbnailTrack need no bit test because the check above guarantees both were
        // present, though either may still be null.
        this.title = title
        this.description = if ((seen1 and 0x40) == 0) null else description
        this.poster = if ((seen1 and 0x80) == 0) null else poster
        this.isPersistentPoster = if ((seen1 and 0x100) == 0) false else isPersistentPoster
        this.options = null
        // When this bit is set, the matching decode call used a non-nullable serializer, so the !!
        // sees a value. The same holds for vr and both codec lists.
        this.subtitleTracks = if ((seen1 and 0x200) == 0) emptyList() else subtitleTracks!!
        this.thumbnailTrack = thumbnailTrack
        this.drm = if ((seen1 and 0x800) == 0) null else drm
        this.vr = if ((seen1 and 0x1000) == 0) VrConfig() else vr!!
        this.videoCodecPriority = if ((seen1 and 0x2000) == 0) emptyList() else videoCodecPriority!!
        this.audioCodecPriority = if ((seen1 and 0x4000) == 0) emptyList() else audioCodecPriority!!
        this.metadata = if ((seen1 and 0x8000) == 0) null else metadata
    }

    /**
     * Serializer bound to SourceConfigSurrogate. Its descriptor, decode indexes and
     * childSerializers describe the same sixteen elements in the same order.
     */
    object SourceConfigSerializer : GeneratedSerializer<SourceConfigSurrogate> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.json.serializers.SourceConfigSurrogate",
            this,
            16
        ).apply {
            // addElement order fixes each index (dash = 0 through metadata = 15), and the Boolean
            // marks the element optional. Only title and thumbnailTrack pass false.
            addElement("dash", true)
            addElement("hls", true)
            addElement("smooth", true)
            addElement("progressive", true)
            addElement("options", true)
            addElement("title", false)
            addElement("description", true)
            addElement("poster", true)
            addElement("isPersistentPoster", true)
            addElement("subtitleTracks", true)
            addElement("thumbnailTrack", false)
            addElement("drm", true)
            addElement("vr", true)
            addElement("videoCodecPriority", true)
            addElement("audioCodecPriority", true)
            addElement("metadata", true)
        }

        /**
         * All element writing is delegated to write$Self between beginStructure and endStructure.
         */
        override fun serialize(encoder: Encoder, value: SourceConfigSurrogate) {
            val descriptor = descriptor
            val d: CompositeEncoder = encoder.beginStructure(descriptor)
            `write$Self`(value, d, descriptor)
            d.endStructure(descriptor)
        }

        /**
         * Each element is decoded into a local, and firstVar16 collects the mask passed to the
         * constructor. Required fields are checked there, not here.
         */
        override fun deserialize(decoder: Decoder): SourceConfigSurrogate {
            val descriptor = descriptor
            val c = decoder.beginStructure(descriptor)
            var firstVar: String? = null
            var firstVar2: String? = null
            var firstVar3: String? = null
            var firstVar4: String? = null
            var firstVar5: SourceOptionsSurrogate? = null
            var firstVar6: String? = null
            var firstVar7: String? = null
            var firstVar8: String? = null
            var firstBl = false
            var firstVar9: List<SubtitleTrack>? = null
            var firstVar10: ThumbnailTrack? = null
            var firstVar11: DrmConfig? = null
            var firstVar12: VrConfig? = null
            var firstVar13: List<String>? = null
            var firstVar14: List<String>? = null
            var firstVar15: Map<String, String>? = null
            var firstVar16 = 0
            // In sequential mode the decoder supplies every element in index order, so all sixteen
            // are read and the mask becomes 0xFFFF, marking each element as present.
            if (c.decodeSequentially()) {
                val sd = String.serializer()
                firstVar = c.decodeNullableSerializableElement(descriptor, 0, sd, null)
                firstVar2 = c.decodeNullableSerializableElement(descriptor, 1, sd, null)
                firstVar3 = c.decodeNullableSerializableElement(descriptor, 2, sd, null)
                firstVar4 = c.decodeNullableSerializableElement(descriptor, 3, sd, null)
                firstVar5 = c.decodeSerializableElement(descriptor, 4, SourceOptionsSurrogateSerializer, null)
                firstVar6 = c.decodeNullableSerializableElement(descriptor, 5, sd, null)
                firstVar7 = c.decodeNullableSerializableElement(descriptor, 6, sd, null)
                firstVar8 = c.decodeNullableSerializableElement(descriptor, 7, sd, null)
                firstBl = c.decodeBooleanElement(descriptor, 8)
                firstVar9 = c.decodeSerializableElement(descriptor, 9, ListSerializer(ContextualSerializer(SubtitleTrack::class)), null)
                firstVar10 = c.decodeNullableSerializableElement(descriptor, 10, ContextualSerializer(ThumbnailTrack::class), null)
                firstVar11 = c.decodeNullableSerializableElement(descriptor, 11, DrmConfigSerializer, null)
                firstVar12 = c.decodeSerializableElement(descriptor, 12, ContextualSerializer(VrConfig::class), null)
                firstVar13 = c.decodeSerializableElement(descriptor, 13, ListSerializer(sd), null)
                firstVar14 = c.decodeSerializableElement(descriptor, 14, ListSerializer(sd), null)
                firstVar15 = c.decodeNullableSerializableElement(descriptor, 15, MapSerializer(sd, sd), null)
                firstVar16 = 0xFFFF
            } else {
                // Otherwise indexes arrive in any order until decodeElementIndex returns -1
                // (CompositeDecoder.DECODE_DONE). An index outside 0 to 15 throws
                // UnknownFieldException.
                var z = true
                while (z) {
                    val p = c.decodeElementIndex(descriptor)
                    when (p) {
                        -1 -> z = false
                        // Each branch decodes one element, passing the current local as the
                        // previous value, and ORs in 1 shl index; for example, index 9 gives
                        // 0x200. A repeated key replaces the local and sets the same bit again.
                        0 -> {
                            firstVar = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), firstVar)
                            firstVar16 = firstVar16 or 0x1
                        }
                        1 -> {
                            firstVar2 = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), firstVar2)
                            firstVar16 = firstVar16 or 0x2
                        }
                        2 -> {
                            firstVar3 = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), firstVar3)
                            firstVar16 = firstVar16 or 0x4
                        }
                        3 -> {
                            firstVar4 = c.decodeNullableSerializableElement(descriptor, 3, String.serializer(), firstVar4)
                            firstVar16 = firstVar16 or 0x8
                        }
                        4 -> {
                            firstVar5 = c.decodeSerializableElement(descriptor, 4, SourceOptionsSurrogateSerializer, firstVar5)
                            firstVar16 = firstVar16 or 0x10
                        }
                        5 -> {
                            firstVar6 = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), firstVar6)
                            firstVar16 = firstVar16 or 0x20
                        }
                        6 -> {
                            firstVar7 = c.decodeNullableSerializableElement(descriptor, 6, String.serializer(), firstVar7)
                            firstVar16 = firstVar16 or 0x40
                        }
                        7 -> {
                            firstVar8 = c.decodeNullableSerializableElement(descriptor, 7, String.serializer(), firstVar8)
                            firstVar16 = firstVar16 or 0x80
                        }
                        8 -> {
                            firstBl = c.decodeBooleanElement(descriptor, 8)
                            firstVar16 = firstVar16 or 0x100
                        }
                        9 -> {
                            firstVar9 = c.decodeSerializableElement(descriptor, 9, ListSerializer(ContextualSerializer(SubtitleTrack::class)), firstVar9)
                            firstVar16 = firstVar16 or 0x200
                        }
                        10 -> {
                            firstVar10 = c.decodeNullableSerializableElement(descriptor, 10, ContextualSerializer(ThumbnailTrack::class), firstVar10)
                            firstVar16 = firstVar16 or 0x400
                        }
                        11 -> {
                            firstVar11 = c.decodeNullableSerializableElement(descriptor, 11, DrmConfigSerializer, firstVar11)
                            firstVar16 = firstVar16 or 0x800
                        }
                        12 -> {
                            firstVar12 = c.decodeSerializableElement(descriptor, 12, ContextualSerializer(VrConfig::class), firstVar12)
                            firstVar16 = firstVar16 or 0x1000
                        }
                        13 -> {
                            firstVar13 = c.decodeSerializableElement(descriptor, 13, ListSerializer(String.serializer()), firstVar13)
                            firstVar16 = firstVar16 or 0x2000
                        }
                        14 -> {
                            firstVar14 = c.decodeSerializableElement(descriptor, 14, ListSerializer(String.serializer()), firstVar14)
                            firstVar16 = firstVar16 or 0x4000
                        }
                        15 -> {
                            firstVar15 = c.decodeNullableSerializableElement(descriptor, 15, MapSerializer(String.serializer(), String.serializer()), firstVar15)
                            firstVar16 = firstVar16 or 0x8000
                        }
                        else -> throw UnknownFieldException(p)
                    }
                }
            }
            // The structure is closed before construction, so a missing-field error from the
            // constructor is raised only after the whole input has been read.
            c.endStructure(descriptor)
            // The trailing null fills the SerializationConstructorMarker parameter, which selects
            // the mask-taking constructor rather than the plain one.
            return SourceConfigSurrogate(
                firstVar16,
                firstVar,
                firstVar2,
                firstVar3,
                firstVar4,
                firstVar5,
                firstVar6,
                firstVar7,
                firstVar8,
                firstBl,
                firstVar9,
                firstVar10,
                firstVar11,
                firstVar12,
                firstVar13,
                firstVar14,
                firstVar15,
                null
            )
        }

        /**
         * The array is positional: entry i serializes element i. It must follow the descriptor
         * order and the nullability used by the decode calls above; for example, entry 4 is the
         * non-nullable SourceOptionsSurrogateSerializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = String.serializer()
            return arrayOf(
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                SourceOptionsSurrogateSerializer,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                Boolean.serializer(),
                ListSerializer(ContextualSerializer(SubtitleTrack::class)),
                ContextualSerializer(ThumbnailTrack::class).nullable,
                DrmConfigSerializer.nullable,
                ContextualSerializer(VrConfig::class),
                ListSerializer(stringSerializer),
                ListSerializer(stringSerializer),
                MapSerializer(stringSerializer, stringSerializer).nullable
            )
        }
    }
}
