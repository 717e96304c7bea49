// Stand-in for the player SDK's public API (not served): the ID3 frames of timed metadata, fields as ExoPlayer's frames carry them.
package com.bitmovin.player.api.metadata.id3

import com.bitmovin.player.api.metadata.Metadata

abstract class Id3Frame : Metadata.Entry {
    abstract val id: String
    val type: String get() = TYPE

    companion object {
        const val TYPE = "ID3"
    }
}

class ApicFrame(
    val mimeType: String,
    val description: String?,
    val pictureType: Int,
    val pictureData: ByteArray,
) : Id3Frame() {
    override val id: String get() = "APIC"
}

class BinaryFrame(override val id: String, val data: ByteArray) : Id3Frame()

class ChapterFrame(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<@kotlinx.serialization.Polymorphic Id3Frame>,
) : Id3Frame() {
    val subFrameCount: Int get() = subFrames.size
    override val id: String get() = "CHAP"
}

class ChapterTocFrame(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<@kotlinx.serialization.Polymorphic Id3Frame>,
) : Id3Frame() {
    val subFrameCount: Int get() = subFrames.size
    override val id: String get() = "CTOC"
}

class CommentFrame(val language: String, val description: String, val text: String) : Id3Frame() {
    override val id: String get() = "COMM"
}

class GeobFrame(val mimeType: String, val filename: String, val description: String, val data: ByteArray) : Id3Frame() {
    override val id: String get() = "GEOB"
}

class PrivFrame(val owner: String, val privateData: ByteArray) : Id3Frame() {
    override val id: String get() = "PRIV"
}

class TextInformationFrame(override val id: String, val description: String?, val value: String) : Id3Frame()

class UrlLinkFrame(override val id: String, val description: String?, val url: String) : Id3Frame()
