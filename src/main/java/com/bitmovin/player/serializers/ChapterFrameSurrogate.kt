package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate of a chapter frame whose [subFrames] are (de)serialized polymorphically.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.ChapterFrameSurrogate")
internal data class ChapterFrameSurrogate(val chapterId: String,
                                 val startTimeMs: Int,
                                 val endTimeMs: Int,
                                 val startOffset: Long,
                                 val endOffset: Long,
                                 val subFrames: Array<@Polymorphic Id3Frame>,
                                 val subFrameCount: Int,
                                 val id: String,
                                 val type: String)
